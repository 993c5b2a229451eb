/*
 * Plain holder for the two strings that one list row shows. BaseListAdapter puts title into
 * text_title and content into text_content. The subclasses' mapItems build it from a contact's
 * name and number, or from a SIM value's name and value.
 */
package com.prisavel.simcard.view.list;

class RowItem {


    RowItem(String title, String content) {
        this.title = title;
        this.content = content;
    }

    //============================================================================================//
    //                                                                                            //
    //                                         VARIABLES                                          //
    //                                                                                            //
    //============================================================================================//

    String title;
    String content;
}
