package com.syrovio.app.Ui.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.syrovio.app.R;

import unnamed.ActionTask;
import unnamed.ActivityHelper;
import unnamed.AppUtils;
import unnamed.ImageLoadListener;
import unnamed.PrefsEditor;
import unnamed.StringTable;

// The home screen: the link it was opened with, and the custom ad image whose address is a
// preference. Back exits only when pressed again within BACK_INTERVAL_MS.
public class Main extends BaseActivity {

    public static final long BACK_INTERVAL_MS = 2000;

    public ImageView customAdView;
    public TextView linkView;
    public String link;
    public boolean ready = false;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.prepare(this);
        setContentView(R.layout.main);
        AppUtils.applyInsets(findViewById(R.id.main_root), this, new int[]{R.color.colorBody});
        customAdView = findViewById(R.id.main_custom_ad);
        linkView = findViewById(R.id.main_link);

        link = getIntent().getStringExtra(StringTable.decode(""));
        if (link != null && !link.isEmpty()) {
            linkView.setText(link);
            linkView.setVisibility(View.VISIBLE);
        }

        String adImageUrl = new PrefsEditor(this).getString(StringTable.decode(""), "");
        if (!adImageUrl.isEmpty()) {
            Glide.with(this).load(adImageUrl).listener(new ImageLoadListener(this, 1)).into(customAdView);
        }
    }

    @Override
    public void onBackPressed() {
        if (ready) {
            super.onBackPressed();
            return;
        }
        ready = true;
        Toast.makeText(this, R.string.press_back_again, Toast.LENGTH_SHORT).show();
        handler.postDelayed(new ActionTask(this, 1), BACK_INTERVAL_MS);
    }
}
