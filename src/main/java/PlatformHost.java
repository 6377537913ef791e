import javax.microedition.io.ConnectionNotFoundException;

/**
 * PlatformHost - Platform request host
 */
public interface PlatformHost {
    boolean platformRequest(String url) throws ConnectionNotFoundException;
}
