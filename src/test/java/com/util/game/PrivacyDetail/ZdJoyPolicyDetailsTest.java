/*
 * Checks the privacy screen and ResourseUtil.getResource. With no extra, the screen titles and
 * shows the policy text; agreementid 2 swaps it to the agreement text. The sure button finishes
 * the activity.
 */
package com.util.game.PrivacyDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evreren.paperclip.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZdJoyPolicyDetailsTest {

    @Test
    public void showsThePolicyAndClosesOnSure() {
        ZdJoyPolicyDetails screen = Robolectric.buildActivity(ZdJoyPolicyDetails.class).setup().get();
        assertEquals("隐私政策", ((TextView) screen.findViewById(R.id.common_title_text)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.privacy_policy_content_content).getVisibility());
        // The other text is INVISIBLE, not GONE, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.privacy_policy_agreement_content).getVisibility());
        screen.findViewById(R.id.b_sure).performClick();
        // Only isFinishing can be checked here, since the controller is never stepped through
        // destroy.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void showsTheAgreementWhenAskedFor() {
        // agreementid 2 selects the agreement; without the extra the policy shows.
        Intent intent = new Intent().putExtra("agreementid", 2);
        ZdJoyPolicyDetails screen = Robolectric.buildActivity(ZdJoyPolicyDetails.class, intent).setup().get();
        assertEquals("用户协议", ((TextView) screen.findViewById(R.id.common_title_text)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.privacy_policy_agreement_content).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.privacy_policy_content_content).getVisibility());
    }

    @Test
    public void getResourceGivesMinusOneWithoutContextOrTypeAndZeroForAnUnknownName() {
        // No setup() call: getResource needs only a Context, not the inflated layout.
        ZdJoyPolicyDetails screen = Robolectric.buildActivity(ZdJoyPolicyDetails.class).get();
        assertEquals(-1, ResourseUtil.getResource(null, "id", "b_sure"));
        // A null context or a null type gives -1 before any lookup takes place.
        assertEquals(-1, ResourseUtil.getResource(screen, null, "b_sure"));
        // A name with no resource gives 0 rather than -1, so a caller must treat both values as
        // failure.
        assertEquals(0, ResourseUtil.getResource(screen, "id", "no_such_view"));
    }
}
