package beta.framework.android.util;

/**
 * Base of the apps' regular-expression holders (patterns and the validators built on them).
 */
public class Regex {
}
