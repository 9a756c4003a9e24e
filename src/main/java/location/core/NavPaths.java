/*
 * Holds the navigation data directory, computed once at class load.
 */
package location.core;

import java.io.File;

public class NavPaths {

    public static final String navDataDir = AppContext.get().getExternalFilesDir("data") + File.separator +  "n_l";
}
