/*
 * Opens the widget details screen through DefaultAnalyticsRootComponent on a WidgetDetails route,
 * each on its own lifecycle. It checks which child the details component picks and what the
 * ReportingApp backend is asked. One test finds every WidgetDetailType leaf by reflection, so a
 * new kind is covered without editing the test. The other tests drive one child through intents
 * and watch its requests. idleUntil polls each condition while the main looper and coroutines run.
 */
package ru.x5.dalnetra.reporting.presentation.components.detailWidget

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.navigation.analytics.AnalyticsRoute
import ru.x5.dalnetra.aura.common.navigation.analytics.route.WidgetDetailType
import ru.x5.dalnetra.reporting.data.ReportingBackend.Companion.store
import ru.x5.dalnetra.reporting.presentation.components.ReportingApp
import ru.x5.dalnetra.reporting.presentation.components.root.AnalyticsRootComponent
import ru.x5.dalnetra.reporting.presentation.components.root.DefaultAnalyticsRootComponent
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.component.NpsTSHDDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.component.CashierSpeedDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.component.CashierSpeedTableState

/** The details screen of each widget kind, as the analytics root opens it on the route of that kind. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru")
class WidgetDetailsTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Flattens nested sealed hierarchies. A sealed subclass is expanded recursively and only its
     * non-sealed leaves are kept, so a sealed TSX group yields its objects and classes but not TSX
     * itself.
     */
    private fun leaves(type: KClass<*>): List<KClass<*>> =
        if (type.isSealed) type.sealedSubclasses.flatMap(::leaves) else listOf(type)

    @Test
    fun `every widget detail route opens a details screen, which starts loading`() {
        val app = ReportingApp(answers = emptyList(), permissions = emptyList(), selected = store("5001"))
        // Objects are used as they are. Classes are built with createInstance, which needs a
        // constructor whose parameters all have defaults, as TS5.LossesMonth() has; otherwise it
        // throws.
        val kinds = WidgetDetailType::class.sealedSubclasses.flatMap(::leaves)
            .map { (it.objectInstance ?: it.createInstance()) as WidgetDetailType }
        // associateWith keys by kind, so kinds that are equal would collapse into one entry. Each
        // value is the child the details component picked, or null.
        val opened = kinds.associateWith { kind ->
            val lifecycle = LifecycleRegistry()
            // Each kind gets its own lifecycle and root. The empty lambda is the root's close
            // callback, which is not exercised here.
            val root = DefaultAnalyticsRootComponent(DefaultComponentContext(lifecycle), AnalyticsRoute.WidgetDetails(kind)) {}
            lifecycle.resume()
            // Runs pending main-looper work so the stack and the child are set before they are
            // read.
            ShadowLooper.idleMainLooper()
            // The cast fails if the root opened anything but WidgetDetails for the route.
            val details = (root.stack.value.active.instance as AnalyticsRootComponent.Child.WidgetDetails).component
            assertEquals(kind, details.key)
            details.state.value.child
        }
        // the TSX cafe traffic, coffee cups and cafe share widgets have no details screen
        assertEquals(
            listOf(WidgetDetailType.TSX.CafeTraffic, WidgetDetailType.TSX.CoffeeCupsSold, WidgetDetailType.TSX.ShareCafe),
            opened.filterValues { it == null }.keys.sortedBy { it.toString() },
        )
        // the screens ask the backend for their reports, and nothing fails on the way
        idleUntil { app.paths().containsAll(listOf("/dtwt-analytics/store/5001/2pi/table/", "/digital-assistant/api/stores/5001/virtuals/")) }
        // Comparing whole lists makes a failure print the errors the screens reported.
        assertEquals(emptyList<Throwable>(), app.errors)
    }

    /**
     * Repeats the opening steps of the loop above for one kind. The returned child is null for
     * kinds without a details screen.
     */
    private fun open(kind: WidgetDetailType): DetailsChild? {
        val lifecycle = LifecycleRegistry()
        val root = DefaultAnalyticsRootComponent(DefaultComponentContext(lifecycle), AnalyticsRoute.WidgetDetails(kind)) {}
        lifecycle.resume()
        ShadowLooper.idleMainLooper()
        return (root.stack.value.active.instance as AnalyticsRootComponent.Child.WidgetDetails).component.state.value.child
    }

    @Test
    fun `the NPS TSHD detail with a calendar shorter than the months asked for still requests its header, table and chart`() {
        // one month, while the screen always asks the calendar for at least two
        val calendar = """{"result":{"slice":"month","month":[{"start_dt":"2025-03-01T00:00:00+03:00","end_dt":"2025-03-31T23:59:59+03:00","humanized":"март"}]}}"""
        // Only calendar requests get an answer. Every other path, the NPS ones included, gets 404
        // with {}, so the test checks that requests are made, not what they return.
        val app = ReportingApp(answers = listOf("utils/calendar" to calendar), permissions = emptyList(), selected = store("5001"))
        (open(WidgetDetailType.TSCH.Nps) as DetailsChild.NpsDetailTSHD).component.postIntent(NpsTSHDDetailIntent.Init)
        // the first detail request picks the period; the second is the table's
        idleUntil {
            val paths = app.paths()
            // Each NPS path is matched by its ending so that the widget, chart and detail requests
            // are counted apart.
            paths.any { it.endsWith("/store/5001/nps-ts4/widget/") } && paths.any { it.endsWith("/store/5001/nps-ts4/chart/") } &&
                paths.count { it.endsWith("/store/5001/nps-ts4/detail/") } >= 2
        }
    }

    @Test
    fun `cashier speed paging goes on after one failed page`() {
        // One row with pages = 3, so after page 1 there is more to page through.
        val table = """{"data":[{"fio":"Иванов Иван","weeks":[]}],"count":3,"page":1,"pages":3,"headers":[]}"""
        // The mutable list is the same one the backend lambda reads, so replacing an entry changes
        // later answers without rebuilding the app.
        val answers = mutableListOf("cashier_productivity/table/" to table)
        val app = ReportingApp(answers = answers, permissions = emptyList(), selected = store("5001"))
        val component = (open(WidgetDetailType.TS5.CashierSpeed) as DetailsChild.CashierSpeedDetailTS5).component
        idleUntil { component.state.value.tableState is CashierSpeedTableState.Content }
        // Counts by the page query parameter, so repeated requests for page 2 are told apart from
        // the first load.
        fun pageTwoRequests() = app.backend.requests.count { it.url.parameters["page"] == "2" }

        // from now on page 2 comes back unreadable
        answers[0] = "cashier_productivity/table/" to "[]"
        component.postIntent(CashierSpeedDetailIntent.LoadMore)
        // Waits for the one failed request and for isPaging to clear. The cast also asserts that
        // the table is still Content after the failure.
        idleUntil { pageTwoRequests() == 1 && !(component.state.value.tableState as CashierSpeedTableState.Content).isPaging }

        component.postIntent(CashierSpeedDetailIntent.LoadMore)
        // A second page-2 request shows that the failure did not stop paging and did not move the
        // page number on.
        idleUntil { pageTwoRequests() == 2 }
    }
}
