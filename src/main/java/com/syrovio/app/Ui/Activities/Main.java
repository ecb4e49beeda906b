package com.syrovio.app.Ui.Activities;

import android.graphics.Color;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.syrovio.app.R;

import unnamed.ActionTask;
import unnamed.ActivityHelper;
import unnamed.AppUtils;
import unnamed.Endpoints;
import unnamed.EventListener;
import unnamed.ImageLoadListener;
import unnamed.OmidSession;
import unnamed.PrefsEditor;
import unnamed.StringTable;

import java.util.HashMap;
import java.util.List;

// The home screen: the list screen, the add-link screen, the list server's matches (one row
// each, opening its details), the link it was opened with (played as the list screen's source),
// and the custom ad image whose address is a preference. Back exits only when pressed again
// within BACK_INTERVAL_MS.
public class Main extends BaseActivity implements EventListener {

    public static final long BACK_INTERVAL_MS = 2000;

    public ImageView customAdView;
    public TextView linkView;
    public LinearLayout matchesView;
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
        matchesView = findViewById(R.id.main_matches);
        findViewById(R.id.main_lists).setOnClickListener(v -> {
            AllLists.showAdOnOpen = true;
            startActivity(new Intent(this, AllLists.class).putExtra(StringTable.decode(""), true));
        });
        findViewById(R.id.main_add_link).setOnClickListener(v -> startActivity(new Intent(this, AddLink.class)));

        link = getIntent().getStringExtra(StringTable.decode(""));
        if (link != null && !link.isEmpty()) {
            linkView.setText(link);
            linkView.setVisibility(View.VISIBLE);
            startActivity(new Intent(this, AllLists.class).putExtra(StringTable.decode(""), link));
        }

        PrefsEditor prefs = new PrefsEditor(this);
        String adImageUrl = prefs.getString(StringTable.decode(""), "");
        if (!adImageUrl.isEmpty()) {
            Glide.with(this).load(adImageUrl).listener(new ImageLoadListener(this, 1)).into(customAdView);
        }
        new OmidSession(this).startAsync(Endpoints.baseUrl(prefs), this, true);
    }

    @Override
    public void onListsLoaded(String source, String label, List list) {
        for (Object entry : list) {
            HashMap match = (HashMap) entry;
            TextView row = new TextView(this);
            row.setText(AppUtils.getMapString(StringTable.decode(""), "", match));
            row.setTextColor(Color.WHITE);
            row.setPadding(0, 24, 0, 24);
            row.setOnClickListener(v -> {
                MatchDetails.matchData = match;
                startActivity(new Intent(this, MatchDetails.class)
                        .putExtra(StringTable.decode(""), AppUtils.getMapString(StringTable.decode(""), "", match)));
            });
            matchesView.addView(row);
        }
    }

    @Override
    public void onLoadFailed(String message) {
        new AppUtils(this).showError(message);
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
