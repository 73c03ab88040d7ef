/*
 * A Robolectric test checks that the ids in the legacy R classes resolve in the built resource
 * table. It looks up a string, a formatted string, a dimension, a pair of colours, a theme
 * attribute and two view bindings, and compares each against its expected value.
 */
package ru.x5.mrm.resources

import android.content.Context
import android.graphics.Color
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ids that the legacy R classes give reach their resources in the table that aapt built. */
@RunWith(RobolectricTestRunner::class)
class LegacyResourcesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun pinnedIdsResolveToTheirValues() {
        val res = context.resources
        // getResourceName gives package:type/name, so cutting at the colon leaves only type/name
        // to compare.
        assertEquals("string/sum", res.getResourceName(R.string.sum).substringAfter(':'))
        assertEquals("Plu 42", res.getString(R.string.plu, "42"))
        // getDimension gives pixels, so a 4dp dimension is 4 times the density, for example 8 px
        // at density 2.
        assertEquals(4 * res.displayMetrics.density, res.getDimension(R.dimen.default_margin_padding_half), 0.01f)
        val text = Color.luminance(context.getColor(R.color.textPrimary))
        val background = Color.luminance(context.getColor(R.color.background))
        // This is the contrast ratio with background taken as the lighter colour; a light text on
        // a dark background gives a ratio below 1 and fails.
        assertTrue("text $text on background $background", (background + 0.05) / (text + 0.05) > 4.5)
    }

    @Test
    fun themeAttributeReadThroughTheTreeAttrId() {
        // attr ids live on type 1 (aapt v1 takes attrs nowhere else): R.attr of the tree must still find them
        val theme = ContextThemeWrapper(context, R.style.AppThemeV1).theme
        val a = theme.obtainStyledAttributes(intArrayOf(R.attr.footerButtonV1_Primary))
        // getResourceId returns the default 0 when the theme does not resolve the attribute, so
        // that case fails here.
        assertEquals(R.style.ButtonFooterV1_Button_Primary, a.getResourceId(0, 0))
        a.recycle()
    }

    @Test
    fun viewFilterItemServesBothItsBindings() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme))
        val dialogRow = ru.x5.mrm.filterDialog.databinding.ViewFilterItemBinding.inflate(inflater)
        // Two binding classes from different packages inflate a layout of the same name; both must
        // find their own ids.
        val chip = ru.x5.mrm.core.databinding.ViewFilterItemBinding.inflate(inflater)
        assertEquals(ru.x5.mrm.filterDialog.R.id.titleTv, dialogRow.titleTv.id)
        assertEquals(ru.x5.mrm.core.R.id.deleteButtonIv, chip.deleteButtonIv.id)
        assertEquals(chip.root.javaClass, dialogRow.root.javaClass)
    }
}
