// The start's host part (stubs/host): one Robolectric session that starts the backend stand-in on loopback,
// points the app at it, launches the app from its launcher and then runs the typed steps.
package host;

import backend.BackendServer;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import com.melmezo.core.http.API;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostSession {

    @Test
    public void run() throws Exception {
        BackendServer server = BackendServer.start(Integer.getInteger("host.port", 0));
        API.BASE_URL = server.baseUrl();
        System.out.println("backend stand-in at " + server.baseUrl());
        // The native graphics runtime caches its JNI class references on first use, and two threads doing that
        // at once abort the process: do it here on the main thread before the app's image threads start.
        android.graphics.Bitmap warm = android.graphics.Bitmap.createBitmap(2, 2, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        warm.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        android.graphics.BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());
        warm.copyPixelsToBuffer(java.nio.ByteBuffer.allocate(16));
        Driver driver = Driver.launch();
        System.out.print(driver.screen());
        String steps = System.getProperty("host.steps", "");
        BufferedReader in = new BufferedReader(steps.isEmpty() ? new InputStreamReader(System.in) : new FileReader(steps));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            String[] words = line.split("\\s+", 2);
            String rest = words.length > 1 ? words[1] : "";
            try {
                switch (words[0]) {
                    case "tap": driver.tap(rest); break;
                    case "type": {
                        String[] parts = rest.split("\\s+", 2);
                        String text = parts.length > 1 ? parts[1] : "";
                        // "{sms 13800000001}" stands for the code the backend stand-in printed for that phone
                        if (text.startsWith("{sms ")) text = server.state().smsCode(text.substring(5, text.length() - 1));
                        driver.type(parts[0], text);
                        break;
                    }
                    case "back": driver.back(); break;
                    case "js": driver.js(rest); break;
                    case "scroll": driver.scroll(); break;
                    case "restart": driver.restart(); break;
                    case "wait": driver.waitFor(rest.isEmpty() ? 1 : Double.parseDouble(rest)); break;
                    case "pick": {
                        List<File> files = new ArrayList<>();
                        for (String path : rest.split("\\s+")) files.add(new File(path).getAbsoluteFile());
                        com.huantansheng.easyphotos.EasyPhotos.pickFiles(files);
                        break;
                    }
                    case "push": {
                        // a notification the push service brings, then tapped: {"title", "content", "extras": {…}, "activity"}
                        org.json.JSONObject m = new org.json.JSONObject(rest);
                        NotificationMessage n = new NotificationMessage(m.optString("title"), m.optString("content"),
                                m.has("extras") ? m.getJSONObject("extras").toString() : null, m.optString("activity", null));
                        JPushInterface.deliverNotification(RuntimeEnvironment.getApplication(), n);
                        JPushInterface.openNotification(RuntimeEnvironment.getApplication(), n);
                        driver.settle();
                        break;
                    }
                    case "shot": driver.shot(new File(rest)); System.out.println("saved " + rest); break;
                    case "screen": break;
                    case "quit": server.stop(); return;
                    default: System.out.println("steps: tap <text|@id>, type <@id|hint> <text | {sms phone}>, back, scroll, restart, js <bridge method>, wait <s>, pick <files>, push <json>, shot <png>, screen, quit");
                }
            } catch (Exception e) {
                System.out.println("! " + e.getMessage());
            }
            System.out.print(driver.screen());
        }
        server.stop();
    }
}
