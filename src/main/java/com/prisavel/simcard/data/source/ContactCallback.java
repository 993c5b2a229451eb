/*
 * Callback through which a ContactSource hands over its loaded list.
 */
package com.prisavel.simcard.data.source;

import java.util.List;

/**
 * Receives what a ContactSource loaded, never null.
 */
public interface ContactCallback {

    void onDataLoaded(List list);
}
