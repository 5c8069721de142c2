/*
 * Checks both outcomes of opening a BrowserFrame. Against a local HTTP server that serves one
 * small HTML page, the frame shows the page read-only and leaves the status line alone. Against a
 * port with no listener, the frame stays hidden, the status line ends with the load error and the
 * main window stays open.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import javax.swing.JEditorPane;
import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

class BrowserFrameTest {

    @Test
    void showsThePageOrReportsThatItCouldNotBeLoaded() throws Exception {
        Gui gui = new Gui();
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/help.html", exchange -> {
            byte[] page = "<html><body><h1>How to draw</h1></body></html>"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html");
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        String normal = gui.status();
        try {
            BrowserFrame frame = Gui.edt(() -> new BrowserFrame("How to...",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/help.html", gui.app));
            ArrayList<JEditorPane> panes = new ArrayList<>();
            Gui.collect(frame, JEditorPane.class, panes);
            // The page may finish loading after the constructor returns, so the text is polled up
            // to 100 times at 50 ms each, about five seconds.
            for (int i = 0; i < 100 && !panes.get(0).getText().contains("How to draw"); i++) {
                Thread.sleep(50);
            }
            assertTrue(frame.isShowing());
            assertEquals("How to...", frame.getTitle());
            assertTrue(panes.get(0).getText().contains("How to draw"));
            assertFalse(panes.get(0).isEditable());
            assertEquals(JFrame.DISPOSE_ON_CLOSE, frame.getDefaultCloseOperation());
            assertEquals(normal, gui.status());
            Gui.run(frame::dispose);
        } finally {
            server.stop(0);
        }

        int closedPort;
        // The socket is closed at once, so its port is free and nothing listens on it, and the
        // connection fails.
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        BrowserFrame failed = Gui.edt(() -> new BrowserFrame("How to...",
                "http://127.0.0.1:" + closedPort + "/help.html", gui.app));
        assertFalse(failed.isShowing());
        assertTrue(gui.status().endsWith("- ERROR: Help page could not be loaded"));
        assertTrue(gui.app.isShowing());
        gui.close();
    }
}
