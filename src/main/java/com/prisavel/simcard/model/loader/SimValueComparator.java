/*
 * Orders SIMValue rows for Collections.sort in SimInfoLoader: compare casts both arguments to
 * SIMValue and returns SIMValue.compareWith, so the list order is defined entirely by that method.
 */
package com.prisavel.simcard.model.loader;

import com.prisavel.simcard.model.SIMValue;

import java.util.Comparator;

class SimValueComparator implements Comparator {
    final SimInfoLoader loader;

    SimValueComparator(SimInfoLoader simInfoLoader) {
        loader = simInfoLoader;
    }

    public int compareValues(SIMValue first, SIMValue second) {
        return first.compareWith(second);
    }

    @Override
    public int compare(Object first, Object second) {
        return compareValues((SIMValue) first, (SIMValue) second);
    }
}
