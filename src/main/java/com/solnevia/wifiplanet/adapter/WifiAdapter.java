/*
 * Backs a ListView with the Wi-Fi scan results held by the WiFiUtil singleton, marking the network
 * the device is on and choosing icons for the others. The count, item and row lookups each read
 * wiFiUtil.getWifiList() anew, so the list shows whatever WiFiUtil holds at the next
 * notifyDataSetChanged. Rows are recycled through an ArtViewHolder stored as the view's tag.
 */
package com.solnevia.wifiplanet.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.utils.WiFiUtil;

public class WifiAdapter extends BaseAdapter {

    private WiFiUtil wiFiUtil;
    private Context mContext;

    /**
     * The context must be an Activity, because getView casts it to get a layout inflater.
     */
    public WifiAdapter(Context context) {
        mContext = context;
        wiFiUtil = WiFiUtil.getInstance(context);
    }

    @Override
    public int getCount() {
        return wiFiUtil.getWifiList().size();
    }

    @Override
    public Object getItem(int position) {
        return wiFiUtil.getWifiList().get(position);
    }


    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ArtViewHolder viewHolder = null;
        ScanResult scanResult = null;
        // A new row inflates the layout once and caches its child views in the tag; recycled rows
        // reuse them with no further lookups.
        if (convertView == null) {
            viewHolder = new ArtViewHolder();
            convertView = ((Activity) mContext).getLayoutInflater().inflate(
                    R.layout.list_item, null);
            viewHolder.name = convertView.findViewById(R.id.name);
            viewHolder.address = convertView
                    .findViewById(R.id.address);
            viewHolder.tv_ok = convertView.findViewById(R.id.tv_ok);
            viewHolder.img_xinhao = convertView.findViewById(R.id.img_xinhao);
            viewHolder.img_suo = convertView.findViewById(R.id.img_suo);
            viewHolder.img_connection = convertView.findViewById(R.id.img_connection);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ArtViewHolder) convertView.getTag();
        }

        scanResult = wiFiUtil.getWifiList().get(position);
        viewHolder.name.setText(scanResult.SSID);
        viewHolder.address.setText(scanResult.BSSID);

        // A row counts as the current network only when its SSID equals the connected SSID and
        // Wi-Fi is enabled; it then shows only tv_ok.
        if(wiFiUtil.getSSID().equals(scanResult.SSID) && wiFiUtil.checkState()==WifiManager.WIFI_STATE_ENABLED){
            viewHolder.tv_ok.setVisibility(View.VISIBLE);
            viewHolder.img_suo.setVisibility(View.GONE);
            viewHolder.img_xinhao.setVisibility(View.GONE);
            viewHolder.img_connection.setVisibility(View.GONE);
        }else {
            viewHolder.tv_ok.setVisibility(View.GONE);

            // Positions 0 to 5 show the connection icon in place of the signal and lock icons.
            if(position<6){
                viewHolder.img_connection.setVisibility(View.VISIBLE);
                viewHolder.img_suo.setVisibility(View.GONE);
                viewHolder.img_xinhao.setVisibility(View.GONE);
            }else {
                viewHolder.img_connection.setVisibility(View.GONE);
                viewHolder.img_xinhao.setVisibility(View.VISIBLE);
                // Example: capabilities "[WPA2-PSK-CCMP][ESS]" show the lock, while "[ESS]" leaves
                // it hidden.
                if(scanResult.capabilities.contains("WPA2") || scanResult.capabilities.contains("WPA-PSK")
                        || scanResult.capabilities.contains("WPA") || scanResult.capabilities.contains("WEP")){
                    viewHolder.img_suo.setVisibility(View.VISIBLE);
                }else {
                    // INVISIBLE rather than GONE keeps the space the lock takes in the layout.
                    viewHolder.img_suo.setVisibility(View.INVISIBLE);
                }

            }
        }

        return convertView;
    }

    /**
     * Cached child views of one row, attached to the row view with setTag.
     */
    public class ArtViewHolder {
        TextView name;
        TextView tv_ok;
        ImageView img_suo;
        ImageView img_xinhao;
        ImageView img_connection;

        TextView address;
    }

}
