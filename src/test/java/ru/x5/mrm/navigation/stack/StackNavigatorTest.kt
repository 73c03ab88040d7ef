/*
 * Tests `StackNavigator` on a stack that starts with the single screen "list". `Screen` and
 * `Sheet` are minimal parcelable nodes that compare by name, so expected stacks can be written as
 * plain values. JUnit makes a new test instance for each test, so each test gets a fresh navigator
 * and a zero `emptied` counter. It checks the entries' nodes after each operation and how many
 * times `onEmptyStack` ran.
 */
package ru.x5.mrm.navigation.stack

import android.os.Parcel
import androidx.compose.runtime.Composable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.navigation.core.navhost.asNavHostEntry
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.mrm.navigation.result.NavigatorResultManager
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.navigation.transition.NodeTransition

/** The screen stack: pushing and popping screens, and the one bottom sheet over them. */
@RunWith(RobolectricTestRunner::class)
class StackNavigatorTest {

    /**
     * Data class equality by name lets `assertEquals` compare nodes directly; parceling writes
     * nothing because nothing here parcels them.
     */
    private data class Screen(val name: String) : NavigationNode {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = Unit
    }

    private data class Sheet(val name: String) : BottomSheet {
        override val options: BottomSheetOptions? = null
        @Composable
        override fun Content() = Unit
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = Unit
    }

    /**
     * Counts calls of `onEmptyStack`; it starts at 0 for every test.
     */
    private var emptied = 0

    /**
     * No transitions are configured, so every change uses `NodeTransition.None`.
     */
    private val navigator = StackNavigator(
        initialEntries = listOf(Screen("list").asNavHostEntry()),
        defaultTransition = NodeTransition.None,
        transitions = mutableMapOf(),
        resultManager = NavigatorResultManager(),
        onEmptyStack = { emptied++ },
    )

    /**
     * Maps the entries to bare nodes so stacks can be compared with lists of `Screen` and `Sheet`
     * values.
     */
    private fun nodes() = navigator.entries.map { it.node }

    @Test
    fun `push puts a screen on top and pop takes it off again`() {
        navigator.push(Screen("detail"))
        assertEquals(Screen("detail"), navigator.currentEntry?.node)

        assertTrue(navigator.pop())
        assertEquals(listOf(Screen("list")), nodes())
        assertEquals(0, emptied)
    }

    @Test
    fun `pop on the last screen keeps it and reports the empty stack`() {
        // With one entry left, `pop` answers false, keeps the entry and calls `onEmptyStack`
        // exactly once.
        assertFalse(navigator.pop())
        assertEquals(listOf(Screen("list")), nodes())
        assertEquals(1, emptied)
    }

    @Test
    fun `a second bottom sheet takes the first one's place and hiding it leaves the screen`() {
        navigator.showBottomSheet(Sheet("first"))
        navigator.showBottomSheet(Sheet("second"))
        // Only one sheet is kept: the second replaces the first. `lastScreenEntry` skips the sheet
        // and gives the screen under it.
        assertEquals(listOf(Screen("list"), Sheet("second")), nodes())
        assertEquals(Screen("list"), navigator.lastScreenEntry.node)

        navigator.hideBottomSheet()
        assertEquals(listOf(Screen("list")), nodes())
    }

    @Test
    fun `hiding a bottom sheet that a screen was pushed over takes out the sheet and keeps the screen`() {
        navigator.showBottomSheet(Sheet("sheet"))
        navigator.push(Screen("detail"))

        navigator.hideBottomSheet()
        // The sheet is removed even though it is no longer on top, and the screen pushed after it
        // stays.
        assertEquals(listOf(Screen("list"), Screen("detail")), nodes())
    }

    @Test
    fun `popUntil drops the screens above the match and answers false when none matches`() {
        // The three screens are pushed in list order, so "c" ends up on top.
        navigator.push(listOf(Screen("a"), Screen("b"), Screen("c")))

        assertTrue(navigator.popUntil { it == Screen("a") })
        assertEquals(listOf(Screen("list"), Screen("a")), nodes())
        // With no match, `popUntil` answers false and leaves the stack exactly as it was.
        assertFalse(navigator.popUntil { it == Screen("missing") })
        assertEquals(listOf(Screen("list"), Screen("a")), nodes())
    }
}
