/*
 * Declares an AndroidViewModel that holds only the Application and adds no state or requests.
 */
package com.solnevia.wifiplanet.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class NoViewModel extends AndroidViewModel {

    public NoViewModel(@androidx.annotation.NonNull Application application) {
        super(application);
    }
}
