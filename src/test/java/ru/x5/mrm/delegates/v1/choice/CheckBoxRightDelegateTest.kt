/*
 * Binds a single CheckBoxRightItem through a ListDelegationAdapter built from the checkbox-right
 * delegate, then checks the resulting row view. It checks the title, the check state and the click
 * callback receiving the item's id. It also checks that the icon is hidden when no image is given.
 */
package ru.x5.mrm.delegates.v1.choice

import android.view.ContextThemeWrapper
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.delegates.R

/** The check box row of the choice lists, bound through a RecyclerView adapter. */
@RunWith(RobolectricTestRunner::class)
class CheckBoxRightDelegateTest {

    /**
     * The Material theme is applied so the row's layout can be inflated with Material widgets.
     */
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar,
    )

    /**
     * Does what a RecyclerView does for one row: it creates a holder for the item's view type and
     * binds it at position 0. The FrameLayout serves only as the parent for inflation.
     */
    private fun bind(item: CheckBoxRightItem, onClick: (Int) -> Unit): RecyclerView.ViewHolder {
        val adapter = ListDelegationAdapter<List<AdapterItem>>(checkboxRightItemDelegate(onClick))
        adapter.items = listOf(item)
        val holder = adapter.createViewHolder(FrameLayout(context), adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        return holder
    }

    @Test
    fun `binds the title and the check and reports the row's id on a click`() {
        var clicked: Int? = null
        // The click callback stores the id it receives, so the test can compare it after the
        // click.
        val holder = bind(CheckBoxRightItem(id = 7, title = "Бакалея", isChecked = true)) { clicked = it }

        val view = holder.itemView
        assertEquals("Бакалея", view.findViewById<TextView>(R.id.nameTv).text.toString())
        assertTrue(view.findViewById<CheckBox>(R.id.checkBoxBtn).isChecked)
        // The click goes to the whole row, not to the check box.
        view.performClick()
        assertEquals(7, clicked)
    }

    @Test
    fun `a row without an image hides the icon`() {
        // No image is passed, so the icon view is expected to be hidden.
        val holder = bind(CheckBoxRightItem(id = 1, title = "Без отдела", isChecked = false)) {}

        assertFalse(holder.itemView.findViewById<android.view.View>(R.id.iconIv).isVisible)
        assertFalse(holder.itemView.findViewById<CheckBox>(R.id.checkBoxBtn).isChecked)
    }
}
