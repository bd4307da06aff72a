package mobi.renvelin.android.model.response;

/**
 * The "errors" object of a result response. No caller reads its contents.
 */
public class Errors {
}
