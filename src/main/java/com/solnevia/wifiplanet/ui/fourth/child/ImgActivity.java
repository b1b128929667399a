/*
 * Shows one image, passed as the "imgurl" intent extra, with corners rounded by 10dp converted to
 * pixels. Tapping either the image or the back view closes the page.
 */
package com.solnevia.wifiplanet.ui.fourth.child;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.utils.DensityUtil;
import com.solnevia.wifiplanet.utils.GlideUtil;

public class ImgActivity extends AppCompatActivity {//放大图片页面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img);

        // Null if the launching intent has no "imgurl" extra; it is passed to GlideUtil unchanged.
        String imgurl = getIntent().getStringExtra("imgurl");

        ImageView img = findViewById(R.id.img);
        GlideUtil.glideCircle(this,img,imgurl,DensityUtil.dip2px(this,10));
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.img_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
