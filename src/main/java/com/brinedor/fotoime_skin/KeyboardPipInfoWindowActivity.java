/*
 * Shows a prompt as a dialog over an activity that sets no content of its own, offering to open a
 * store listing or decline, and logs which choice was made. The activity's lifetime is tied to the
 * dialog: dismissing the dialog, including by a touch outside it, finishes the activity.
 * Destroying the activity dismisses the dialog if it is still showing.
 */
package com.brinedor.fotoime_skin;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.brinedor.keyboard.batman.R;
import com.brinedor.plugin.util.Analytics;
import com.brinedor.plugin.util.PluginConstants;

public class KeyboardPipInfoWindowActivity extends Activity implements View.OnClickListener
{
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Inflated with no parent because the view becomes the dialog's content, not the
        // activity's.
        View view = LayoutInflater.from(this).inflate(R.layout.foto_keyboard_pip, null);
        Button getBtn = (Button) view.findViewById(R.id.foto_keyboard_pip_get_it_now);
        Button notNowBtn = (Button) view.findViewById(R.id.foto_keyboard_pip_not_now);
        getBtn.setOnClickListener(this);
        notNowBtn.setOnClickListener(this);


        dialog = new Dialog(this, R.style.customDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // Without this listener, closing the dialog would leave an open activity with nothing of
        // its own on screen.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                KeyboardPipInfoWindowActivity.this.finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Both branches finish the activity and log an event built from the shared
            // PluginConstants prefix; only this one also opens the store page for the given
            // package name.
            case R.id.foto_keyboard_pip_get_it_now:
                finish();
                Analytics.openGooglePlay(KeyboardPipInfoWindowActivity.this, "com.emoji.input.gif.theme.keyboard");
                Analytics.logEvent(PluginConstants.EVENT_PREFIX + "GO_GOOGLEPLAY_DOWNLOAD");
                break;
            case R.id.foto_keyboard_pip_not_now:
                finish();
                Analytics.logEvent(PluginConstants.EVENT_PREFIX + "CANCEL_GOOGLEPLAY_DOWNLOAD");
                break;
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        try
        {
            if (dialog != null && dialog.isShowing())
            {
                dialog.dismiss();
            }

        } catch (Exception e) { }

    }

}
