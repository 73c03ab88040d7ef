/*
 * Drives the daily RTO widget in a Robolectric Compose test, against the backend and Koin modules
 * that MrmScreenRule starts. Before each test a store with code E123 is selected, and that code
 * appears in the path of the widget's dashboard request. Each test composes the widget and then
 * polls the semantics tree for the expected text, because loading is asynchronous and a plain
 * assertion would run before the data arrives.
 */
package ru.x5.una.features.rto.daily

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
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
import ru.x5.una.features.rto.daily.presentation.R
import ru.x5.una.features.rto.daily.presentation.widget.rtoDailyWidget
import ru.x5.una.providers.errorMessage.errorMessageProviderModule
import ru.x5.una.providers.storeInfo.model.StoreInfo
import ru.x5.una.providers.storeInfo.provider.StoreInfoProvider
import ru.x5.una.providers.storeInfo.storeInfoProviderModule
import ru.x5.una.utils.text.quantityFormatter
import ru.x5.una.widget.Widget

/** The daily RTO widget: today's sales against the plan from the backend stand-in; a store without the report shows no data rather than an error. */
@RunWith(RobolectricTestRunner::class)
class RtoDailyWidgetTest {

    /**
     * Order 0 makes this the outer rule, so Koin and the backend start before the compose rule and
     * are torn down after it. The extra module binds ErrorsHandler to two dependencies resolved
     * from Koin and three null-returning proxies.
     */
    @get:Rule(order = 0)
    val env = MrmScreenRule(errorMessageProviderModule, storeInfoProviderModule, rtoDailyModule, module {
        single<ErrorsHandler> { ErrorsHandlerImpl(get(), get(), unused(), unused(), unused()) }
    })

    /**
     * Builds a java.lang.reflect.Proxy for T whose handler returns null for every call, whatever
     * the method or arguments. T must be an interface, and reified keeps T::class.java available
     * at run time.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @get:Rule(order = 1)
    val compose = createComposeRule()

    /**
     * Waits up to 60 seconds for a node whose whole text equals text. It uses onAllNodes because
     * that returns an empty list, instead of failing, while nothing matches yet.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Before
    fun selectStore() {
        // Runs after the rules have started Koin, so GlobalContext holds the provider here. The
        // E123 code is the one in the dashboard path overridden in the second test.
        GlobalContext.get().get<StoreInfoProvider>().set(StoreInfo(1, "E123", "Магазин", StoreInfo.SelectedStoreInfo(1, "E123", "Магазин")))
    }

    @Test
    fun theWidgetShowsTodaysSalesAgainstThePlan() {
        compose.setContent { Widget(widget = rtoDailyWidget()) }

        // Both figures go through quantityFormatter, so the expected strings use the same digit
        // grouping as the widget rather than a hard-coded one. Sales of 412000 are expected inside
        // the rouble-suffix string and the plan of 500000 as plain formatted text.
        waitForText(env.context.getString(R.string.features_rto_daily__rub_symbol_suffix, quantityFormatter().format(412000)))
        compose.onNode(hasText(quantityFormatter().format(500000))).assertExists()
    }

    @Test
    fun aStoreWithoutTheReportShowsNoDataRatherThanAnError() {
        // Overrides the dashboard request for store E123 with status 404 and an empty JSON object.
        // The widget must treat that as no data, and the last check makes sure the loading error
        // text is not shown as well.
        env.backend.on("GET digital-assistant/api/stores/E123/rto-daily/dashboard/") { 404 to "{}" }

        compose.setContent { Widget(widget = rtoDailyWidget()) }

        waitForText(env.context.getString(R.string.features_rto_daily__no_data))
        compose.onNode(hasText(env.context.getString(R.string.features_rto_daily__loading_error))).assertDoesNotExist()
    }

    @Test
    fun theWidgetsLifecycleIsDestroyedWhenTheWidgetLeaves() {
        var shown by mutableStateOf(true)
        var owner: LifecycleOwner? = null
        // owner captures the LocalLifecycleOwner as seen inside Widget's content, so the assertion
        // checks the lifecycle the content actually runs under.
        compose.setContent { if (shown) Widget { owner = LocalLifecycleOwner.current; rtoDailyWidget().Content(it) } }

        // The two runOnIdle calls are separate so that the recomposition removing the widget runs
        // between setting shown to false and reading the lifecycle state. owner is already set by
        // then, because setContent composed the content before the first idle.
        compose.runOnIdle { shown = false }
        compose.runOnIdle { assertEquals(Lifecycle.State.DESTROYED, owner!!.lifecycle.currentState) }
    }
}
