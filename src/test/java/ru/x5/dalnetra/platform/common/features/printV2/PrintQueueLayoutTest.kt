/*
 * Composes the layout sheet inside `HaloTheme` with a resumed lifecycle and waits for the apply
 * label to appear. It then clicks the A7 option by its test tag, presses apply, and checks the
 * layout that the accept callback received. The label comes from the generated string resources,
 * so the test follows whatever text the resource holds.
 */
package ru.x5.dalnetra.platform.common.features.printV2

import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__apply
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.layout.Content
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.layout.DefaultPrintQueueLayoutComponent
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Layout

/** The print queue's layout sheet: the layout chosen in it is handed on by its apply button, under the part's apply label. */
@RunWith(RobolectricTestRunner::class)
class PrintQueueLayoutTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `the layout chosen in the sheet is handed on by its apply button`() {
        val lifecycle = LifecycleRegistry()
        val small = Layout("Short 1,5x4", "Small")
        val a7 = Layout("Full 2,5x5", "A7")
        var accepted: Layout? = null
        // Starts with `small` selected from the two options; the first callback does nothing, and
        // the second records the layout it is given.
        val sheet = DefaultPrintQueueLayoutComponent(DefaultComponentContext(lifecycle), small, listOf(small, a7), {}, { accepted = it })
        lifecycle.resume()
        compose.setContent { HaloTheme { sheet.Content(Modifier) } }
        // `getString` is a suspend function, hence `runBlocking`.
        val apply = runBlocking { getString(Res.string.features_print_v2_price_tags__apply) }
        // Waits up to 60 000 ms for the label, because the sheet shows it only after its resources
        // load.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(apply)).fetchSemanticsNodes().isNotEmpty() }

        // The option's tag ends with the A7 layout's second field, "A7".
        compose.onNodeWithTag("PrintQueueLayoutContent_Option_A7").performClick()
        compose.onNode(hasText(apply)).performClick()
        // The callback may run after the click returns, so the test waits for it before asserting.
        compose.waitUntil(60_000) { accepted != null }
        assertEquals(a7, accepted)
    }
}
