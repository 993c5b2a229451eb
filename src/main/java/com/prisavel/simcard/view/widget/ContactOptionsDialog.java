/*
 * Dialog of actions for one contact: call, send an SMS, share, or copy to the clipboard. The
 * contact arrives as a Parcelable argument under "arg_contact" and is read in onCreate.
 * onCreateDialog then binds the title and the four click targets. Any click dismisses the dialog
 * and then runs the action matched to the tapped view's id.
 */
package com.prisavel.simcard.view.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.prisavel.simcard.R;
import com.prisavel.simcard.model.Contact;
import com.prisavel.simcard.util.TextCopyUtil;

public class ContactOptionsDialog extends DialogFragment implements View.OnClickListener {

    //============================================================================================//
    //                                                                                            //
    //                                    LIFE CYCLE CALLBACKS                                    //
    //                                                                                            //
    //============================================================================================//

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments contact stays null, and bindViews would then throw on
        // contact.getName().
        if (getArguments() != null) {
            contact = getArguments().getParcelable("arg_contact");
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Inflated with no parent, because the AlertDialog builder attaches the view itself.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_contact, null, false);
        bindViews(view);
        builder.setView(view);
        return builder.create();
    }

    //============================================================================================//
    //                                                                                            //
    //                                          METHODS                                           //
    //                                                                                            //
    //============================================================================================//


    private void bindViews(View view) {
        TextView textTitle = (TextView) view.findViewById(R.id.text_title);
        // The title shows the contact name; the four containers all route to this fragment's
        // onClick.
        textTitle.setText(contact.getName());
        view.findViewById(R.id.container_call).setOnClickListener(this);
        view.findViewById(R.id.container_send_message).setOnClickListener(this);
        view.findViewById(R.id.container_share).setOnClickListener(this);
        view.findViewById(R.id.container_copy_on_clipboard).setOnClickListener(this);
    }


    private void callContact() {
        // ACTION_CALL places the call directly rather than opening the dialer, and on Android it
        // needs the CALL_PHONE permission. Example: number 123 gives the URI tel:123.
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + contact.getNumber()));
        startActivity(callIntent);
    }


    private void sendSms() {
        Intent smsIntent = new Intent(Intent.ACTION_VIEW,
                Uri.fromParts("sms", contact.getNumber(), null));
        startActivity(smsIntent);
    }


    private void shareContact() {
        // Shares "name, number"; example: a name N and number 123 give "N, 123".
        TextCopyUtil.shareText(getActivity(), contact.getName() + ", " + contact.getNumber());
    }


    private void copyContact() {
        TextCopyUtil.copyText(getActivity(), contact.getName() + ", " + contact.getNumber());
        // A toast confirms the copy; sharing shows no such message.
        Toast.makeText(getActivity(), R.string.copy_on_clipboard, Toast.LENGTH_SHORT).show();
    }

    //============================================================================================//
    //                                                                                            //
    //                                       CLICK LISTENERS                                      //
    //                                                                                            //
    //============================================================================================//

    @Override
    public void onClick(View view) {
        // Dismisses first, so every tap closes the dialog, including taps whose id matches no
        // action.
        dismiss();
        switch (view.getId()) {
            case R.id.container_call:
                callContact();
                break;
            case R.id.container_send_message:
                sendSms();
                break;
            case R.id.container_share:
                shareContact();
                break;
            case R.id.container_copy_on_clipboard:
                copyContact();
                break;
            // Unknown ids do nothing beyond the dismiss above.
            default:
                break;
        }
    }

    //============================================================================================//
    //                                                                                            //
    //                                         VARIABLES                                          //
    //                                                                                            //
    //============================================================================================//

    private Contact contact;
}
