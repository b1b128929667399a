/*
 * Saves a list with Java serialization to a named file in the app's internal files directory and
 * reads it back by the same name. The list is copied into an ArrayList before writing, so the
 * stored object is always an ArrayList. A write failure, such as an element that is not
 * Serializable, is only logged. Reading returns null when the file is missing or any error occurs,
 * so callers must check for null.
 */
package com.solnevia.wifiplanet.utils;

import com.solnevia.wifiplanet.init.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 列表的本地保存与读取（如搜索历史）
 */
public class SaveClassUtil<T> {

    private File getFile(String name) {
        return new File(MyApplication.getInstance().getFilesDir(), name);
    }

    public void writeListIntoSDcard(String name, List<T> list) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(getFile(name)))) {
            out.writeObject(new ArrayList<>(list));
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    //没有保存过时返回 null
    @SuppressWarnings("unchecked")
    public List<T> readListFromSdCard(String name) {
        File file = getFile(name);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (List<T>) in.readObject();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return null;
        }
    }
}
