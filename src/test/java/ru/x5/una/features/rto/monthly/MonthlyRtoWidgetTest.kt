/*
 * Composes the monthly RTO widget for store E123 and checks the forecast, plan and shortfall texts
 * against string resources, formatted the same way the widget's numbers are. The store is set
 * inside the test rather than in a @Before, once the rules have started Koin. Besides the UI, the
 * test counts the backend's recorded calls to check that the dashboard is requested only once.
 */
package ru.x5.una.features.rto.monthly

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.una.errors.handler.ErrorsHandler
import ru.x5.una.features.rto.monthly.presentation.R
import ru.x5.una.errors.handler.ErrorsHandlerImpl
import ru.x5.una.features.rto.monthly.presentation.widget.monthlyRtoWidget
import ru.x5.una.features.widgets.rtomonthly.monthlyRtoModule
import ru.x5.una.providers.errorMessage.errorMessageProviderModule
import ru.x5.una.providers.storeInfo.model.StoreInfo
import ru.x5.una.providers.storeInfo.provider.StoreInfoProvider
import ru.x5.una.providers.storeInfo.storeInfoProviderModule
import ru.x5.una.utils.text.quantityFormatter
import ru.x5.una.widget.Widget

/** The monthly RTO widget: the store's forecast and plan for the month from the backend stand-in, and the warning when the forecast falls short. */
@RunWith(RobolectricTestRunner::class)
class MonthlyRtoWidgetTest {

    /**
     * Outer rule (order 0), so its Koin modules and backend exist before the compose rule runs. It
     * also binds ErrorsHandler to two Koin dependencies and three null-returning proxies.
     */
    @get:Rule(order = 0)
    val env = MrmScreenRule(errorMessageProviderModule, storeInfoProviderModule, monthlyRtoModule, module {
        single<ErrorsHandler> { ErrorsHandlerImpl(get(), get(), unused(), unused(), unused()) }
    })

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @get:Rule(order = 1)
    val compose = createComposeRule()

    @Test
    fun theWidgetShowsTheStoresForecastAndPlanAndWarnsWhenShort() {
        GlobalContext.get().get<StoreInfoProvider>().set(StoreInfo(1, "E123", "Магазин", StoreInfo.SelectedStoreInfo(1, "E123", "Магазин")))
        // The amounts are passed to quantityFormatter as Doubles. The forecast goes into the
        // rouble-suffix string and the plan into the plan string.
        val forecast = env.context.getString(R.string.features_rto_monthly__rub_symbol_suffix, quantityFormatter().format(850000.0))
        val plan = env.context.getString(R.string.features_rto_monthly__plan, quantityFormatter().format(1000000.0))
        // hasText matches the whole text and is case-sensitive, so the warning must appear on
        // screen in exactly this lowercased form.
        val short = env.context.getString(R.string.features_rto_monthly__does_not_keep_up_plan).lowercase()

        compose.setContent { Widget(widget = monthlyRtoWidget()) }

        compose.waitUntil(60_000) { compose.onAllNodes(hasText(forecast)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(plan)).assertExists()
        compose.onNode(hasText(short)).assertExists()
        // Exactly one call to the dashboard path is allowed, so a second request, for example from
        // a recomposition, fails the test. Recorded paths carry no leading slash.
        assertEquals(1, env.backend.calls.count { it.path == "digital-assistant/api/stores/E123/rto/dashboard/" })
    }
}
