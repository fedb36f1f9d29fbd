/*
 * Builds its screen from a layout, finds its views by resource name through ResourseUtil instead
 * of generated R.id constants, and shows one of two text views. Every view reference, the chosen
 * id and the context are kept in static fields set during onCreate. id() depends on sContext, so
 * onCreate assigns it before initView runs.
 */
package com.util.game.PrivacyDetail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evreren.paperclip.R;

/**
 * Screen showing either the privacy policy or the usage agreement, chosen by the intent's
 * agreementid extra (1 when absent), and closed by its confirm button.
 */
public class ZdJoyPolicyDetails extends Activity implements View.OnClickListener {

    private static TextView privacy_policy_content_content, privacy_policy_agreement_content, common_title_text;
    private static Button b_sure;
    private static int agreementid;
    private static Activity instance;
    private static Context sContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        instance = this;
        // A missing extra gives 1, the privacy policy case in initView.
        agreementid = getIntent().getIntExtra("agreementid", 1);

        setContentView(R.layout.zd_joy_privacy_detaills);

        initView();
    }

    @Override
    public void onClick(View v) {
        // Looks up the button id by name again on each click and compares it with the clicked
        // view's id.
        if (v.getId() == id("b_sure")) {
            finish();
        }
    }

    private void initView() {
        // ------------------------------------------------------------
        // 隐私政策,使用协议
        // ------------------------------------------------------------
        privacy_policy_agreement_content = findViewById(id("privacy_policy_agreement_content"));
        privacy_policy_content_content = findViewById(id("privacy_policy_content_content"));
        common_title_text = findViewById(id("common_title_text"));

        // getIdentifier returns 0 for an unknown name. findViewById(0) then returns null, and the
        // setOnClickListener call on the next line would throw.
        b_sure = findViewById(id("b_sure"));
        b_sure.setOnClickListener(this);

        Log.e("ZdJoyPolicyDetails", String.valueOf(agreementid));
        // Only 1 and 2 set the title and swap visibility. Any other value leaves the title and
        // both text views as the layout defines them. INVISIBLE hides a view but keeps its layout
        // space.
        if (agreementid == 1) {
            common_title_text.setText(R.string.com_zdjoy_pivacy_policy_string);
            privacy_policy_agreement_content.setVisibility(View.INVISIBLE);
            privacy_policy_content_content.setVisibility(View.VISIBLE);
        } else if (agreementid == 2) {
            common_title_text.setText(R.string.com_zdjoy_agreement_string);
            privacy_policy_agreement_content.setVisibility(View.VISIBLE);
            privacy_policy_content_content.setVisibility(View.INVISIBLE);
        }
    }

    protected static int id(String value) {
        // Returns -1 while sContext is still null, which is before onCreate has run.
        return ResourseUtil.getResource(sContext, "id", value);
    }

}
