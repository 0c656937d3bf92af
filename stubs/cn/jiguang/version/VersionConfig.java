// Stand-in for the push SDK's version constants.
package cn.jiguang.version;

public class VersionConfig {
    public static final String VERSION_NAME = "1.0.0";
    public static final int VERSION_CODE = 100;
}
