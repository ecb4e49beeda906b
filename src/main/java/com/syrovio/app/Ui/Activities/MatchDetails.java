package com.syrovio.app.Ui.Activities;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.syrovio.app.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.StringTable;
import unnamed.TaskRunner;
import unnamed.DispatchTask;
import unnamed.MatchDetailsBinding;
import unnamed.MatchCountdownTask;
import unnamed.ButtonClickListener;
import unnamed.ActivityHelper;
import unnamed.ConfigParser;
import unnamed.DialogUtils;
import unnamed.TaggedHandler;

public class MatchDetails extends BaseActivity {
    public MatchDetailsBinding binding;
    public Dialog loadingDialog;

    @Override
    public final void finish() {
        super.finish();
        matchData = new HashMap();
    }

    public static Map matchCache = new HashMap<>();
    public static HashMap matchData = new HashMap();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityHelper.prepare(this);

        View view = getLayoutInflater().inflate(R.layout.activity_match_details, null, false);
        requireView(R.id.all_lists_group_name, view);
        requireView(R.id.all_lists_top_bar, view);
        TextView awayScore = requireView(R.id.awayScore, view);
        ImageView back = requireView(R.id.back, view);
        TextView homeScore = requireView(R.id.homeScore, view);
        LinearLayout matchHeader = requireView(R.id.layout_match_header, view);
        requireView(R.id.leftTeamCard, view);
        requireView(R.id.leftTeamItem, view);
        ImageView leftTeamLogo = requireView(R.id.leftTeamLogo, view);
        FrameLayout leftTeamLogoContainer = requireView(R.id.leftTeamLogoContainer, view);
        TextView leftTeamName = requireView(R.id.leftTeamName, view);
        RelativeLayout root = (RelativeLayout) view;
        LinearLayout mainResult = requireView(R.id.mainResult, view);
        TextView matchCountDown = requireView(R.id.matchCountDown, view);
        TextView matchDate = requireView(R.id.matchDate, view);
        LinearLayout matchDateAndTime = requireView(R.id.matchDateAndTime, view);
        requireView(R.id.matchDetails, view);
        requireView(R.id.matchStatus, view);
        requireView(R.id.rightTeamCard, view);
        requireView(R.id.rightTeamItem, view);
        ImageView rightTeamLogo = requireView(R.id.rightTeamLogo, view);
        FrameLayout rightTeamLogoContainer = requireView(R.id.rightTeamLogoContainer, view);
        TextView rightTeamName = requireView(R.id.rightTeamName, view);
        TabLayout tabLayout = requireView(R.id.tabLayout, view);
        ViewPager2 viewPager = requireView(R.id.viewPager, view);
        ExtendedFloatingActionButton watch = requireView(R.id.watch, view);

        binding = new MatchDetailsBinding(root, awayScore, back, homeScore, matchHeader, leftTeamLogo,
                leftTeamLogoContainer, leftTeamName, mainResult, matchCountDown, matchDate, matchDateAndTime,
                rightTeamLogo, rightTeamLogoContainer, rightTeamName, tabLayout, viewPager, watch);
        setContentView(root);
        AppUtils.applyInsets(findViewById(R.id.main), this);

        binding.footerView.setVisibility(View.GONE);

        binding.iconImage.setOnClickListener(new ButtonClickListener(this, 0));

        AppUtils.applyFocusHighlight(360, 0, 0, binding.iconImage);
        loadingDialog = DialogUtils.createLoadingDialog(this);
        loadingDialog.show();

        if (matchData != null) {
            binding.primaryText.setText(AppUtils.getMapString(StringTable.decode(""), "", matchData));
            binding.labelText.setText(AppUtils.getMapString(StringTable.decode(""), "", matchData));
            AppUtils.loadImage(AppUtils.getMapString(StringTable.decode(""), "", matchData), binding.badgeImage);
            AppUtils.loadImage(AppUtils.getMapString(StringTable.decode(""), "", matchData), (ImageView) binding.listView);
            binding.subtitleText.setText(AppUtils.getMapString(StringTable.decode(""), "", matchData));
            binding.titleText.setText(AppUtils.getMapString(StringTable.decode(""), "", matchData));

            String startTimeText = AppUtils.getMapString(StringTable.decode(""), StringTable.decode(""), matchData);
            long startTime;
            try {
                startTime = Long.parseLong(startTimeText);
            } catch (Exception e) {
                startTime = 0;
            }
            if (startTime > System.currentTimeMillis()) {
                binding.actionsLayout.setVisibility(View.GONE);
                ((LinearLayout) binding.rootView).setVisibility(View.VISIBLE);
                Handler handler = AppUtils.mainHandler;
                handler.post(new MatchCountdownTask(this, handler, binding.secondaryText, binding.captionText, String.valueOf(startTime), StringTable.decode("")));
            } else {
                binding.actionsLayout.setVisibility(View.VISIBLE);
                ((LinearLayout) binding.rootView).setVisibility(View.GONE);
            }
        }


        String requestData;
        if (getIntent().hasExtra(StringTable.decode(""))) {
            requestData = getIntent().getStringExtra(StringTable.decode(""));
        } else {
            requestData = "";
        }
        requestData = AppUtils.toJsonString(requestData);
        if (requestData != null) {
            TaskRunner.run(new DispatchTask(14, this, requestData), new TaggedHandler(this, 25));
        }


        ((ExtendedFloatingActionButton) binding.actionButton).setOnClickListener(new ButtonClickListener(this, 1));
    }

    // Finds a view of the inflated layout; a missing one fails with its resource name.
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireView(int id, View root) {
        View found = ConfigParser.saveChunkThroughput(id, root);
        if (found == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException(StringTable.decode("").concat(resourceName));
        }
        return (T) found;
    }
}
