/*
 * Makes one static check for intercepted traffic. A non-empty http.proxyHost system property
 * returns true at once; otherwise the active network's capabilities are checked for a VPN
 * transport.
 */
package util;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.text.TextUtils;

/** Packet capture check: true while a VPN or a proxy is in use. */
public final class PacketCapture {
    public static boolean isRunning() {
        if (!TextUtils.isEmpty(System.getProperty("http.proxyHost"))) {
            return true;
        }
        try {
            // The Application is fetched by reflection through ActivityThread.currentApplication,
            // because the method takes no Context; any reflective failure yields false.
            Application app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
            // Null capabilities, as when no network is active, count as no VPN.
            return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }
}
