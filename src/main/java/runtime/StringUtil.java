package runtime;

/**
 * The same trim as ktx.StringUtils, under the name the forgot-password binding uses.
 */
public final class StringUtil extends ktx.StringUtils {
}
