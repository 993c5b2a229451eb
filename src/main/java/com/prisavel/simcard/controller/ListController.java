/*
 * Base presenter of a list tab. The constructor shows progress, registers itself as the source's
 * listener and starts the load. onDataLoaded hides progress and shows either the empty message or
 * the rows. showItems records the shown list in items, so onItemClick can map a row position back
 * to its object. Subclasses reach screen and items directly.
 */
package com.prisavel.simcard.controller;

import com.prisavel.simcard.controller.screen.ListScreen;
import com.prisavel.simcard.data.source.ContactCallback;
import com.prisavel.simcard.data.source.ContactSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of a list tab: starts the load at once and shows its result. The screen's views must
 * be bound before it is built.
 */
public abstract class ListController implements ContactCallback {

    ListController(ListScreen screen, ContactSource source) {
        this.screen = screen;
        screen.showProgress();
        // Set before load is called, so a source that delivers at once still finds its listener.
        source.setListener(this);
        source.load();
    }


    /**
     * An empty list shows the empty message, which also makes the host hide the tab's action.
     */
    @Override
    public void onDataLoaded(List list) {
        screen.hideProgress();
        if (list.isEmpty()) {
            screen.showEmpty();
        } else {
            // Routed through showItems so that items always matches what the screen shows.
            showItems(list);
        }
    }


    void showItems(List list) {
        // items must stay the list on screen, because onItemClick indexes it by row position.
        items = list;
        screen.showItems(list);
    }


    /**
     * The position is that of the rows on screen, which may be a filtered part of the data.
     */
    public void onItemClick(int position) {
        // A position outside the shown rows makes List.get throw.
        screen.showItem(items.get(position));
    }

    //============================================================================================//
    //                                                                                            //
    //                                         VARIABLES                                          //
    //                                                                                            //
    //============================================================================================//

    final ListScreen screen;
    List items = new ArrayList();
}
