package com.syrovio.app.Ui.Activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.syrovio.app.R;

import unnamed.ActivityClickListener;
import unnamed.AppUtils;
import unnamed.LinkClickListener;
import unnamed.FragmentLoader;
import unnamed.StringTable;
import unnamed.PrefsEditor;
import unnamed.ActivityHelper;
import unnamed.PromptDialog;

public class AddLink extends BaseActivity {

public DrawerLayout drawerLayout;
public ImageView openDrawerButton,whatsappView, offView, shareView, privacyView, telegramView, websiteView, tiktokView, languageView, favoriteView, reportView;
public static final int DEFAULT_RESULT=Activity.RESULT_CANCELED;
public PrefsEditor preferences;

@Override
public void onCreate(Bundle savedInstanceState)
{
super.onCreate(savedInstanceState);
ActivityHelper.setup(this);
setContentView(R.layout.add_link_base);

AppUtils.applyInsets(findViewById(R.id.main),this);

preferences=new PrefsEditor(this);
LinearLayout drawerView=findViewById(R.id.main_drawer),drawerParent;
drawerLayout=findViewById(R.id.drawer);
openDrawerButton=findViewById(R.id.open_drawer);

drawerParent=drawerView.findViewById(R.id.drawer_parent);
favoriteView=drawerView.findViewById(R.id.drawer_fav);
whatsappView=drawerView.findViewById(R.id.drawer_whatsapp);
telegramView=drawerView.findViewById(R.id.drawer_telegram);
privacyView=drawerView.findViewById(R.id.drawer_privacy);
offView=drawerView.findViewById(R.id.drawer_off);
reportView=drawerView.findViewById(R.id.drawer_report);
shareView=drawerView.findViewById(R.id.drawer_share);
websiteView=drawerView.findViewById(R.id.drawer_website);
tiktokView=drawerView.findViewById(R.id.drawer_tiktok);
languageView=drawerView.findViewById(R.id.drawer_lang);

// hide unused options
reportView.setVisibility(View.GONE);favoriteView.setVisibility(View.GONE);

AppUtils.setCornerBackground(drawerParent,20,0,AppUtils.getColorSafely(getResources(),R.color.primary));
AppUtils.applyFocusHighlight(20, 0,0,openDrawerButton);
ImageView[] views={whatsappView,languageView,telegramView,offView,shareView,privacyView,reportView,websiteView,tiktokView,favoriteView};
String[] urls={preferences.getString(StringTable.decode(""),""),preferences.getString(StringTable.decode(""),""),preferences.getString(StringTable.decode(""),""),preferences.getString(StringTable.decode(""),""),preferences.getString(StringTable.decode(""),""),preferences.getString(StringTable.decode(""),"")};
for(ImageView imageView:views){
imageView.setColorFilter(-1);
AppUtils.applyFocusHighlight(20, 0, 0, imageView);
}
// hide entries that have no link configured
if (urls[0].isEmpty()){ whatsappView.setVisibility(View.GONE);} if (urls[1].isEmpty()){  telegramView.setVisibility(View.GONE);} if (urls[2].isEmpty()){   websiteView.setVisibility(View.GONE);} if (urls[3].isEmpty()){  tiktokView.setVisibility(View.GONE);} if (urls[4].isEmpty()){   shareView.setVisibility(View.GONE);} if (urls[5].isEmpty()){   privacyView.setVisibility(View.GONE);}
offView.setOnClickListener(new ActivityClickListener(this, 0));
whatsappView.setOnClickListener(new LinkClickListener(this, urls, 0));
telegramView.setOnClickListener(new LinkClickListener(this, urls, 1));
languageView.setOnClickListener(new ActivityClickListener(this, 1));
websiteView.setOnClickListener(new LinkClickListener(this, urls, 2));
tiktokView.setOnClickListener(new LinkClickListener(this, urls, 3));
shareView.setOnClickListener(new LinkClickListener(this, urls, 4));
privacyView.setOnClickListener(new LinkClickListener(this, urls, 5));
openDrawerButton.setOnClickListener(new ActivityClickListener(this, 2));
FragmentLoader.load(this,getSupportFragmentManager(), StringTable.decode(""));
new PromptDialog(this,preferences).show();
}
public void openLink(String link){
try {
Intent intent = new Intent();
intent.setAction(StringTable.decode(""));intent.setData(Uri.parse(link)); startActivity(intent);
}catch (Exception ignored){}
}
}
