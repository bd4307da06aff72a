/*
 * Declares no members and is the payload type of LikiResponse and FishkaResponse.
 */
package mobi.renvelin.android.model.response;

public class LikiContentResponse {

}
