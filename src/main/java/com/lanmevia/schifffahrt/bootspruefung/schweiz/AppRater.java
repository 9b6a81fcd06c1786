/*
 * Decides on each app launch whether to ask the user for a store rating, using a launch counter
 * and two flags kept in the "appraterNew" preferences. app_launched increments and saves the
 * counter, then shows the dialog once a threshold is reached. The dialog's buttons write back
 * through the same editor to reset the counter or set a flag. Those writes decide whether the next
 * prompt comes after 10 launches, after 40 launches, or never.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

public class AppRater {
    /**
     * Launch count that triggers the first prompt, and each prompt after "Später erinnern".
     */
    private final static int LAUNCH_UNTIL_PROMPT = 10;
    /**
     * Launch count that triggers a prompt once the user has chosen "Nein danke".
     */
    private final static int LAUNCH_REMIND_LATER_PROMPT = 40;
    private final static String APP_PNAME = "com.lanmevia.schifffahrt.bootspruefung.schweiz";

    public static void app_launched(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("appraterNew", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();

        // increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        // The count is saved before the flags are checked, so every call counts, even when no
        // dialog follows.
        editor.putLong("launch_count", launch_count);

        // Commit changes
        editor.commit();
        // Only the rate button sets this flag, which ends prompting permanently.
        if (prefs.getBoolean("neverShow", false)) {
            return;
        }

        if (prefs.getBoolean("dontshowagain", false)) {
            //after they said don't show again happily do nothing (we wait till 40 app launches
            //and then again ask them to reate the app)
            if (launch_count >= LAUNCH_REMIND_LATER_PROMPT) {
                showRateDialog(mContext, editor);
                // The dialog does not block, so the counter is set to 40 right away. If the dialog
                // is closed without a button, the next launch counts 41 and prompts again. A
                // button press resets the counter to 0, which restarts the 40-launch wait.
                editor.putLong("launch_count", LAUNCH_REMIND_LATER_PROMPT);
                editor.commit();
            }
        } else if (launch_count >= LAUNCH_UNTIL_PROMPT) {
            showRateDialog(mContext, editor);
        }

    }


    public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        alert.setTitle("App bewerten");
        alert.setIcon(R.drawable.icon_blue);
        alert.setMessage("\"Wir hoffen sehr dass Ihnen die App gefällt und versuchen diese immer weiter zu verbessern und mit neuen Funktionen auszubauen. Es würde uns sehr freuen, wenn Sie uns positiv bewerten und uns damit helfen. Herzlichen Dank für Ihre Unterstützung.\"");
        alert.setPositiveButton("Jetzt bewerten", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Opens the app's store listing through the market: scheme, built from APP_PNAME.
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PNAME)));
                if (editor!= null){
                    editor.putBoolean("neverShow", true);
                    editor.commit();
                }

                dialog.dismiss();
            }
        });

        alert.setNegativeButton("Später erinnern", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Resets only the counter and leaves the flags as they are, so the next prompt
                // uses whichever threshold currently applies.
                editor.putLong("launch_count", 0);
                // Commit changes
                editor.commit();
            }
        });

        alert.setNeutralButton("Nein danke", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (editor != null) {
                    // Resetting the counter together with this flag means the next prompt comes
                    // after 40 more launches, not 10.
                    editor.putBoolean("dontshowagain", true);
                    editor.putLong("launch_count", 0);
                    // Commit changes
                    editor.commit();
                }
                dialog.dismiss();
            }
        });

        alert.create().show();
    }
}
