/*
 * Shows a two-column grid of downloadable keyboard themes below a full-width header that holds an
 * activation button and a native ad. onCreate builds the grid first, then loadThemes fetches the
 * theme JSON over HTTP and caches it to a local file, or reads that cached copy when offline.
 * parseThemes keeps only themes whose packages are not installed in themeList, which the adapter
 * reads directly, and refreshAdapter redraws the grid; onRestart refilters the saved full list so
 * themes installed meanwhile drop out. When ads are enabled, a delayed message polls a loading
 * flag on LoadActivity and shows the interstitial held in AdHolder once loading ends, and
 * onDestroy clears those shared ad references. The header button leads to downloadTheme, which
 * launches an installed keyboard plugin or opens an info screen.
 */
package com.brinedor.fotoime_skin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flurry.android.FlurryAgent;
import com.brinedor.ad.BigAdView;
import com.brinedor.adsdk.core.AdListener;
import com.brinedor.adsdk.core.AdView;
import com.brinedor.adsdk.core.config.AdManager;
import com.brinedor.adsdk.core.model.AdInfo;
import com.brinedor.keyboard.batman.R;
import com.brinedor.plugin.AdHolder;
import com.brinedor.plugin.bean.ThemeBean;
import com.brinedor.plugin.bean.ThemeRespons;
import com.brinedor.plugin.bean.ThemeSortBean;
import com.brinedor.plugin.http.HttpUtil;
import com.brinedor.plugin.launcher.PluginLauncher;
import com.brinedor.plugin.util.Analytics;
import com.brinedor.plugin.util.LocalFileStore;
import com.brinedor.plugin.util.Logger;
import com.brinedor.plugin.util.NetworkUtils;
import com.brinedor.plugin.util.PackageUtils;
import com.brinedor.plugin.util.PluginConstants;
import com.brinedor.plugin.util.ThemeInstaller;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends  Activity {

    private Context context ;
    private static final String TAG = MainActivity.class.getSimpleName();
    private RecyclerView recyclerView ;
    /**
     * Percentage of the preview image width used as its height in getImageHeight; assigned once in
     * onCreate before any item view is created.
     */
    private double layoutRatio;
    /**
     * Themes whose packages are not installed. The adapter holds this same list instance, so
     * filterInstalledThemes changes it in place instead of replacing it.
     */
    private List<ThemeBean> themeList;
    private ThemeAdapter themeAdapter ;

    private LocalFileStore localFileStore;
    private Handler handler = new Handler();
    /**
     * Ordered package names from the server response; downloadTheme acts on the first of them that
     * is installed.
     */
    private List<ThemeSortBean> themeSortList;

    private boolean adEnabled;

    private SharedPreferences prefs;
    /**
     * Unfiltered theme list from the last successful parse, kept so onRestart can refilter without
     * another network request.
     */
    private List<ThemeBean> allThemes;

    /**
     * Only message code 0 is handled; it drives the self-repeating poll in checkInterstitialAd.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    checkInterstitialAd();
                    break;
            }
        }
    };

    /**
     * Counts polling rounds and is never reset, so the retries over the activity's lifetime are
     * capped at 15.
     */
    private int adRetryCount = 0;

    /**
     * While the interstitial is still loading, re-posts message 0 one second later, at most 15
     * times; after that, or once loading stops, the ad is shown only if loading succeeded and the
     * ad object exists. With the first check delayed 2000 ms, the latest show comes roughly 2 + 15
     * = 17 seconds after onCreate.
     */
    private void checkInterstitialAd() {
        if (LoadActivity.interstitialLoading && adRetryCount < 15) {
            messageHandler.sendEmptyMessageDelayed(0, 1000);
            Logger.log(TAG, "loadInterstitialAdTime : " + adRetryCount);
            ++adRetryCount;
        } else {
            if (LoadActivity.interstitialLoaded && AdHolder.interstitialAd != null) {
                AdHolder.interstitialAd.show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.foto_skin_main_layout);

        // Read once here; the adapter's header binding also depends on this flag.
        adEnabled = AdManager.isAdEnabled(this);

        if(adEnabled){

            // The first check waits two seconds; later checks are scheduled by checkInterstitialAd
            // itself.
            messageHandler.sendEmptyMessageDelayed(0, 2000);
        }


        context = this ;

        // themeList must exist before initRecyclerView, because refreshAdapter there builds the
        // adapter around this list.
        themeList = new ArrayList<>();

            layoutRatio = 71.02803738317758;


        localFileStore = new LocalFileStore(context);

        // Order matters: the recycler view and adapter must exist before loadThemes, since
        // parseThemes calls refreshAdapter, which uses both.
        initRecyclerView();
        initViews();
        loadThemes();

        // Assigned after the theme load starts; onStart reads it, and onStart only runs after
        // onCreate returns.
        prefs = getSharedPreferences("com.brinedor.keyboard.pref", MODE_PRIVATE);

Analytics.logEvent(PluginConstants.EVENT_PREFIX+"OPEN_APP");
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_main);
        //设置grid layout manager
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        // Position 0 is the header and spans both columns; every other position is one theme
        // taking a single column.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(position == 0){
                    return 2;
                }
                return 1;
            }
        });

        recyclerView.setLayoutManager(gridLayoutManager);
        //设置item之间的空格
        int spaceInPixel = getResources().getDimensionPixelSize(R.dimen.foto_main_recycler_view_space);

        recyclerView.addItemDecoration(new SpaceItemDecoration(spaceInPixel));

        refreshAdapter();
    }

    private void initViews() {
    }


    /**
     * Without a server ordering, only the keyboard package is checked: not installed opens the
     * info screen, installed launches it as a plugin. With an ordering, the list is walked and
     * only the first installed package is acted on, after which the loop stops.
     */
    private void downloadTheme(){

        boolean isInstallKeyboard = PackageUtils.isInstalled(context, "com.emoji.input.gif.theme.keyboard");

        if(isInstallKeyboard){

            Analytics.logEvent(PluginConstants.EVENT_PREFIX+"HAD_INSTALL_KEYBOARD");

        }else{
            Analytics.logEvent(PluginConstants.EVENT_PREFIX+"NOT_INSTALL_KEYBOARD");
        }
        if(themeSortList==null || themeSortList.size()==0){
            if(!isInstallKeyboard){
                showPipInfo();
            }else{
                // If the plugin is not yet loaded, loading is started and the launch is retried
                // once after 500 ms.
                if(Analytics.isPluginLoaded(MainActivity.this, "com.emoji.input.gif.theme.keyboard")){
                    PluginLauncher plugin = new PluginLauncher("com.emoji.input.gif.theme.keyboard");
                    plugin.launch(MainActivity.this);
                }else{
                    Analytics.loadPlugin("com.emoji.input.gif.theme.keyboard", MainActivity.this);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PluginLauncher plugin = new PluginLauncher("com.emoji.input.gif.theme.keyboard");
                            plugin.launch(MainActivity.this);
                        }
                    },500);
                }
            }
            return ;
        }

        boolean installInKeyboard = false;

        for (int i = 0; i < themeSortList.size(); i++) {
            final String name = themeSortList.get(i).getName();
            if(PackageUtils.isInstalled(context,name)){
                if("com.emoji.input.gif.theme.keyboard".equals(name)){
                    int version = PackageUtils.getVersionCode(MainActivity.this, name);
                    // The keyboard package needs version code 240 or higher; an older install gets
                    // a toast and the info screen instead of a launch.
                    if(version>0 && version>=240){
                        if(Analytics.isPluginLoaded(MainActivity.this, name)){
                            PluginLauncher plugin = new PluginLauncher("com.emoji.input.gif.theme.keyboard");
                            plugin.launch(MainActivity.this);
                        }else{
                            Analytics.loadPlugin("com.emoji.input.gif.theme.keyboard", MainActivity.this);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    PluginLauncher plugin = new PluginLauncher("com.emoji.input.gif.theme.keyboard");
                                    plugin.launch(MainActivity.this);
                                }
                            },500);
                        }

                    }else{
                        Logger.log(TAG,"---- versionCode:"+version+"---");
                        Toast.makeText(MainActivity.this, R.string.prompt_current_version_low, Toast.LENGTH_LONG).show();
                        showPipInfo();
                    }
                    // Set in both branches so the low-version case does not show the info screen a
                    // second time below.
                    installInKeyboard = true;
                }else {
                    if(Analytics.isPluginLoaded(MainActivity.this, name)){
                        PluginLauncher plugin = new PluginLauncher(name);
                        plugin.launch(MainActivity.this);
                    }else{
                        Analytics.loadPlugin(name, MainActivity.this);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PluginLauncher plugin = new PluginLauncher(name);
                                plugin.launch(MainActivity.this);
                            }
                        },500);
                    }
                    installInKeyboard = true;
                }
                // Stops at the first installed package, so later entries in the ordering are
                // ignored.
                break;
            }
        }
        // False here means no package in the ordering is installed.
        if(!installInKeyboard){
            showPipInfo();
        }
    }


    private void showPipInfo(){

        Intent intent = new Intent(this,KeyboardPipInfoWindowActivity.class);
        startActivity(intent);
    }


    /**
     * Offline, parses the cached JSON when it is non-empty; online, requests it over HTTP and on
     * success parses the body and then caches it. A failed request changes nothing and does not
     * fall back to the cache.
     */
    private void loadThemes() {

        if(!NetworkUtils.isNetworkAvailable(this)){
            try {
                String str = localFileStore.readFile("jsonData.txt");
                if( !TextUtils.isEmpty(str)){
                    parseThemes(str);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else {

            HttpUtil.get("https://cdn.themes.example/plugins/plugin_themes.json", null, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                    // Decoded with the platform default charset.
                    String result = new String(responseBody);

                    if(!TextUtils.isEmpty(result)){

                        // Parsing comes before the write, so a failed cache write still leaves the
                        // grid updated.
                        parseThemes(result);

                        try {
                            localFileStore.writeFile("jsonData.txt",result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                }
            });

        }

    }

    /**
     * A null parse result or an empty theme list returns early and leaves the current grid as it
     * was; themeSortList is still replaced from any non-null response, even one without themes.
     */
    private void parseThemes(String result) {
        ThemeRespons respons = ThemeRespons.parseToBean(result);
        if(respons!=null){
            themeSortList = respons.getDownSort();
            allThemes = respons.getThemes();
            if(allThemes==null || allThemes.size()==0){
                return ;
            }
            filterInstalledThemes(allThemes);

            if(themeList!=null){
                refreshAdapter();
            }



        }

    }

    /**
     * Rebuilds themeList in place, keeping server order, with only themes whose package is not
     * installed. Example: of three themes where the second is installed, themeList ends holding
     * the first and third.
     */
    private void filterInstalledThemes(List<ThemeBean> allThemes) {
        if(themeList==null){
            themeList = new ArrayList<>();
        }
        if(themeList.size()>0){
            themeList.clear();
        }
        for (int i = 0; i < allThemes.size(); i++) {

            ThemeBean theme = allThemes.get(i);

            String themePkgName = theme.getThemePackageName();

            if (!PackageUtils.isInstalled(context,themePkgName)) {
                themeList.add(theme);
            }
        }

    }

    /**
     * The first call creates the adapter and attaches it; later calls post notifyDataSetChanged
     * through the handler, so it runs from the main looper even when called from the HTTP
     * callback, and an exception there is logged as an analytics event rather than thrown.
     */
    private void refreshAdapter(){
        if(themeAdapter==null){
            themeAdapter = new ThemeAdapter(themeList);
            recyclerView.setAdapter(themeAdapter);
        }else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try{
                        themeAdapter.notifyDataSetChanged();
                    }catch (Exception e){
                        Analytics.logEvent("EXCEPTION_SET_ADAPTER");
                    }
                }
            });
        }
    }



    // 上次被点击的时间，用于避免过于频繁的点击
    private long lastClickTime = 0;

    /**
     * Returns true and records the time only when more than 1000 ms have passed since the last
     * allowed click; rejected clicks do not restart the window. Example: allowed at t, rejected at
     * t+600, allowed again at t+1100.
     */
    private boolean isClickAllowed(){
        long currentTime = System.currentTimeMillis();

        if(currentTime - lastClickTime>1000){
            lastClickTime = currentTime ;
            return true;
        }



        return false ;
    }


    @Override
    protected void onStart() {
        super.onStart();

        // The flag defaults to false, so the first-install event is logged only until the flag has
        // been saved as true in these preferences.
        boolean firstOpen = prefs.getBoolean("first_install",false);
        if(!firstOpen){
            Analytics.logEvent(PluginConstants.EVENT_PREFIX+"FIRST_INSTALL");
            prefs.edit().putBoolean("first_install", true).apply();
        }

        // Paired with onEndSession in onStop.
        FlurryAgent.onStartSession(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refilters only once a parse has produced themes; before that there is nothing to redraw.
        if(allThemes!=null && allThemes.size()>0){
            filterInstalledThemes(allThemes);
            if(themeList!=null){
                refreshAdapter();
            }
        }

    }



    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    /**
     * Item count is the theme count plus one header; a position p above 0 shows theme p - 1.
     */
    class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private  List<ThemeBean> themes;

        private LayoutInflater inflater ;

        /**
         * Column width is the screen width minus 44 dp, halved; height is that width times
         * layoutRatio / 100. Example: a 1080 px screen where 44 dp is 132 px gives (1080 - 132) /
         * 2 = 474 px wide and 474 * 71.03 / 100, truncated to 336 px tall.
         */
        private int getImageHeight(){
            double width=  (Analytics.getScreenWidth(context) - Analytics.dip2px(context, 44))/2 ;

            int height = (int)(width*layoutRatio/100);

            return height;
        }

        public ThemeAdapter(List<ThemeBean> themes) {
            this.themes = themes;
            inflater = LayoutInflater.from(context);
        }
        @Override
        public int getItemViewType(int position) {
            if (position ==0)
            {
                return 0;
            } else {
                return 1;
            }
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent,viewType);
        }





        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ThemeViewHolder)holder,position);
        }

        @Override
        public int getItemCount() {
            // The extra item is the header at position 0, so an empty theme list still shows the
            // header.
            return themes.size() + 1;
        }


        public ThemeViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            ThemeViewHolder vh = null;
            if (viewType == 0) {
                // The header is inflated once and reused; ThemeViewHolder recognises the header by
                // comparing against this exact instance.
                if(headerView==null){
                    headerView = inflater.inflate(R.layout.foto_skin_main_theme_header, parent, false);
                }
                vh = new ThemeViewHolder(headerView);
            } else {
                View v = inflater.inflate(R.layout.foto_skin_main_theme_item, parent, false);
                vh = new ThemeViewHolder(v);
            }


            return vh;
        }

        /**
         * Shifts past the header; position 0 clamps to index 0 rather than -1.
         */
        public int getThemeIndex(int position){

            int index = position - 1 ;
            if(index<0){
                index = 0 ;
            }
            return index;
        }


        public void bindItem(ThemeViewHolder holder, int position) {


            if(getItemViewType(position)==0)
            {

                Logger.log(TAG,"onBindViewHolder--header");
                // The ad view lives in AdHolder and moves between containers, so it is detached
                // from any previous parent before being added, because a view can have only one
                // parent.
                if( adEnabled && NetworkUtils.isNetworkAvailable(context)){
                    holder.adContainer.setVisibility(View.VISIBLE);
                    if(AdHolder.mainAdView==null){
                        AdHolder.mainAdView = createAdView();
                    }
                    // An ad that has already loaded is refreshed on every header rebind.
                    if( AdHolder.mainAdView!=null && AdHolder.mainAdView.getIsLoadSuccessed()){
                        AdHolder.mainAdView.refresh();
                        Logger.log(TAG,"mainAdView.getIsLoadSuccessed()");
                    }

                    ViewGroup  parent = (ViewGroup)AdHolder.mainAdView.getParent();
                    if(parent!=null){
                        parent.removeAllViews();
                    }
                    holder.adContainer.removeAllViews();
                    holder.adContainer.addView(AdHolder.mainAdView);
                }else{
                    holder.adContainer.setVisibility(View.GONE);
                }
            }
            else
            {
                int index = getThemeIndex(position);
                // Reads the activity's themeList, the same instance this adapter was built with.
                final ThemeBean theme = themeList.get(index);
                final String themeName = theme.getThemeName();
                String themePreview = theme.getThemePreview();

                holder.nameView.setText(themeName == null ? "" : themeName);
                holder.previewImage.setImageURI(Uri.parse(themePreview));

                final int themeType = theme.getThemeType();
                // Type 0 items show the ad badge and open a link on tap; type 1 items show the
                // download badge and go to ThemeInstaller. Other types leave the badge visibility
                // from whatever item this recycled view held before and do nothing on tap.
                if(themeType==0){
                    holder.adIcon.setVisibility(View.VISIBLE);
                    holder.downloadIcon.setVisibility(View.GONE);
                }else if(themeType==1){
                    holder.adIcon.setVisibility(View.GONE);
                    holder.downloadIcon.setVisibility(View.VISIBLE);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(themeType==0){
                            String url = theme.getThemeApkAdress();
                            PackageUtils.openLink(context,url);

                        }else if(themeType==1){
                            ThemeInstaller.install(context,theme);
                        }
                    }
                });

            }

        }


        /**
         * Builds a big ad sized to the screen width minus 28 dp and 282 dp tall, using the
         * application context; when it loads, the whole adapter is notified so the header binds it
         * again.
         */
        private AdView  createAdView(){
            Logger.log(TAG,"onBindViewHolder--getAdView()");
            BigAdView bigAdView  = new BigAdView(MainActivity.this.getApplicationContext());
            int adLayoutWidth   = (Analytics.getScreenWidth(MainActivity.this.getApplicationContext()) - Analytics.dip2px(MainActivity.this.getApplicationContext(),28f));
            int adLayoutHeight  = Analytics.dip2px(MainActivity.this.getApplicationContext(),282f);
            ViewGroup.LayoutParams layoutParams    = new ViewGroup.LayoutParams(adLayoutWidth,adLayoutHeight);

            bigAdView.setLayoutParams(layoutParams);
            AdView adView  = new AdView(MainActivity.this.getApplicationContext(),bigAdView,
                    "YOUR_MAIN_AD_PLACEMENT_ID",
                    new AdListener() {
                        @Override
                        public void onAdLoaded(AdInfo adInfo) {
                            Logger.log(TAG,"adviewLoad");
                            if(MainActivity.this.themeAdapter!=null){
                               MainActivity.this.themeAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onAdClicked(AdInfo adInfo) {

                        }

                        @Override
                        public void onAdFailed(AdInfo adInfo) {
                            Logger.log(TAG,"adviewLoadError");
                        }

                    }
            );

            return adView;

        }


        /**
         * Fills either the header fields or the item fields depending on whether the view is the
         * shared header instance; the other set stays null.
         */
        public class ThemeViewHolder extends RecyclerView.ViewHolder{

            Button  activeButton ;
            LinearLayout adContainer ;
            public View itemView ;

            TextView nameView ;
            SimpleDraweeView previewImage ;
            ImageView adIcon ;
            ImageView downloadIcon ;

            public ThemeViewHolder(View itemView) {
                super(itemView);

                this.itemView = itemView;

                if(itemView==headerView){
                    activeButton = (Button) itemView.findViewById(R.id.btn_active);
                    adContainer = (LinearLayout) itemView.findViewById(R.id.ll_foto_skin_main_ad_container);

                    // Throttled by isClickAllowed to at most one accepted tap per second.
                    activeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(!isClickAllowed()){
                                return ;
                            }
                            downloadTheme();
                        }
                    });
                }else{
                    nameView = (TextView) itemView.findViewById(R.id.tv_theme_item_name);
                    previewImage = (SimpleDraweeView) itemView.findViewById(R.id.draweeview_theme_item_icon);
                    // Every preview gets the same fixed height from getImageHeight, so all cells
                    // keep one aspect ratio.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,getImageHeight());
                    previewImage.setLayoutParams(params);
                    downloadIcon = (ImageView) itemView.findViewById(R.id.iv_theme_item_download_icon);
                    adIcon = (ImageView) itemView.findViewById(R.id.iv_theme_item_ad_icon);
                }
            }
        }

        private View headerView ;

    }

    /**
     * Spaces the theme cells: the header gets no offsets, and each theme gets bottom spacing plus
     * side spacing that depends on its column.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing  ;

        public SpaceItemDecoration(int space) {
         spacing = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            int position = parent.getChildAdapterPosition(view);

            if(position!=0){
                outRect.bottom = spacing ;
            }

            if(position!=0){
                // With the full-width header at position 0, odd positions fall in the left column
                // and get the full spacing on the left and half on the right; even positions are
                // the right column and get the reverse. Example: with 16 px spacing, the gap
                // between columns is 8 + 8 = 16 px and each outer edge is 16 px.
                if(position%2==0) {
                outRect.left = spacing /2;
                outRect.right = spacing  ;

                }else{
                    outRect.left = spacing ;
                    outRect.right = spacing/2 ;
                }

            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending messages stops the poll from running after destruction; clearing the
        // shared ad references makes the next instance create fresh ads.
        if (messageHandler != null) {
            messageHandler.removeMessages(0);
        }
        if(AdHolder.interstitialAd!=null){
            AdHolder.interstitialAd = null ;
        }
        if (AdHolder.mainAdView != null){
            ViewGroup  parent = (ViewGroup)AdHolder.mainAdView.getParent();
            if(parent!=null){
                parent.removeAllViews();
            }
            AdHolder.mainAdView = null;
        }
    }
}
