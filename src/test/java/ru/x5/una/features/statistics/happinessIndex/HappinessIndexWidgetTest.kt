/*
 * Composes the happiness index widget for store E123 and checks two cases: the index value shown,
 * and the text for a store without an index. The store is set in @Before, after the rules have
 * started Koin and the backend. Each test then waits for its expected text, because the widget
 * loads asynchronously.
 */
package ru.x5.una.features.statistics.happinessIndex

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import java.lang.reflect.Proxy
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.una.errors.handler.ErrorsHandler
import ru.x5.una.errors.handler.ErrorsHandlerImpl
import ru.x5.una.features.statistics.happinessindex.happinessIndexModule
import ru.x5.una.features.statistics.happinessIndex.presentation.R
import ru.x5.una.features.statistics.happinessInfo.presentation.widget.happinessIndexWidget
import ru.x5.una.providers.errorMessage.errorMessageProviderModule
import ru.x5.una.providers.storeInfo.model.StoreInfo
import ru.x5.una.providers.storeInfo.provider.StoreInfoProvider
import ru.x5.una.providers.storeInfo.storeInfoProviderModule
import ru.x5.una.widget.Widget

/** The happiness index widget: the store's index from the backend stand-in; a store without an index yet shows "not enough data". */
@RunWith(RobolectricTestRunner::class)
class HappinessIndexWidgetTest {

    /**
     * Outer rule (order 0), set up before and torn down after the compose rule. It binds
     * ErrorsHandler to two Koin dependencies and three proxies.
     */
    @get:Rule(order = 0)
    val env = MrmScreenRule(errorMessageProviderModule, storeInfoProviderModule, happinessIndexModule, module {
        single<ErrorsHandler> { ErrorsHandlerImpl(get(), get(), unused(), unused(), unused()) }
    })

    /**
     * Every method called on the proxy returns null, whatever its arguments. T must be an
     * interface.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @get:Rule(order = 1)
    val compose = createComposeRule()

    private fun waitForText(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Before
    fun selectStore() {
        GlobalContext.get().get<StoreInfoProvider>().set(StoreInfo(1, "E123", "Магазин", StoreInfo.SelectedStoreInfo(1, "E123", "Магазин")))
    }

    @Test
    fun theWidgetShowsTheStoresIndex() {
        compose.setContent { Widget(widget = happinessIndexWidget()) }

        // hasText matches the whole text, so the index must be shown as exactly 82 in a single
        // node's text. The not-enough-data text must also be absent at the same time.
        waitForText("82")
        compose.onNode(hasText(env.context.getString(R.string.features_statistics_happiness_index__not_enough_data))).assertDoesNotExist()
    }

    @Test
    fun aStoreWithoutAnIndexShowsNotEnoughData() {
        // This overload replaces the response body for the path. With both fields null, the widget
        // must show not enough data and not the loading error.
        env.backend.on("GET digital-assistant/api/stores/E123/happiness-index-dashboard/", """{"happiness_index": null, "updated_at": null}""")

        compose.setContent { Widget(widget = happinessIndexWidget()) }

        waitForText(env.context.getString(R.string.features_statistics_happiness_index__not_enough_data))
        compose.onNode(hasText(env.context.getString(R.string.features_statistics_happiness_index__loading_error))).assertDoesNotExist()
    }
}
