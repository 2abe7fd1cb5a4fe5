/*
 * Tests Server against a local HTTP server and against the shadowed connectivity service. The
 * first test queues each request body, so it can check both what is posted and that nothing else
 * arrives; the second swaps the active network info and checks isNetworkAvailable after each
 * change. Extending AppTestBase drops any Server singleton left from an earlier test.
 */
package com.zalvarix.sazha.Classes;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sun.net.httpserver.HttpServer;
import com.zalvarix.sazha.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ServerTest extends AppTestBase {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void postSendsTheCounterNameOnceAnAddressIsSet() throws Exception {
        LinkedBlockingQueue<String> bodies = new LinkedBlockingQueue<>();
        // Port 0 lets the system pick a free port, read back through getAddress when the URL is
        // built.
        HttpServer loopback = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        loopback.createContext("/", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A length of -1 sends the response with no body; closing the exchange completes the
            // request for the client.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        loopback.start();
        try {
            Server server = Server.getInstance(context);
            // Posted before any address is set; the checks below expect it never to reach the
            // local server.
            server.post("before");
            server.setAnalyticURL("http://127.0.0.1:" + loopback.getAddress().getPort() + "/count");
            server.post("tuner open");
            // The body is form-encoded, so the space becomes +; poll waits up to 10 seconds for it
            // rather than failing at once.
            assertEquals("counter_name=tuner+open", bodies.poll(10, TimeUnit.SECONDS));
            // No second body within half a second: the post made before the address was set is not
            // delivered late.
            assertEquals(null, bodies.poll(500, TimeUnit.MILLISECONDS));
        } finally {
            loopback.stop(0);
        }
    }

    @Test
    public void networkIsAvailableOnlyWhenTheActiveOneIsConnected() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Server server = Server.getInstance(context);
        // A connected Wi-Fi active network must count as available.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(server.isNetworkAvailable());
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(server.isNetworkAvailable());
        // No active network at all, the null case.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(server.isNetworkAvailable());
    }
}
