package endpoints;

/**
 * The push server's endpoints, built from string/hipushcoresdk_app_server_url when the app sets up
 * the push SDK.
 */
public final class PushEndpoints {
    public static String registerUrl;
    public static String notSentMessagesUrl;
}
