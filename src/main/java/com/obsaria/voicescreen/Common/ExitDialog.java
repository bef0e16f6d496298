package com.obsaria.voicescreen.Common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Asks whether to leave the app; yes finishes the activity that shows it, no only closes the dialog.
 */
public class ExitDialog extends AlertDialog {

    /**
     * Only builds the dialog; the caller shows it, and the activity must outlive it since it is
     * the dialog's context.
     */
    public ExitDialog(final Activity activity) {
        super(activity);
        setMessage("Do you want to exit?");
        setButton(BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                activity.finish();
            }
        });
        setButton(BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dismiss();
            }
        });
    }
}
