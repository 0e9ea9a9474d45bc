/*
 * Enumerates configuration settings, each constant carrying its camel-case key string, which
 * getValue returns.
 */
package cn.lanmerix.soloauto.util;

public enum ConfigInfo {
    HOME_DIR("homeDir"),
    OTHER_FILES("otherFiles"),
    START_COMMAND("startCommand"),
    VERSION("version"),
    INTERVAL("interval"),
    TIME_OUT("timeOut"),
    LATEST_URL("latestUrl");

    /**
     * Assigned only by the constructor; nothing in the enum reassigns it.
     */
    private String value;

    ConfigInfo(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
