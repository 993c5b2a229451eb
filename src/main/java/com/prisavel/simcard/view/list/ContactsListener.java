/*
 * Callbacks that the contacts tab's host activity implements, for an empty list and for a
 * submitted search.
 */
package com.prisavel.simcard.view.list;

public interface ContactsListener {

    void onContactsEmpty();


    void onSearchSubmit();
}
