/*
 * Keeps app settings in the default SharedPreferences behind one shared instance: a first-run
 * flag, a stored device identifier string and a registration id. Each setter commits at once, so
 * the value is written before the call returns.
 */
package app.info.kpgroup;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Singleton which handles all the action related to SharedPreference
 */
public class Settings {
    private SharedPreferences pref = null;
    /**
     * Built from the context of the first getInstance call; contexts given to later calls are
     * ignored.
     */
    private static Settings store = null;
    private String IS_FIRST = "isFirstTime";
    private String IS_IMEI = "is_imei";
    private String REG_ID = "reg_id";

    private Settings(Context context) {
        this.pref = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Method to instantiate the class
     **/
    public static Settings getInstance(Context context) {
        if (Settings.store == null) {
            Settings.store = new Settings(context);
        }
        return Settings.store;
    }

    public void setISFirst(boolean val) {
        this.pref.edit().putBoolean(IS_FIRST, val).commit();
    }

    public boolean getISFirst() {
        // Reads true until setISFirst stores a different value.
        return this.pref.getBoolean(IS_FIRST, true);
    }

    public void setIsIMEI(String val) {
        this.pref.edit().putString(IS_IMEI, val).commit();
    }

    public String getIsIMEI() {
        // The string getters return empty text when nothing has been saved.
        return this.pref.getString(IS_IMEI, "");
    }

    public void setRegId(String val) {
        this.pref.edit().putString(REG_ID, val).commit();
    }

    public String getRegId() {
        return this.pref.getString(REG_ID, "");
    }
}
