/*
 * Creates, fills and shows a MessageDialog in one call, optionally recolouring its title and
 * message.
 */
package com.bribeza.driver.utils;

import android.content.Context;

import com.bribeza.driver.presentation.custom.MessageDialog;

public class DialogUtils {

  public static void showMessageDialog(Context context, String title, String description) {
    showMessageDialog(context, title, description, 0, 0);
  }

  public static MessageDialog showMessageDialog(Context context, String title, String description,
                                                int titleColor, int descriptionColor) {
    MessageDialog messageDialog = new MessageDialog(context);
    messageDialog.setTitle(title);
    messageDialog.setMessage(description);
    // Zero means keep the dialog's default colour, so the short overload passes 0 for both and
    // leaves the defaults in place.
    if (titleColor != 0) messageDialog.setTitleColor(titleColor);
    if (descriptionColor != 0) messageDialog.setMessageColor(descriptionColor);
    messageDialog.show();
    return messageDialog;
  }
}
