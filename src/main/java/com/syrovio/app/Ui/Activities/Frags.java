package com.syrovio.app.Ui.Activities;

import android.app.PictureInPictureParams;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Rational;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.syrovio.app.R;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import unnamed.AppUtils;
import unnamed.FragmentLoader;
import androidx.media3.ui.PlayerView;
import unnamed.StringTable;
import unnamed.ConsentUpdateListener;
import unnamed.ConsentFailureListener;
import unnamed.AdManager;
import unnamed.PlayerFragment;
import unnamed.ActivityHelper;

public class Frags extends BaseActivity {
public ConsentInformation consentInfo;
public static final int DEFAULT_MODE= Configuration.SCREENLAYOUT_SIZE_UNDEFINED;

@Override
public void onCreate(Bundle savedInstanceState)
{
super.onCreate(savedInstanceState);
setContentView(R.layout.frags);

AppUtils.applyInsets(findViewById(R.id.main),this);

LinearLayout adViewLayout=findViewById(R.id.ad_view);
String from=AppUtils.toJsonString(getIntent().hasExtra(StringTable.decode(""))?getIntent().getStringExtra(StringTable.decode("")):"");
FragmentLoader.load(this,getSupportFragmentManager(),from);
// no ad view for this fragment type
if (from.equalsIgnoreCase(StringTable.decode(""))) {
adViewLayout.setVisibility(View.GONE);
}else{
ActivityHelper.setup(this);
AdManager adManager = new AdManager(this);
adManager.attachTo(adViewLayout);
}
ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
consentInfo = UserMessagingPlatform.getConsentInformation(this);
consentInfo.requestConsentInfoUpdate(
  this,
  params,
  new ConsentUpdateListener(this),
  new ConsentFailureListener(2));

}
// Enter picture-in-picture mode with a 16:9 ratio
public void enterPip() {
Rational rational = new Rational(16, 9);
PictureInPictureParams.Builder pipBuilder = new PictureInPictureParams.Builder();
pipBuilder.setAspectRatio(rational);
enterPictureInPictureMode(pipBuilder.build());
}
@Override
public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
Fragment fragment = getSupportFragmentManager().findFragmentByTag(StringTable.decode(""));
if (fragment instanceof PlayerFragment) {
PlayerFragment playerFragment = (PlayerFragment) fragment;
if (playerFragment.playerView != null) {
if (isInPictureInPictureMode) {
PlayerView controller = playerFragment.playerView;
if (controller != null) {controller.hideController();
}
}else {
playerFragment.playerView.showController();
playerFragment.progressPlaceholder.setVisibility(View.VISIBLE);
}
}
}
}

}
