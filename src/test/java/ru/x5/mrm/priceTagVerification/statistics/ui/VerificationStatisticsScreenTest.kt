/*
 * Covers the statistics screen by launching its activity, then drives
 * VerificationStatisticsViewModel and StatisticsDetailsViewModel directly, posting UI events and
 * polling their state with idleUntil. The main test loads today's counts on Init, picks a day and
 * switches to the price-tag kind. It then opens the details through a route event, filters them by
 * print state and checks both screens' back routes. StoreInfoProvider must hold store E123 before
 * any view model or the activity starts; the rule's backend records each request for the path and
 * query checks.
 */
package ru.x5.mrm.priceTagVerification.statistics.ui

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.mrm.priceTagVerification.statistics.details.ui.StatisticsDetailsViewModel
import ru.x5.mrm.priceTagVerification.statistics.details.ui.component.UiPrintStatus
import ru.x5.mrm.priceTagVerification.statistics.details.ui.model.FilterStatisticsDetails
import ru.x5.mrm.priceTagVerification.statistics.details.ui.model.StatisticsDetailsRouteEvent
import ru.x5.mrm.priceTagVerification.statistics.details.ui.model.StatisticsDetailsUIEvent
import ru.x5.mrm.priceTagVerification.statistics.details.ui.verificationStatisticsDetailsModule
import ru.x5.mrm.priceTagVerification.statistics.ui.model.StatisticsFilterType
import ru.x5.mrm.priceTagVerification.statistics.ui.model.VerificationStatisticsRouteEvent
import ru.x5.mrm.priceTagVerification.statistics.ui.model.VerificationStatisticsUIEvent
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.una.providers.storeInfo.model.StoreInfo
import ru.x5.una.providers.storeInfo.provider.StoreInfoProvider
import ru.x5.una.providers.storeInfo.storeInfoProviderModule

/**
 * The store's price-tag verification statistics: a picked day's counts of the chosen kind from the stand-in, its details
 * opened with the day's checked items, filtered by print state.
 */
@RunWith(RobolectricTestRunner::class)
class VerificationStatisticsScreenTest {

    /**
     * The store provider, the statistics screen and the details screen each bring their own Koin
     * module.
     */
    @get:Rule(order = 0)
    val env = MrmScreenRule(storeInfoProviderModule, verificationStatisticsModule, verificationStatisticsDetailsModule)

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @Test
    fun theActivityShowsTheDaysCounts() {
        // Overrides the statistics route for this test only. The handler answers every date with a
        // total of 57, returned as a status and body pair.
        env.backend.on("GET api/stores/E123/price-tag-verification-stats/") {
            200 to """{"total": 57, "plu_total": 40, "wrong": 7, "correct": 50, "printed": 3, "to_print": 4}"""
        }
        ActivityScenario.launch(VerificationStatisticsActivity::class.java).use {
            // "57" is the total from the answer above, so its appearance means the load reached
            // the screen.
            compose.waitUntil(60_000) { compose.onAllNodes(hasText("57")).fetchSemanticsNodes().isNotEmpty() }
            // substringAfter("&") drops the date, which is today's and changes from run to run,
            // leaving the kind the activity asks for first.
            assertEquals("type=PLU", env.backend.calls.single { it.path.endsWith("price-tag-verification-stats/") }.query?.substringAfter("&"))
        }
    }

    @Before
    fun selectStore() {
        GlobalContext.get().get<StoreInfoProvider>().set(StoreInfo(1, "E123", "Store", StoreInfo.SelectedStoreInfo(1, "E123", "Store")))
    }

    @Test
    fun aDaysCountsAndItsCheckedItems() {
        val statistics = VerificationStatisticsViewModel()
        val routes = mutableListOf<VerificationStatisticsRouteEvent>()
        statistics.setRouteListener { routes += it }
        // Init loads the statistics for today.
        statistics.postEvent(VerificationStatisticsUIEvent.Init)
        // today's load (its answer would overwrite the picked day's if it came later) ends first
        idleUntil { env.backend.calls.any { it.path.endsWith("price-tag-verification-stats/") } }
        // This is a wall-clock deadline 500 ms after the first request is seen; idleUntil keeps
        // idling until it passes.
        val settled = System.currentTimeMillis() + 500
        idleUntil { System.currentTimeMillis() > settled }
        statistics.postEvent(VerificationStatisticsUIEvent.DatePickerResult(LocalDate.of(2026, 12, 15)))
        // 120 is the PLU total for 2026-12-15, as in the use-case test.
        idleUntil { statistics.uiState.value.detail.total == 120 }
        val plu = statistics.uiState.value.detail
        // The fields here are in the order total, correct, wrong, printed, toPrint.
        assertEquals(listOf(120, 100, 12, 8, 4), listOf(plu.total, plu.correct, plu.wrong, plu.printed, plu.toPrint))

        statistics.postEvent(VerificationStatisticsUIEvent.StatisticsFilterClick(StatisticsFilterType.PRICE_TAG))
        // Switching the kind reloads the same picked day, now answered with a total of 340.
        idleUntil { statistics.uiState.value.detail.total == 340 }
        assertEquals(StatisticsFilterType.PRICE_TAG, statistics.uiState.value.detail.filterType)
        // last() is needed because several statistics requests have been sent by now.
        assertEquals("date=2026-12-15&type=PRICE_TAG", env.backend.calls.last { it.path.endsWith("price-tag-verification-stats/") }.query)

        statistics.postEvent(VerificationStatisticsUIEvent.StatisticsDetail)
        // single() proves no route was emitted before this point. The date travels as an ISO
        // string.
        val date = (routes.single() as VerificationStatisticsRouteEvent.OpenStatisticsDetail).date
        assertEquals("2026-12-15", date)

        // The details view model is built separately and only gets the date string taken from the
        // route.
        val details = StatisticsDetailsViewModel()
        details.postEvent(StatisticsDetailsUIEvent.Init(date))
        idleUntil { details.uiState.value.items.size == 3 }
        // These are the filter counts in the order the filters are listed.
        assertEquals(listOf(3, 2, 1), details.uiState.value.filters.map { it.count })
        details.postEvent(StatisticsDetailsUIEvent.FilterClick(FilterStatisticsDetails.Type.TO_PRINT))
        // The TO_PRINT filter keeps two of the three items.
        idleUntil { details.uiState.value.items.size == 2 }
        assertEquals(listOf("3245", "7781"), details.uiState.value.items.map { it.plu })
        // toSet() proves every remaining item has the TO_PRINT status.
        assertEquals(setOf(UiPrintStatus.TO_PRINT), details.uiState.value.items.map { it.status }.toSet())

        val detailRoutes = mutableListOf<StatisticsDetailsRouteEvent>()
        // The listener is attached only now, so the only route it collects comes from BackClick.
        details.setRouteListener { detailRoutes += it }
        details.postEvent(StatisticsDetailsUIEvent.BackClick)
        assertEquals(false, (detailRoutes.single() as StatisticsDetailsRouteEvent.Finish).isPrintPriceTag)
        statistics.postEvent(VerificationStatisticsUIEvent.BackClick)
        // Finish is compared by equality against the last route of the statistics screen.
        assertEquals(VerificationStatisticsRouteEvent.Finish, routes.last())
    }
}
