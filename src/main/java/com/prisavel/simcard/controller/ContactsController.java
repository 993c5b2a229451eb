/*
 * Presenter of the contacts tab, built on ListController. The constructor starts a ContactLoader.
 * onDataLoaded keeps the full list before the base class shows it, and search filters that kept
 * list and shows the matches through the base class's showItems. A search made before the load
 * finishes filters an empty list and shows no rows.
 */
package com.prisavel.simcard.controller;

import com.prisavel.simcard.controller.screen.ListScreen;
import com.prisavel.simcard.model.Contact;
import com.prisavel.simcard.model.loader.ContactLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Presenter of the contacts tab, which it can narrow by a search text.
 */
public class ContactsController extends ListController {

    public ContactsController(ListScreen screen) {
        super(screen, new ContactLoader(screen.activityContext()));
    }


    @Override
    public void onDataLoaded(List list) {
        // Kept apart from the base class's items, which search replaces with the filtered rows, so
        // that each search starts again from every contact.
        contacts = list;
        super.onDataLoaded(list);
    }


    /**
     * Shows the contacts whose name, ignoring case, or number contains the text. No match shows no
     * rows rather than the empty message, which would hide the search for good.
     */
    public void search(String text) {
        // The text must not be null. The query is lowered once here and each name is lowered in
        // the loop, so "O" matches "carol" as "o".
        String query = text.toLowerCase(Locale.getDefault());
        List found = new ArrayList();
        for (Object object : contacts) {
            Contact contact = (Contact) object;
            // Only the name is lowered; the number is matched as it is, so a query of "78" finds
            // "789".
            if (contact.getName().toLowerCase(Locale.getDefault()).contains(query) || contact.getNumber().contains(query)) {
                found.add(contact);
            }
        }
        // Goes through showItems, which also resets items, so that row positions in onItemClick
        // refer to the filtered rows.
        showItems(found);
    }

    //============================================================================================//
    //                                                                                            //
    //                                         VARIABLES                                          //
    //                                                                                            //
    //============================================================================================//

    private List contacts = new ArrayList();
}
