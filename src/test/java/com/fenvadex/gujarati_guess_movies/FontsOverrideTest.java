/*
 * Checks the effect of FontsOverride under Robolectric: the started application has already
 * swapped MONOSPACE for the asset font, and a missing asset throws while leaving the replaced
 * typeface field untouched.
 */
package com.fenvadex.gujarati_guess_movies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontsOverrideTest {

    Context app = RuntimeEnvironment.getApplication();

    @Test
    public void theAppStartsWithTheFontAssetAsMonospace() {
        assertEquals(Typeface.createFromAsset(app.getAssets(), "fonts/DejaVuSans.ttf"), Typeface.MONOSPACE);
    }

    @Test
    public void aMissingAssetFailsBeforeTypefaceIsTouched() {
        Typeface serif = Typeface.SERIF;
        assertThrows(RuntimeException.class, () -> FontsOverride.setDefaultFont(app, "SERIF", "fonts/missing.ttf"));
        // assertSame checks identity, so SERIF must still be the very object it was before the
        // failed call.
        assertSame(serif, Typeface.SERIF);
    }
}
