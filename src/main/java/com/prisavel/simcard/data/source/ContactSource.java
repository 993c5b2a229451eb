/*
 * Background loader; a presenter sets its listener first, then calls load.
 */
package com.prisavel.simcard.data.source;

/**
 * Loads a list in the background and hands it to its listener on the main thread.
 */
public interface ContactSource {

    void load();


    void setListener(ContactCallback listener);
}
