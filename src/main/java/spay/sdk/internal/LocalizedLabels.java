/*
 * Declares a source of a title string and a subtitle string.
 */
package spay.sdk.internal;

public interface LocalizedLabels {

    String getTitle();

    String getSubtitle();

}
