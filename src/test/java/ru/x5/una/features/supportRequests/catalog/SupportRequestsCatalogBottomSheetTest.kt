/*
 * Walks the support catalog bottom sheet through its levels inside a StackNavigationHost whose
 * first screen, Opener, opens the sheet and prints the result it gets back. The test taps a top
 * level, waits for its sub-levels, then taps a leaf. It then waits for the chosen theme and the
 * level path to appear in Opener's text. Finally it checks the queries of the catalog requests the
 * backend recorded, so both the UI flow and the requests behind it are pinned down.
 */
package ru.x5.una.features.supportRequests.catalog

import android.os.Parcel
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.core.node.ComposableNavigationNode
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.una.errors.handler.ErrorsHandler
import ru.x5.una.errors.handler.ErrorsHandlerImpl
import ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.catalog.SupportRequestsCatalogBottomSheetResult
import ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.catalog.supportRequestsCatalogBottomSheet
import ru.x5.una.providers.errorMessage.errorMessageProviderModule

/**
 * The support catalog's bottom sheet, as a request's form opens it: the catalog's top levels from the backend stand-in, a
 * level's sub-levels, a leaf's themes (its only theme taken at once); the theme chosen comes back with the levels passed through.
 */
@RunWith(RobolectricTestRunner::class)
class SupportRequestsCatalogBottomSheetTest {

    /**
     * Outer rule (order 0), so its Koin modules and backend exist before the compose rule. It
     * binds ErrorsHandler to two Koin dependencies and three proxies.
     */
    @get:Rule(order = 0)
    val env = MrmScreenRule(errorMessageProviderModule, supportRequestCatalogsModule, module {
        single<ErrorsHandler> { ErrorsHandlerImpl(get(), get(), unused(), unused(), unused()) }
    })

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @get:Rule(order = 1)
    val compose = createComposeRule()

    /** The screen that opens the sheet (a request's form) and shows what it gives back. */
    private object Opener : ComposableNavigationNode {
        @Composable
        override fun Content() {
            // currentOrThrow fails if Opener is composed outside a stack navigator.
            val navigator = LocalStackNavigator.currentOrThrow
            // Keyed on Unit, the effect shows the sheet once, when Opener first enters
            // composition, and not on every recomposition.
            LaunchedEffect(Unit) { navigator.showBottomSheetM3(supportRequestsCatalogBottomSheet()) }
            // The result is looked up by the result class's canonical name. The navigator is cast
            // to ResultManager for this, and the cast throws if it does not implement that type.
            val result = (navigator as ResultManager).getResult(SupportRequestsCatalogBottomSheetResult::class.java.canonicalName!!)
            (result as? SupportRequestsCatalogBottomSheetResult.Result)?.let { chosen ->
                BasicText("chosen: ${chosen.theme.name} in ${chosen.catalogLevels.joinToString(" / ") { it.name }}")
            }
        }

        // Navigation nodes are Parcelable, but Opener has no state, so nothing is written.
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = Unit
    }

    /**
     * Waits for the text first, since onNodeWithText fails at once when no node, or more than one,
     * matches.
     */
    private fun tap(text: String) {
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text).performClick()
    }

    @Test
    fun aThemeIsChosenThroughTheCatalogsLevels() {
        compose.setContent { StackNavigationHost(initialNode = Opener, defaultTransition = NodeTransition.None) }

        tap("Оборудование")
        // The sub-levels of the tapped level must be loaded before the leaf can be tapped.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Холодильное оборудование")).fetchSemanticsNodes().isNotEmpty() }
        // the leaf's one theme is taken at once
        tap("Кассовое оборудование")
        compose.waitUntil(60_000) {
            // Uses substring matching because the line continues with the level path, checked
            // next.
            compose.onAllNodes(hasText("chosen: Неисправность кассы in", substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("Оборудование / Кассовое оборудование", substring = true).assertExists()
        // Keeps the recorded calls to support paths and drops the first one, the load made when
        // the sheet opens. The remaining two must be the sub-level request by parent_id and then
        // the theme request by node_id, in that order.
        assertEquals(
            listOf("parent_id=10", "node_id=12"),
            env.backend.calls.filter { it.path.startsWith("api/support-") }.drop(1).map { it.query },
        )
    }
}
