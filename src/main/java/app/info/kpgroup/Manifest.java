/*
 * Holds the cloud-to-device message permission name as a string constant.
 */
package app.info.kpgroup;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.prgguru.example.permission.C2D_MESSAGE";
    }
}
