package uni3203b04.dcloud.io.basis.utils;

/**
 * 服务器地址配置。
 * The base address of the app's backend, read from the system property "app.server.url" and
 * defaulting to the backend stand-in on this machine. It has no trailing "/": callers append paths
 * that start with "/". URL classes read it once when they load, so set the property before that.
 */
public class IPConfigurationUtil {
    public static final String KEY_SERVER_URL = "app.server.url";
    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:18765";

    public static String getIp() {
        return System.getProperty(KEY_SERVER_URL, DEFAULT_SERVER_URL);
    }
}
