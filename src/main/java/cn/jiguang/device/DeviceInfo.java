/*
 * Collects device identifiers and SDK details once per process and keeps them in a single shared
 * object. Callers get that object from getInstance, call initialize with a Context, and then read
 * the stored values through the getters, which return null until collection has run.
 * collectDeviceInfo reads the secure-settings id, ids from DeviceUtils, SDK values from
 * ConfigManager and several identifiers from CommonUtils. It passes three of them to CoreConfig
 * and joins six values into one profile string. loadStoredFlag separately reads a byte from
 * ConfigManager storage and keeps it in storedFlag.
 */
package cn.jiguang.device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import cn.jiguang.api.SdkType;
import cn.jiguang.core.common.ConfigManager;
import cn.jiguang.core.common.DeviceUtils;
import cn.jiguang.core.config.CoreConfig;
import cn.jiguang.log.Logger;
import cn.jiguang.util.CommonUtils;
import cn.jiguang.util.StringUtils;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DeviceInfo {
    /**
     * Created lazily on the first getInstance call and reused after that.
     */
    private static DeviceInfo instance;
    private static final String[] strings;
    /**
     * Lets initialize run collection at most once per instance; transient keeps it out of Java
     * serialization.
     */
    private transient AtomicBoolean initialized = new AtomicBoolean(false);
    private String androidId;
    private String deviceId;
    private String secondaryDeviceId;
    private String cachedId;
    private String sdkInfo;
    private String deviceProfile;
    /**
     * Starts at 0 and keeps its last value whenever loadStoredFlag finds no Byte.
     */
    private byte storedFlag = 0;

    private DeviceInfo() {
    }

    public static DeviceInfo getInstance() {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final void initialize(Context context) {
        // A null context leaves the flag unset, so a later call with a valid context still
        // collects.
        if (!initialized.get() && context != null) {
            collectDeviceInfo(context);
            initialized.set(true);
        }
    }

    public final String getSdkInfo() {
        return sdkInfo;
    }

    /**
     * Public and independent of the initialized flag, so calling it directly re-collects and
     * overwrites every field.
     */
    public final void collectDeviceInfo(Context context) {
        if (context == null) {
            Logger.critical(strings[4], strings[0]);
        } else {
            this.cachedId = CommonUtils.getStoredId(context, this.cachedId);
            try {
                // If this lookup throws, the field keeps whatever it held before, and the check
                // below then turns null or empty into "".
                this.androidId = Settings.Secure.getString(context.getContentResolver(), strings[2]);
            } catch (Exception e) {
                // keeps the previous value
            }
            if (TextUtils.isEmpty(this.androidId)) {
                this.androidId = "";
            }
            this.deviceId = DeviceUtils.getDeviceId(context);
            this.secondaryDeviceId = DeviceUtils.getSecondaryDeviceId(context);
            ConfigManager.getInstance();
            // The three SdkType values are read with " " as the default and joined in a fixed
            // order before buildSdkInfo receives the combined string.
            String pushInfo = ConfigManager.getSdkValue(SdkType.JPUSH.name(), " ") + "";
            String permInfo = pushInfo + ConfigManager.getSdkValue(SdkType.JANALYTICS.name(), " ") + "";
            this.sdkInfo = CommonUtils.buildSdkInfo(context, permInfo + ConfigManager.getSdkValue(SdkType.JSHARE.name(), " "));
            // These locals feed only CoreConfig and the profile string; this androidId hides the
            // field of the same name.
            String androidId = CommonUtils.getAndroidId(context);
            String imei = CommonUtils.getImei(context);
            String macAddr = CommonUtils.getMacAddress(context, " ");
            String androidId2 = CommonUtils.getStoredId(context, " ");
            String serialNumber = Build.SERIAL;
            // Each missing value becomes a single space so that every slot in the profile stays
            // present.
            if (StringUtils.isEmpty(androidId)) {
                androidId = " ";
            }
            if (StringUtils.isEmpty(imei)) {
                imei = " ";
            }
            if (StringUtils.isEmpty(macAddr)) {
                macAddr = " ";
            }
            if (StringUtils.isEmpty(androidId2)) {
                androidId2 = " ";
            }
            // The serial is also blanked when it equals strings[1], ignoring case.
            if (StringUtils.isEmpty(serialNumber) || strings[1].equalsIgnoreCase(serialNumber)) {
                serialNumber = " ";
            }
            // Runs after the substitutions above, so CoreConfig receives " " rather than an empty
            // value for anything missing.
            CoreConfig.setStoredId(androidId2);
            CoreConfig.setImei(imei);
            CoreConfig.setMacAddress(macAddr);
            // Joins sdkVersion and five identifiers with strings[3] between them; with every
            // identifier missing the result is sdkVersion followed by five separator-plus-space
            // pairs.
            this.deviceProfile = CommonUtils.sdkVersion + strings[3] + androidId + strings[3] + androidId2 + strings[3] + imei + strings[3] + macAddr + strings[3] + serialNumber;
        }
    }

    /**
     * Reads the values stored under the SdkType JPUSH name and key strings[6] and uses only the
     * first one, and only if it is a Byte; otherwise the previous storedFlag, initially 0, is
     * logged and returned.
     */
    public final byte loadStoredFlag(Context context) {
        Object obj = null;
        ArrayList<Object> list = ConfigManager.getInstance().getValues(context, SdkType.JPUSH.name(), 16, strings[6], 1);
        if (list.size() > 0) {
            obj = list.get(0);
        }
        if (obj != null && obj instanceof Byte) {
            this.storedFlag = (Byte) obj;
        }
        Logger.debug(strings[4], strings[5] + this.storedFlag);
        return this.storedFlag;
    }

    public final String getDeviceProfile() {
        return this.deviceProfile;
    }

    public final String getSecondaryDeviceId() {
        return this.secondaryDeviceId;
    }

    // Decodes a string with a position-based XOR mask.
    private static String decode(String value) {
        // XORs each character with a mask picked by its index modulo 5 (90, 86, 58, 58, 11) and
        // interns the result; for example index 7 gives 7 % 5 = 2 and mask 58.
        char[] chars = value.toCharArray();
        int index = 0;
        do {
            int mask;
            switch (index % 5) {
                case 0:
                    mask = 90;
                    break;
                case 1:
                    mask = 86;
                    break;
                case 2:
                    mask = 58;
                    break;
                case 3:
                    mask = 58;
                    break;
                default:
                    mask = 11;
                    break;
            }
            chars[index] = (char) (mask ^ chars[index]);
            index++;
        } while (index < chars.length);
        return new String(chars).intern();
    }

    static {
        // Built once when the class loads, before any method reads the table.
        strings = new String[]{
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode("")
        };
    }
}
