/*
 * Drives the filter root against a GK stub that returns two order numbers, with DI started per
 * test and stopped afterwards. The root is built with a non-archive filter, resumed and drawn. The
 * test then posts intents to the main child and to the order-number selector the root pushes,
 * waiting on the active stack child between steps. Routes emitted by the root are collected, and
 * the stub's recorded calls show how many times GK was asked for the numbers.
 */
package ru.x5.aura.mgk.features.incomings.presentation

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.aura.mgk.MgkGk
import ru.x5.aura.mgk.MgkGk.Companion.ok
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsFilter
import ru.x5.aura.mgk.features.incomings.incomingsModule
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.main.IncomingsFilterMainComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.root.Content
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.root.DefaultIncomingsFilterRootComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.root.IncomingsFilterRootComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.selector.common.SelectorFilterComponent
import ru.x5.aura.mgk.startMgk
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The acceptance list's filter as the incomings flow opens it: an order number picked from the
 * numbers GK offers is shown on the filter screen and handed back as the list's filter; the numbers
 * are read from GK once while the filter is open.
 */
@RunWith(RobolectricTestRunner::class)
class IncomingsFilterTest {

    private val gk = MgkGk().apply {
        // The only GK path stubbed for these tests, returning two numbers.
        on("GET", "api/incomings/filter-data/order-numbers") { ok("""["ORD-7","ORD-8"]""") }
    }

    @get:Rule
    val compose = createComposeRule()

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * substring = true lets a number match inside a longer label.
     */
    private fun shown(text: String) =
        compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun `an order number picked from GK's numbers is shown and applied as the list's filter`() {
        startMgk(gk, listOf(incomingsModule))
        val lifecycle = LifecycleRegistry()
        val routes = mutableListOf<IncomingsFilterRootComponent.Route>()
        val root = DefaultIncomingsFilterRootComponent(
            DefaultComponentContext(lifecycle),
            IncomingsFilter(isArchive = false),
            onRoute = { routes += it },
        )
        lifecycle.resume()
        compose.setContent { HaloTheme { root.Content() } }
        // The main child is read once and used again after each pick, so the test relies on the
        // root returning to this same instance.
        val main = (root.stack.active.instance as IncomingsFilterRootComponent.Child.FilterMain).component

        // One round trip: open the selector, wait for its items, select, apply and wait to be back
        // on the main child.
        fun pickOrderNumber(number: String) {
            main.postIntent(IncomingsFilterMainComponent.Intent.OrderNumberClick)
            idleUntil { root.stack.active.instance is IncomingsFilterRootComponent.Child.FilterOrderNumber }
            val selector = (root.stack.active.instance as IncomingsFilterRootComponent.Child.FilterOrderNumber).component
            // The same list is expected on both openings, including the second one, which makes no
            // second GK call.
            idleUntil { selector.state.value.loadedItems != null }
            assertEquals(listOf("ORD-7", "ORD-8"), selector.state.value.loadedItems)
            selector.postIntent(SelectorFilterComponent.Intent.Select(number))
            selector.postIntent(SelectorFilterComponent.Intent.Apply)
            idleUntil { root.stack.active.instance is IncomingsFilterRootComponent.Child.FilterMain }
        }

        // Two picks in a row. The later one, ORD-7, is the one expected in the applied filter.
        pickOrderNumber("ORD-8")
        compose.waitUntil(60_000) { shown("ORD-8") }
        // Opened again, the selector takes the numbers from the filter's cache.
        pickOrderNumber("ORD-7")
        compose.waitUntil(60_000) { shown("ORD-7") }
        // Exactly one GET over two openings of the selector.
        assertEquals(1, gk.calls("GET", "api/incomings/filter-data/order-numbers").size)

        // Applying from the main child emits BackWithResult, carrying the original isArchive
        // together with the picked number.
        main.postIntent(IncomingsFilterMainComponent.Intent.Apply)
        idleUntil { routes.isNotEmpty() }
        assertEquals(
            IncomingsFilterRootComponent.Route.BackWithResult(IncomingsFilter(isArchive = false, orderNumber = "ORD-7")),
            routes.last(),
        )
    }
}
