/*
 * Checks the generated view bindings of three title-bar layouts under Robolectric. Each layout
 * inflates with its expected caption text, and binding a layout that lacks a required view fails
 * with a NullPointerException that names the missing id.
 */
package com.fendania.mops3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;

import com.fendania.mops3.databinding.CustomTitleBarBinding;
import com.fendania.mops3.databinding.CustomTitleBarSimpleBinding;
import com.fendania.mops3.databinding.ReportTitleBarBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void titleBarsInflateTheirLayouts() {
        // Both close-button layouts use the same caption resource, so one lookup serves both
        // assertions.
        String zamknij = context.getString(R.string.caption_ZAMKNIJ);
        assertEquals(zamknij, CustomTitleBarBinding.inflate(inflater).closeButtonCaption.getText().toString());
        assertEquals(zamknij, CustomTitleBarSimpleBinding.inflate(inflater).closeButtonCaption.getText().toString());
        assertEquals(context.getString(R.string.caption_OPCJE),
                ReportTitleBarBinding.inflate(inflater).opcjeButtonCaption.getText().toString());
    }

    @Test
    public void bindNamesTheMissingView() {
        // The simple title bar has no opcjeButtonCaption view, so bind on its root cannot find
        // that id. Only the message's ending is checked, which leaves out the package prefix of
        // the resource name.
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> CustomTitleBarBinding.bind(CustomTitleBarSimpleBinding.inflate(inflater).getRoot()));
        assertTrue(e.getMessage(), e.getMessage().endsWith(":id/opcjeButtonCaption"));
    }
}
