/*
 * The setters only store the title, message and call listener, and onCreate reads them once when
 * it builds the content. onCreate inflates a custom layout, fills the two texts and wires OK to
 * close the dialog. The call button closes it first and then invokes the listener if one is set.
 */
package com.bribeza.driver.presentation.custom;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bribeza.driver.R;

/**
 * Error dialog for an account that is not active yet, with a button to call support beside OK.
 * Set every field before the first show, as with MessageDialog.
 */
public class UserNotActivatedDialog extends AlertDialog {

    private String title;
    private String message;
    /**
     * May be null, in which case the call button only closes the dialog.
     */
    private View.OnClickListener onCallClickListener;

    public UserNotActivatedDialog(@NonNull Context context) {
        // Theme id 0 makes AlertDialog resolve its alert dialog theme from the context.
        super(context, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_user_not_activated, null);
        // The custom view replaces AlertDialog's own title and button layout, so the framework's
        // title and buttons are not used.
        setContentView(view);
        // Back presses and taps outside the dialog do nothing, so only the two buttons close it.
        setCancelable(false);

        ((TextView) view.findViewById(R.id.titleTextView)).setText(title);
        ((TextView) view.findViewById(R.id.messageTextView)).setText(message);
        view.findViewById(R.id.okTextView).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.callTextView).setOnClickListener(v -> {
            // Dismissing first means the listener runs while the dialog is already closing, for
            // example while it starts a phone call.
            dismiss();
            if (onCallClickListener != null)
                onCallClickListener.onClick(v);
        });
    }

    /**
     * This String overload only stores the value and never calls the framework
     * setTitle(CharSequence), so a call after onCreate has no visible effect.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Only stores the text, which onCreate reads the first time the dialog is shown.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public void setOnCallClickListener(View.OnClickListener onCallClickListener) {
        this.onCallClickListener = onCallClickListener;
    }
}
