/*
 * Robolectric tests of two task forms shown in FragmentHostActivity. Each test types an award and
 * a count, reads the computed cost label, and checks the raw values the form returns through
 * getInputValues. An empty field gives a cost of 0.
 */
package com.melsanex.worthtake.ui.release;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.ui.FragmentHostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J39 the other version's step-2 forms: their costs with the 10% platform fee. */
@RunWith(RobolectricTestRunner.class)
public class TaskFormFragmentsTest {

    /**
     * Sets both fields and reads tv_cost straight away, so every assertion relies on the form
     * updating the cost label as the text changes, with no waiting.
     */
    private static String fill(FragmentHostActivity host, String award, String count) {
        ((EditText) host.findViewById(R.id.et_award)).setText(award);
        ((EditText) host.findViewById(R.id.et_count)).setText(count);
        return ((TextView) host.findViewById(R.id.tv_cost)).getText().toString();
    }

    @Test
    public void normalTaskCostsTenCoinsAPointTimesCountPlusFee() {
        NormalTaskFragment form = new NormalTaskFragment();
        FragmentHostActivity host = FragmentHostActivity.show(form);
        // 3 points become 30 coins, times a count of 4 is 120, and the 10% fee of 12 gives 132.
        assertEquals("132", fill(host, "3", "4"));
        // The award comes back already converted to coins, not as typed.
        assertArrayEquals(new String[]{"30", "4"}, form.getInputValues());
        // A blank count gives 0 rather than an error.
        assertEquals("0", fill(host, "3", ""));
    }

    @Test
    public void redEnvelopeCostsItsTotalPlusFeeAndHintsTheMostEnvelopes() {
        RedEnvelopeTaskFragment form = new RedEnvelopeTaskFragment();
        FragmentHostActivity host = FragmentHostActivity.show(form);
        // A total of 150 plus the 10% fee of 15 gives 165, whatever the count of 2.
        assertEquals("165", fill(host, "150", "2"));
        // The count field's hint states the largest number of envelopes the form allows, 30 here.
        assertEquals("最多可以发30个哦~", ((EditText) host.findViewById(R.id.et_count)).getHint().toString());
        // Unlike the normal form, the award is returned exactly as typed.
        assertArrayEquals(new String[]{"150", "2"}, form.getInputValues());
        assertEquals("0", fill(host, "", "2"));
    }
}
