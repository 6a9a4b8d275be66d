/*
 * A non-cancelable alert dialog that shows a title, a message and a single OK button from a custom
 * layout. The setters only store values in fields, and onCreate reads them when the dialog is
 * first created, so they must be called before the dialog is shown. Tapping OK dismisses the
 * dialog and then calls the optional listener.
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

public class MessageDialog extends AlertDialog {

    private String title;
    private String message;
    /**
     * A color int where 0 means "keep the layout's color", so fully transparent black (0) can't be
     * picked; the same holds for messageColor.
     */
    private int titleColor;
    private int messageColor;
    private View.OnClickListener onOkClickListener;

    public MessageDialog(@NonNull Context context) {
        super(context, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_message, null);
        setContentView(view);
        // The back key and touches outside don't close the dialog, so the OK button is the only
        // way out.
        setCancelable(false);

        TextView titleTextView = (TextView) view.findViewById(R.id.titleTextView);
        titleTextView.setText(title);
        if (titleColor != 0)
            titleTextView.setTextColor(titleColor);

        TextView messageTextView = (TextView) view.findViewById(R.id.messageTextView);
        messageTextView.setText(message);
        if (messageColor != 0)
            messageTextView.setTextColor(messageColor);

        TextView okTextView = (TextView) view.findViewById(R.id.okTextView);
        // dismiss() runs before the listener, so the listener always runs with the dialog already
        // closed.
        okTextView.setOnClickListener(v -> {
            dismiss();
            if (onOkClickListener != null)
                onOkClickListener.onClick(v);
        });
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOnOkClickListener(View.OnClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setMessageColor(int messageColor) {
        this.messageColor = messageColor;
    }
}
