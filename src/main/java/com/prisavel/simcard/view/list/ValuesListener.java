/*
 * Callback that the values tab's host activity implements; it is invoked whenever that tab looks
 * up its empty-list message.
 */
package com.prisavel.simcard.view.list;

public interface ValuesListener {

    void onValuesEmpty();
}
