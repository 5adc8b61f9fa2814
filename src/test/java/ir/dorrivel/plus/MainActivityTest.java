/*
 * Launches the activity under Robolectric, then asks its local server directly for the root page
 * the web view loaded and checks that the served HTML carries the injected Capacitor script.
 */
package ir.dorrivel.plus;

import android.webkit.WebResourceRequest;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchServesTheWebApp() throws Exception {
        // Gives the shadow web view a current package with a version name before the activity is
        // built.
        var webView = new android.content.pm.PackageInfo();
        webView.versionName = "120.0";
        ShadowWebView.setCurrentWebViewPackage(webView);
        var bridge = Robolectric.buildActivity(MainActivity.class).setup().get().getBridge();
        // The trailing slash makes the request target the root path of the loaded URL.
        var url = android.net.Uri.parse(bridge.getWebView().getUrl() + "/");
        // The proxy answers getUrl with that Uri and every other call, such as getRequestHeaders,
        // with an empty map.
        var request = java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { WebResourceRequest.class },
            (p, method, a) -> method.getName().equals("getUrl") ? url : java.util.Map.of());
        var page = bridge.getLocalServer().shouldInterceptRequest((WebResourceRequest) request).getData();
        Assert.assertTrue(new String(page.readAllBytes()).contains("window.Capacitor"));
    }
}
