package com.jalnetec.art.ui.home.mine.publish;

/**
 * Edits the further details of an artwork being published or edited. The text comes in under
 * "data" and goes back under "data" with result code 400.
 */
public class EditMoreInfoActivity extends EditIntroActivity {
    public EditMoreInfoActivity() {
        title = "更多信息";
        resultCode = 400;
    }
}
