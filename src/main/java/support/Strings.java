package support;

/**
 * The same trim as ktx.StringUtils, under the name the register and password view models use.
 */
public final class Strings extends ktx.StringUtils {
}
