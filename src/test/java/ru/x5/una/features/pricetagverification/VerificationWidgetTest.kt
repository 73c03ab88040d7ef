/*
 * Renders the price-tag verification widget in a compose rule, answers its stats request with
 * fixed JSON, and checks the upper-case total label and the two percentage labels. It also checks
 * the query that was sent: today's date and type PLU. The store is selected before each test, so
 * the request path carries store code E123.
 */
package ru.x5.una.features.pricetagverification

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import java.lang.reflect.Proxy
import java.time.LocalDate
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
import ru.x5.una.features.priceTagVerification.presentation.R
import ru.x5.una.features.pricetagverification.presentation.widget.verificationWidget
import ru.x5.una.providers.errorMessage.errorMessageProviderModule
import ru.x5.una.providers.storeInfo.model.StoreInfo
import ru.x5.una.providers.storeInfo.provider.StoreInfoProvider
import ru.x5.una.providers.storeInfo.storeInfoProviderModule
import ru.x5.una.widget.Widget

/** The price-tag verification widget: today's PLU checks of the store (their total, the wrong and correct shares). */
@RunWith(RobolectricTestRunner::class)
class VerificationWidgetTest {

    /**
     * The ErrorsHandler gets two real dependencies and three null-returning proxies.
     */
    @get:Rule(order = 0)
    val env = MrmScreenRule(errorMessageProviderModule, storeInfoProviderModule, priceTagVerificationUnaModule, module {
        single<ErrorsHandler> { ErrorsHandlerImpl(get(), get(), unused(), unused(), unused()) }
    })

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * createComposeRule hosts the content in its own activity, so no screen activity is launched
     * here.
     */
    @get:Rule(order = 1)
    val compose = createComposeRule()

    @Before
    fun selectStore() {
        // Main store and selected store are the same, id 1 with code E123, which is the code the
        // handler below expects in the path.
        GlobalContext.get().get<StoreInfoProvider>().set(StoreInfo(1, "E123", "Магазин", StoreInfo.SelectedStoreInfo(1, "E123", "Магазин")))
    }

    @Test
    fun theWidgetShowsTodaysPluChecksOfTheStore() {
        // Registered before the content is set, so the widget's first request already gets this
        // answer.
        env.backend.on("GET api/stores/E123/price-tag-verification-stats/") {
            200 to """{"total": 120, "plu_total": 80, "wrong": 12, "correct": 100, "printed": 8, "to_print": 4}"""
        }
        // The widget is rendered through the generic Widget composable.
        compose.setContent { Widget(widget = verificationWidget()) }

        // The label is built from total 120, not from plu_total 80, and is compared in upper case,
        // so the widget must show it that way.
        val total = env.context.getString(R.string.features_priceTagVerification__prefix_plu, 120).uppercase()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(total)).fetchSemanticsNodes().isNotEmpty() }
        // 100 of 120 correct (rounded down), 12 of 120 wrong (rounded up)
        compose.onNode(hasText(env.context.getString(R.string.features_priceTagVerification__percent, 83), substring = true)).assertExists()
        // Both percentage labels are matched as substrings, so the percent text may sit inside a
        // longer text.
        compose.onNode(hasText(env.context.getString(R.string.features_priceTagVerification__percent, 10), substring = true)).assertExists()
        // Exactly one stats call, whose query carries today's ISO date from LocalDate.now() and
        // the type PLU.
        assertEquals("date=${LocalDate.now()}&type=PLU", env.backend.calls.single { "price-tag-verification-stats" in it.path }.query)
    }
}
