/*
 * Robolectric tests of the theme list and of catalog loading. Offline with a cached catalog, the
 * list shows a header and then the themes whose packages are not installed. Links and installs
 * carry different icons, themes installed while away are dropped, and clicks go either to the link
 * or to the detail screen. The header ad shows only online. The last two tests check
 * ThemeRespons.parseToBean and HttpUtil on their own.
 */
package com.brinedor.fotoime_skin;

import static com.brinedor.fotoime_skin.Screens.CATALOG;
import static com.brinedor.fotoime_skin.Screens.idle;
import static com.brinedor.fotoime_skin.Screens.text;
import static com.brinedor.fotoime_skin.Screens.install;
import static com.brinedor.fotoime_skin.Screens.layOut;
import static com.brinedor.fotoime_skin.Screens.offlineWithCache;
import static com.brinedor.fotoime_skin.Screens.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brinedor.keyboard.batman.R;
import com.brinedor.plugin.AdHolder;
import com.brinedor.plugin.bean.ThemeRespons;
import com.brinedor.plugin.http.HttpUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.sun.net.httpserver.HttpServer;

import cz.msebera.android.httpclient.Header;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class ThemeListTest {

    /**
     * Visibility of the view with this id inside one list item.
     */
    private static int shown(View item, int id) {
        return item.findViewById(id).getVisibility();
    }

    @Test
    public void offlineListShowsTheCachedThemesThatAreNotInstalled() throws Exception {
        offlineWithCache(CATALOG);
        // com.t.b is installed before the list starts, so it is left out of the first load.
        install("com.t.b", 1);
        RecyclerView list = layOut(startMain().get());
        // Three children: the header at 0, then Link and Install, with the installed theme gone.
        assertEquals(3, list.getChildCount());
        View link = list.getChildAt(1);
        View toInstall = list.getChildAt(2);
        assertEquals("Link", text(link, R.id.tv_theme_item_name));
        // A type 0 link shows the ad icon and hides the download icon.
        assertEquals(View.VISIBLE, shown(link, R.id.iv_theme_item_ad_icon));
        assertEquals(View.GONE, shown(link, R.id.iv_theme_item_download_icon));
        assertEquals("Install", text(toInstall, R.id.tv_theme_item_name));
        // A type 1 theme shows the reverse.
        assertEquals(View.GONE, shown(toInstall, R.id.iv_theme_item_ad_icon));
        assertEquals(View.VISIBLE, shown(toInstall, R.id.iv_theme_item_download_icon));
    }

    @Test
    public void backToTheListDropsThemesInstalledMeanwhile() throws Exception {
        offlineWithCache(CATALOG);
        ActivityController<MainActivity> main = startMain();
        // The install happens while the list is shown; the test expects the pass through stop,
        // restart and resume to refresh the list.
        install("com.t.c", 1);
        main.pause().stop().restart().start().resume();
        idle();
        RecyclerView list = layOut(main.get());
        // Header, Link and Installed remain: com.t.c has been dropped, and com.t.b, which is not
        // installed in this test, now sits at position 2.
        assertEquals(3, list.getChildCount());
        assertEquals("Installed", text(list.getChildAt(2), R.id.tv_theme_item_name));
    }

    @Test
    public void linkThemeOpensItsLinkAndInstallThemeOpensItsDetail() throws Exception {
        offlineWithCache(CATALOG);
        MainActivity main = startMain().get();
        RecyclerView list = layOut(main);
        // Child 1 is the type 0 theme, so its click views themeApkAdress as a link.
        list.getChildAt(1).performClick();
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://t/a", link.getDataString());
        // Child 2 is com.t.b here because nothing is installed; a type 1 theme opens
        // ThemeDetailActivity with its preview and package in the nested bundle, as ThemeInstaller
        // builds it.
        list.getChildAt(2).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), detail.getComponent().getClassName());
        Bundle bundle = detail.getBundleExtra(ThemeDetailActivity.EXTRA_BUNDLE);
        assertEquals("https://p/b.png", bundle.getString(ThemeDetailActivity.EXTRA_IMAGE_URL));
        assertEquals("com.t.b", bundle.getString(ThemeDetailActivity.EXTRA_PACKAGE_NAME));
    }

    @Test
    public void headerShowsTheNativeAdOnlineAndHidesItsContainerOffline() throws Exception {
        // Cleared so the header cannot reuse a view another test left in AdHolder and must build
        // its own ad.
        AdHolder.mainAdView = null;
        // There is no offline setup yet, so this start runs on Robolectric's default connected
        // network.
        View online = layOut(startMain().get()).getChildAt(0).findViewById(R.id.ll_foto_skin_main_ad_container);
        assertEquals(View.VISIBLE, online.getVisibility());
        assertEquals("YOUR_MAIN_AD_PLACEMENT_ID", text(online, R.id.kb_theme_bottom_ad_adview_title_head));
        // Going offline before a second start makes the header hide its ad container entirely
        // (GONE).
        offlineWithCache(CATALOG);
        View offline = layOut(startMain().get()).getChildAt(0).findViewById(R.id.ll_foto_skin_main_ad_container);
        assertEquals(View.GONE, offline.getVisibility());
    }

    @Test
    public void textThatIsNotACatalogParsesToNull() {
        // Not JSON at all, so the JSONObject constructor throws.
        assertNull(ThemeRespons.parseToBean("<html>Not Found</html>"));
        // Valid JSON without a themes list, so getJSONArray throws; both JSONExceptions end in
        // null.
        assertNull(ThemeRespons.parseToBean("{\"error\": 404}"));
    }

    @Test
    public void httpUtilDeliversTheBodyOnTheMainThread() throws Exception {
        // Port 0 lets the system pick a free loopback port, and the handler on "/" answers every
        // path with CATALOG.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = CATALOG.getBytes("UTF-8");
            // The exact body length is sent, so the client reads the body in full.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        final String[] received = new String[1];
        // Called from the test thread, which owns the main looper, so the callbacks are posted
        // there and run only when the looper is idled.
        HttpUtil.get("http://127.0.0.1:" + server.getAddress().getPort() + "/plugins/plugin_themes.json", null,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        received[0] = new String(responseBody);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // A failure is stored as text, so the assertion shows the error rather
                        // than waiting out the loop.
                        received[0] = "failed: " + error;
                    }
                });
        // Up to 100 rounds of 50 ms, about 5 s, each idling the looper so a posted callback can
        // run.
        for (int i = 0; i < 100 && received[0] == null; i++) {
            Thread.sleep(50);
            idle();
        }
        // The server stops before the assertion, so a failing check still leaves no server
        // running.
        server.stop(0);
        assertEquals(CATALOG, received[0]);
    }
}
