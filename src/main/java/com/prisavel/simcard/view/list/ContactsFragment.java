/*
 * Contacts tab. It shows each Contact as a row of name and number, opens an options dialog for the
 * tapped contact, and forwards search text to a ContactsController. The host activity must
 * implement ContactsListener. That listener is captured in onAttach, cleared in onDetach, and told
 * when the list is empty or a search is submitted.
 */
package com.prisavel.simcard.view.list;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.SearchView;

import com.prisavel.simcard.R;
import com.prisavel.simcard.controller.ContactsController;
import com.prisavel.simcard.controller.ListController;
import com.prisavel.simcard.model.Contact;
import com.prisavel.simcard.view.widget.ContactOptionsDialog;

import java.util.ArrayList;
import java.util.List;

public class ContactsFragment extends BaseListFragment implements SearchView.OnQueryTextListener {

    public static ContactsFragment newInstance() {
        return new ContactsFragment();
    }


    @Override
    public void showSelectionDialog(List list) {

    }


    public void showContactDialog(Contact contact) {
        ContactOptionsDialog contactOptionsDialog = new ContactOptionsDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_contact", contact);
        contactOptionsDialog.setArguments(bundle);
        // The dialog reads the contact back from "arg_contact" in its onCreate; showing it through
        // the child fragment manager ties it to this fragment.
        contactOptionsDialog.show(getChildFragmentManager(), "");
    }


    @Override
    public void showItem(Object object) {
        showContactDialog((Contact) object);
    }



    @Override
    public List mapItems(List originalList) {
        List arrayList = new ArrayList(originalList.size());
        // Each element must be a Contact, or the cast throws ClassCastException; the output keeps
        // the input's order and size.
        for (Object object : originalList) {
            Contact contact = (Contact) object;
            RowItem rowItem = new RowItem(contact.getName(), contact.getNumber());
            arrayList.add(rowItem);
        }
        return arrayList;
    }


    @Override
    public void createPresenter() {
        controller = new ContactsController(this);
    }


    @Override
    public ListController getPresenter() {
        return controller;
    }


    @Override
    public int getEmptyMessageRes() {
        // Side effect: this calls the host listener, so it must only run while attached, when
        // listener is set.
        listener.onContactsEmpty();
        return R.string.not_contacts;
    }


    @Override
    public int getItemLayoutRes() {
        return R.layout.item_list1;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the activity does not implement ContactsListener.
        listener = (ContactsListener) activity;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }


    @Override
    public boolean onQueryTextChange(String newText) {
        controller.search(newText);
        // Returning false leaves the text change to SearchView's default handling, while returning
        // true on submit marks the submission as handled here.
        return false;
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        listener.onSearchSubmit();
        return true;
    }

    //============================================================================================//
    //                                                                                            //
    //                                         VARIABLES                                          //
    //                                                                                            //
    //============================================================================================//

    private ContactsController controller;
    private ContactsListener listener;
    private static final String TAG = "TAG_" + ContactsFragment.class.getName();
}
