/*
 * Presenter of the SIM values tab, loaded through SimInfoLoader; share hands the screen the rows
 * last shown so they can be offered as choices.
 */
package com.prisavel.simcard.controller;

import com.prisavel.simcard.controller.screen.ListScreen;
import com.prisavel.simcard.model.loader.SimInfoLoader;

/**
 * Presenter of the SIM values tab, which can share the loaded values.
 */
public class ValuesController extends ListController {

    public ValuesController(ListScreen screen) {
        super(screen, new SimInfoLoader(screen.activityContext()));
    }


    public void share() {
        screen.showSelectionDialog(items);
    }
}
