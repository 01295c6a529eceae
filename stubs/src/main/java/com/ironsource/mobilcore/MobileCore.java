// Stand-in for the ad SDK, which no registry serves: only the member that Main names.
package com.ironsource.mobilcore;

public class MobileCore {
    public enum AD_UNIT_SHOW_TRIGGER { APP_EXIT }
}
