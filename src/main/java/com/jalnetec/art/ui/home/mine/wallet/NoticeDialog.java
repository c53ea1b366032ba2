/*
 * A dialog that shows the notice_dialog layout, ignores touches outside it, and closes when its
 * confirm button is pressed.
 */
package com.jalnetec.art.ui.home.mine.wallet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.jalnetec.art.R;
import com.jalnetec.lib.view.BoraxRoundButton;

public class NoticeDialog extends Dialog {

    BoraxRoundButton confirmBtn;

    public NoticeDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    public NoticeDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_dialog);
        // Only outside touches are turned off here, so the back key still cancels the dialog.
        setCanceledOnTouchOutside(false);


        confirmBtn = findViewById(R.id.confirm_btn);


        // dismiss is the button's only action, and nothing is reported back to the code that
        // showed the dialog.
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }
}
