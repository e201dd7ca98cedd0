/*
 * Stand-in for the device's adb shell: the start of ADCmodule here. Robolectric stands in for the
 * device, with its external storage mounted and the ADC client stand-in installed (versionName 1.3.4.0).
 * It runs adb-style lines: setprop NAME VALUE, ime enable PKG/CLASS,
 * am startservice -n com.eltalia.adcmodule.common/.ADCmodule, and
 * am broadcast -a ACTION [--es KEY VALUE] [--ez KEY true|false] [--ei KEY N] ("" is an empty string).
 * After each line it runs the main looper until the service's workers and the client have gone quiet.
 * Run as a program on a file of such lines, it then prints every broadcast sent, every activity or
 * service started or stopped, and each settings file the client applied.
 */
package device.shell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import com.google.gson.GsonBuilder;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemProperties;
import sw.application.adcclient.AdcClient;

public class DeviceShell {
    public final Application app = RuntimeEnvironment.getApplication();
    public final AdcClient client;
    final List<InputMethodInfo> inputMethods = new ArrayList<>();
    public final List<Thread> workers = new ArrayList<>();
    public Object service;

    public DeviceShell() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        client = AdcClient.install(app, "1.3.4.0");
    }

    public DeviceShell run(String... lines) throws Exception {
        for (String line : lines) {
            List<String> words = words(line);
            if (words.isEmpty() || words.get(0).startsWith("#")) continue;
            if (words.get(0).equals("setprop")) {
                ShadowSystemProperties.override(words.get(1), words.get(2));
                if (words.get(1).equals("ro.product.device")) ShadowBuild.setDevice(words.get(2));
            } else if (line.startsWith("ime enable ")) {
                String[] component = words.get(2).split("/");
                inputMethods.add(new InputMethodInfo(component[0], component[1], component[1], null));
                shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).setInputMethodInfoList(inputMethods);
            } else if (line.startsWith("am startservice -n ")) {
                String[] component = words.get(3).split("/");
                String name = component[1].startsWith(".") ? component[0] + component[1] : component[1];
                service = Robolectric.buildService(Class.forName(name).asSubclass(android.app.Service.class)).create().get();
                for (Field field : service.getClass().getDeclaredFields()) {
                    if (field.getType() != Thread.class) continue;
                    field.setAccessible(true);
                    workers.add((Thread) field.get(service));
                }
            } else if (line.startsWith("am broadcast -a ")) {
                Intent intent = new Intent(words.get(3));
                for (int i = 4; i + 2 < words.size(); i += 3) {
                    String key = words.get(i + 1), value = words.get(i + 2);
                    switch (words.get(i)) {
                        case "--es": intent.putExtra(key, value); break;
                        case "--ez": intent.putExtra(key, Boolean.parseBoolean(value)); break;
                        case "--ei": intent.putExtra(key, Integer.parseInt(value)); break;
                        default: throw new IllegalArgumentException("unknown extra in: " + line);
                    }
                }
                app.sendBroadcast(intent);
            } else {
                throw new IllegalArgumentException("unknown line: " + line);
            }
            settle();
        }
        return this;
    }

    /** Splits a line into words; double quotes group words and "" is an empty word. */
    static List<String> words(String line) {
        List<String> words = new ArrayList<>();
        StringBuilder word = null;
        boolean quoted = false;
        for (char c : line.trim().toCharArray()) {
            if (c == '"') {
                quoted = !quoted;
                if (word == null) word = new StringBuilder();
            } else if (c == ' ' && !quoted) {
                if (word != null) words.add(word.toString());
                word = null;
            } else {
                if (word == null) word = new StringBuilder();
                word.append(c);
            }
        }
        if (word != null) words.add(word.toString());
        return words;
    }

    /**
     * Delivers pending broadcasts one at a time whenever no worker is running, until the workers all
     * wait and nothing is left to deliver. A worker that is running may be about to wait for an
     * answer, so the answer is held back until it does.
     */
    public void settle() throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int quiet = 0; quiet < 5; ) {
            boolean running = false, sleeping = false;
            for (Thread worker : workers) {
                Thread.State state = worker.getState();
                running |= state == Thread.State.RUNNABLE || state == Thread.State.NEW;
                sleeping |= state == Thread.State.TIMED_WAITING;
            }
            if (!running && !looper.isIdle()) {
                looper.runOneTask();
                quiet = 0;
            } else {
                quiet = running || sleeping ? 0 : quiet + 1;
                Thread.sleep(10);
            }
        }
    }

    public void print(PrintStream out) {
        ShadowApplication shadow = shadowOf(app);
        for (Intent intent : shadow.getBroadcastIntents()) out.println("broadcast " + describe(intent));
        for (Intent intent; (intent = shadow.getNextStartedActivity()) != null; ) out.println("start activity " + describe(intent));
        for (Intent intent; (intent = shadow.getNextStartedService()) != null; ) out.println("start service " + describe(intent));
        for (Intent intent; (intent = shadow.getNextStoppedService()) != null; ) out.println("stop service " + describe(intent));
        client.applied.forEach((file, json) ->
                out.println("applied " + file + "\n" + new GsonBuilder().setPrettyPrinting().create().toJson(json)));
    }

    static String describe(Intent intent) {
        StringBuilder text = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getPackage() != null) text.append(" package=").append(intent.getPackage());
        if (intent.getComponent() != null) text.append(" component=").append(intent.getComponent().flattenToShortString());
        if (intent.getExtras() != null)
            for (String key : new TreeSet<>(intent.getExtras().keySet()))
                text.append(' ').append(key).append('=').append(intent.getExtras().get(key));
        return text.toString();
    }

    /** Runs the file of lines given as the first argument under Robolectric, then prints what it did. */
    public static void main(String[] args) {
        System.setProperty("deviceshell.file", args[0]);
        Result result = JUnitCore.runClasses(Session.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Session {
        @Test
        public void run() throws Exception {
            List<String> lines = Files.readAllLines(Path.of(System.getProperty("deviceshell.file")));
            new DeviceShell().run(lines.toArray(new String[0])).print(System.out);
        }
    }
}
