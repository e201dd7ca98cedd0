/*
 * Stand-in for the ADC client app (package sw.application.adcclient), another program that can't be
 * had here. It answers every sw.programme.adcclient.* command with ADCClient_FINISH (Finish_ID,
 * Finish_State, Finish_Name) after doing the work on files under <external storage>/ADC/Settings:
 * Get... and SystemGettings write the file from the device's current settings; Set..., SystemSettings,
 * SetSettingCellularData and SetEmergencyAlerts read it back and make it current; SetSettingAll applies
 * SystemSetting.json when Description.json asks for settings; DeployFromZip unpacks the settings files of
 * the zip at ZipPath and makes them current. A missing or unparseable file answers FAIL and writes
 * Error.json with that command's ErrorMessage field set: "2104" for a zip that can't be read, and
 * AutoOTA "1105" for an OS update, which can't run here as no update server exists.
 * The device's settings start from the seed files in stubs/seeds/.
 */
package sw.application.adcclient;

import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.SystemProperties;
import com.eltalia.adcmodule.common.adcmodule.ErrorMessage;
import com.eltalia.adcmodule.common.adcmodule.UtilityHelp;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class AdcClient extends BroadcastReceiver {
    static final String PREFIX = "sw.programme.adcclient.";
    static final Map<String, String> FILES = new HashMap<>();
    static {
        String[][] commands = {
            {"WirelessManager.json", "GetSettingWirelessManager", "SetSettingWirelessManager"},
            {"WiFi.json", "GetSettingWiFi", "SetSettingWiFi"},
            {"CellularData.json", "SetSettingCellularData"},
            {"Customization.json", "GetSettingCustomization", "SetSettingCustomization"},
            {"SystemSetting.json", "SystemGettings", "SystemSettings"},
            {"ButtonAssignment.json", "GetSettingButtonAssignment", "SetSettingButtonAssignment"},
            {"BarcodeReader.json", "GetSettingBarcodeReader", "SetSettingBarcodeReader"},
            {"EnterpriseSettings.json", "GetSettingEnterpriseSetting", "SetSettingEnterpriseSetting"},
            {"SIP.json", "GetSettingSipController", "SetSettingSipController"},
            {"SoftwareTrigger.json", "GetSettingSoftwareTrigger", "SetSettingSoftwareTrigger"},
            {"EmergencyAlerts.json", "SetEmergencyAlerts"},
            {null, "SetSettingAll", "DeployFromZip"}};
        for (String[] row : commands)
            for (int i = 1; i < row.length; i++) FILES.put(row[i], row[0]);
    }

    final File settings = new File(Environment.getExternalStorageDirectory(), "ADC/Settings");
    final Map<String, JsonElement> current = new HashMap<>();
    /** The settings files made current, in the order they were first applied. */
    public final Map<String, JsonElement> applied = new LinkedHashMap<>();

    /** Installs the client as package sw.application.adcclient and registers it for every command. */
    public static AdcClient install(Context context, String versionName) {
        PackageInfo info = new PackageInfo();
        info.packageName = "sw.application.adcclient";
        info.versionName = versionName;
        shadowOf(context.getPackageManager()).installPackage(info);
        AdcClient client = new AdcClient();
        client.settings.mkdirs();
        IntentFilter filter = new IntentFilter();
        for (String command : FILES.keySet()) filter.addAction(PREFIX + command);
        context.registerReceiver(client, filter);
        return client;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String command = intent.getAction().substring(PREFIX.length());
        String state = "SUCCESS";
        try {
            handle(command, intent);
        } catch (Failure f) {
            state = "FAIL";
            ErrorMessage message = new ErrorMessage();
            try {
                ErrorMessage.class.getField(f.field).set(message, f.code);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            UtilityHelp.SerializeJson(new File(settings, "Error.json").getPath(), message, ErrorMessage.class);
        }
        Intent finish = new Intent(PREFIX + "ADCClient_FINISH");
        finish.putExtra("Finish_ID", intent.getStringExtra("Finish_ID"));
        finish.putExtra("Finish_State", state);
        finish.putExtra("Finish_Name", intent.getAction());
        context.sendBroadcast(finish);
    }

    void handle(String command, Intent intent) throws Failure {
        String file = FILES.get(command);
        if (command.equals("DeployFromZip")) {
            try (ZipFile zip = new ZipFile(intent.getStringExtra("ZipPath"))) {
                for (ZipEntry entry : Collections.list(zip.entries())) {
                    if (entry.isDirectory() || !entry.getName().endsWith(".json")) continue;
                    String name = new File(entry.getName()).getName();
                    String text = new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8);
                    Files.writeString(new File(settings, name).toPath(), text);
                    apply(name, JsonParser.parseString(text));
                }
            } catch (Exception e) {
                throw new Failure(command, "2104");
            }
        } else if (command.equals("SetSettingAll")) {
            JsonObject description = read("Description.json", "Command").getAsJsonObject();
            if (description.get("SystemUpdate").getAsBoolean()) throw new Failure("AutoOTA", "1105");
            if (description.get("Setting").getAsBoolean()) apply("SystemSetting.json", read("SystemSetting.json", "SystemSettings"));
        } else if (command.startsWith("Get") || command.equals("SystemGettings")) {
            try {
                Files.writeString(new File(settings, file).toPath(), new GsonBuilder().setPrettyPrinting().create().toJson(current(file)));
            } catch (Exception e) {
                throw new Failure(command, "cannot write " + file);
            }
        } else {
            apply(file, read(file, command.startsWith("SetEmergency") ? "EmergencyAlerts" : command));
        }
    }

    JsonElement read(String file, String field) throws Failure {
        try (Reader reader = new FileReader(new File(settings, file))) {
            JsonElement json = JsonParser.parseReader(reader);
            if (json.isJsonObject() || json.isJsonArray()) return json;
        } catch (Exception e) {
            // answered below
        }
        throw new Failure(field, "missing or unreadable " + file);
    }

    void apply(String file, JsonElement json) {
        current.put(file, json);
        applied.put(file, json);
    }

    /** The device's current settings for a file; a device starts from its seed. */
    JsonElement current(String file) throws Exception {
        if (!current.containsKey(file)) {
            String seed = file;
            if (file.equals("ButtonAssignment.json")) {
                // Models whose keypads are set as key profiles; the others keep a ButtonInfo list.
                String model = SystemProperties.get("ro.product.model");
                boolean profiles = model.matches(".*(25|95|35|36|26|38).*")
                        || (model.contains("51") && SystemProperties.get("ro.build.version.release").equals("11"));
                seed = profiles ? "ButtonAssignment-profiles.json" : "ButtonAssignment-buttons.json";
            }
            try (Reader reader = new FileReader("stubs/seeds/" + seed)) {
                current.put(file, JsonParser.parseReader(reader));
            }
        }
        return current.get(file);
    }

    static class Failure extends Exception {
        final String field;
        final String code;

        Failure(String field, String code) {
            super(field + " " + code);
            this.field = field;
            this.code = code;
        }
    }
}
