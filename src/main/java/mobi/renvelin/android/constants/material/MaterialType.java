/*
 * Enumerates the three kinds of material: test, presentation and video.
 */
package mobi.renvelin.android.constants.material;

public enum MaterialType {
    TEST,
    PRESENTATION,
    VIDEO
}
