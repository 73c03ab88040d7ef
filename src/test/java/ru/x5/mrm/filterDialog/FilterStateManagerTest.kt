/*
 * Exercises FilterStateManager alone, with real string resources from the Robolectric application
 * context and no Koin or database. Each test builds the employees filter from its default params,
 * calls createItems, and reads state.filterList. updateItems(isCheck, position) then changes one
 * row at a time. Row 0 is the select-all row: setting it sets every row, and unchecking an
 * ordinary row clears it too.
 */
package ru.x5.mrm.filterDialog

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.filterDialog.domain.model.Filter
import ru.x5.mrm.filterDialog.domain.model.FilterItemType
import ru.x5.mrm.filterDialog.domain.model.FilterType
import ru.x5.mrm.filterDialog.ui.model.FilterStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegateImpl

/** The filter dialog's list: its rows from a filter, and what a tap on a row selects. */
@RunWith(RobolectricTestRunner::class)
class FilterStateManagerTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * The manager gets real resources through the context, so row titles can be compared with
     * getString.
     */
    private val stateManager = FilterStateManager(ResourceDelegateImpl(context))

    /**
     * Each test builds a fresh filter from the EMPLOYEES id and that type's default params.
     */
    private fun employeesFilter() = Filter(
        FilterType.EMPLOYEES.id,
        FilterItemType.getDefaultParams(FilterType.EMPLOYEES.id),
    )

    /**
     * The !! fails the test if createItems produced no list.
     */
    private fun checks() = stateManager.state.filterList!!.map { it.isCheck }

    @Test
    fun `rows follow the filter's items with their titles`() {
        stateManager.createItems(employeesFilter())

        val rows = stateManager.state.filterList!!
        // Row ids equal the default items' itemIds, in the same order.
        assertEquals(FilterItemType.getDefaultParams(FilterType.EMPLOYEES.id).items.map { it.itemId }, rows.map { it.id })
        assertEquals(context.getString(R.string.all_employees), rows.first().title)
        assertTrue(rows.first().isSelectAll)
    }

    @Test
    fun `unchecking select all unchecks every row and checking it checks them again`() {
        stateManager.createItems(employeesFilter())

        // Position 0 is the select-all row, as the first test shows.
        stateManager.updateItems(isCheck = false, position = 0)
        assertTrue(checks().none { it })

        stateManager.updateItems(isCheck = true, position = 0)
        assertTrue(checks().all { it })
    }

    @Test
    fun `select all follows the ordinary rows`() {
        stateManager.createItems(employeesFilter())
        val last = stateManager.state.filterList!!.lastIndex

        stateManager.updateItems(isCheck = false, position = last)
        // Unchecking one ordinary row also clears select-all.
        assertEquals(false, checks()[0])
        assertEquals(false, checks()[last])

        stateManager.updateItems(isCheck = true, position = last)
        // Rechecking the only unchecked row sets select-all again.
        assertEquals(true, checks()[0])
    }
}
