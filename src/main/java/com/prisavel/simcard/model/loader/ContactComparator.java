/*
 * Orders Contact objects for Collections.sort in ContactLoader: the untyped compare casts both
 * arguments to Contact and returns Contact.compareWith, so any other element type throws
 * ClassCastException.
 */
package com.prisavel.simcard.model.loader;

import com.prisavel.simcard.model.Contact;

import java.util.Comparator;

class ContactComparator implements Comparator {
    final ContactLoader loader;

    ContactComparator(ContactLoader contactLoader) {
        loader = contactLoader;
    }

    public int compareContacts(Contact first, Contact second) {
        return first.compareWith(second);
    }

    @Override
    public int compare(Object first, Object second) {
        return compareContacts((Contact) first, (Contact) second);
    }
}
