/*
 * Drives DefaultAnalyticsRootComponent through its child stack without drawing. One path goes from
 * the widgets screen into a widget's details and back out; the other goes from a region's losses
 * details into one store's month losses. Backend answers are keyed by path fragments, longer
 * fragments first. The helper extensions reach the top child and the month losses detail. Each
 * step posts an intent or callback, then waits with idleUntil for the stack or state to change
 * before reading it.
 */
package ru.x5.dalnetra.reporting.presentation.components.root

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.navigation.analytics.AnalyticsRoute
import ru.x5.dalnetra.aura.common.navigation.analytics.route.WidgetDetailType
import ru.x5.dalnetra.reporting.data.ReportingBackend.Companion.region
import ru.x5.dalnetra.reporting.data.ReportingBackend.Companion.store
import ru.x5.dalnetra.reporting.presentation.components.ReportingApp
import ru.x5.dalnetra.reporting.presentation.components.plain
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.detailWidget.DetailsChild
import ru.x5.dalnetra.reporting.presentation.components.detailWidget.WidgetDetailsComponent
import ru.x5.dalnetra.reporting.presentation.components.reportingBlock.component.ReportingBlockTest.Companion.LOSSES_MONTH
import ru.x5.dalnetra.reporting.presentation.components.reportingBlock.component.ReportingBlockTest.Companion.TS5_WIDGETS
import ru.x5.dalnetra.reporting.presentation.components.reportingWidgetScreen.component.ReportingWidgetScreenComponent
import ru.x5.dalnetra.reporting.presentation.components.root.AnalyticsRootComponent.Child
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.component.LossesMonthDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.component.LossesMonthHeaderState
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.component.LossesMonthTableState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.component.LossesTS5ClusterTableState

/** The analytics flow as the app's root opens it on a route: the widgets screen and the widget details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru")
class AnalyticsRootTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The child on top of the stack. It changes as entries are pushed and popped, so it is read
     * again after each step.
     */
    private val AnalyticsRootComponent.top get() = stack.value.active.instance

    /**
     * The cast throws if the details key opened any other screen.
     */
    private fun WidgetDetailsComponent.lossesMonth(): LossesMonthDetailComponent =
        (state.value.child as DetailsChild.LossesMonthDetailTS5).component

    /**
     * True once neither part is still loading, whether each ended in content or in an error.
     */
    private fun LossesMonthDetailComponent.loaded() =
        state.value.headerState !is LossesMonthHeaderState.Loading && state.value.tableState !is LossesMonthTableState.Loading

    @Test
    fun `the widgets screen lists every widget the user may see and opens a widget's details on the store's report`() {
        val app = ReportingApp(
            answers = listOf(
                "/dtwt-analytics/store/5001/losses/table/" to LOSSES_TABLE,
                "/dtwt-analytics/store/5001/losses/" to LOSSES_MONTH,
            ),
            permissions = TS5_WIDGETS,
            selected = store("5001"),
        )
        // Counts calls of the root's close callback.
        var closed = 0
        val root = DefaultAnalyticsRootComponent(app.context, AnalyticsRoute.ReportingWidgets) { closed++ }
        app.resume()
        val screen = (root.top as Child.ReportingWidgets).component
        // Six entries, one more than the block's five: this screen lists every permitted widget,
        // traffic included.
        idleUntil { screen.state.value.widgetEntries.size == 6 }

        assertEquals(
            listOf(
                WidgetType.NPS_TS5, WidgetType.BAKERY_TS5, WidgetType.TWO_PI_TS5, WidgetType.LOSSES_MONTH_TS5,
                WidgetType.PROMO_TS5, WidgetType.TRAFFIC_TS5,
            ),
            screen.state.value.widgetEntries.map { it.first.type },
        )

        screen.postIntent(ReportingWidgetScreenComponent.Intent.WidgetClick(WidgetType.LOSSES_MONTH_TS5))
        idleUntil { root.top is Child.WidgetDetails }
        val details = (root.top as Child.WidgetDetails).component
        // LossesMonth() carries no store id, and the answers served are those for the selected
        // store 5001.
        assertEquals(WidgetDetailType.TS5.LossesMonth(), details.key)
        val losses = details.lossesMonth()
        idleUntil { losses.loaded() }

        val header = (losses.state.value.headerState as LossesMonthHeaderState.Content).data
        // From LOSSES_MONTH in ru format: rubles 120500 as 120 500 ₽, percent 1.8 as 1,8% and the
        // limit 1.5 as 1,5%.
        assertEquals(listOf("120 500 ₽", "1,8%", "1,5%"), listOf(plain(header.lossesRubles), header.lossesPercent, header.lossesLimitPercent))
        // monthName holds the date and time of update_time 15.03.2025 10:30. Only its start and
        // end are checked, so the text between them may vary.
        assertTrue(header.monthName, header.monthName.startsWith("15 марта,") && header.monthName.endsWith("10:30"))
        assertTrue(header.isAbovePlan)
        val table = (losses.state.value.tableState as LossesMonthTableState.Content).data
        assertEquals(listOf("Овощи"), table.items.map { it.productGroupName })
        // The row's string amounts are formatted: 500.6 rubles shows as 501, rounded to whole
        // rubles, and 2.5 as 2,5.
        assertEquals(listOf("501", "2,5"), table.items.single().run { listOf(plain(lossesRubAmtYt), lossesPercentYt) })

        // Back from the details pops to the widgets screen without closing the root. Only back on
        // the root screen calls the close callback.
        details.onBackClick()
        idleUntil { root.top is Child.ReportingWidgets }
        assertEquals(0, closed)
        screen.postIntent(ReportingWidgetScreenComponent.Intent.BackClick)
        idleUntil { closed == 1 }
        // After closing, the stack is left with just its root entry.
        assertEquals(1, root.stack.value.items.size)
    }

    @Test
    fun `a store picked in the region's losses opens that store's month losses`() {
        val app = ReportingApp(
            answers = listOf(
                "/region-ts5/R7/losses-ts5/detail/" to CLUSTER_LOSSES,
                "/dtwt-analytics/store/5002/losses/table/" to LOSSES_TABLE,
                "/dtwt-analytics/store/5002/losses/" to LOSSES_MONTH,
            ),
            permissions = listOf("DORVELIO:WIDGETS:TS5_LOSSES_CLUSTER:VIEW"),
            selected = region(7, "R7"),
        )
        // Opened straight on the cluster route with a region as the selected org unit, so the
        // stack starts with one item.
        val root = DefaultAnalyticsRootComponent(app.context, AnalyticsRoute.WidgetDetails(WidgetDetailType.TS5.LossesTS5Cluster)) {}
        app.resume()
        // Read without waiting; the cast fails if the details child is anything else.
        val cluster = (root.top as Child.WidgetDetails).component.state.value.child as DetailsChild.LossesTS5ClusterDetail
        idleUntil { cluster.component.state.value.uiModel.tableState is LossesTS5ClusterTableState.Content }
        val stores = (cluster.component.state.value.uiModel.tableState as LossesTS5ClusterTableState.Content).data.stores
        // The store comes from store_sap_id in CLUSTER_LOSSES.
        assertEquals(listOf("5002"), stores.map { it.sap })

        // Picking a store pushes a new details entry on top of the cluster one, which gives a
        // stack of two.
        cluster.onNavigateToStoreDetail("5002")
        idleUntil { root.stack.value.items.size == 2 }
        val store = (root.top as Child.WidgetDetails).component
        // The route now carries the store id, so the month losses load for 5002 rather than for
        // the selected region.
        assertEquals(WidgetDetailType.TS5.LossesMonth("5002"), store.key)
        idleUntil { store.lossesMonth().loaded() }
        assertEquals(true, store.lossesMonth().state.value.headerState is LossesMonthHeaderState.Content)
        // Only store paths are kept and then sorted, so the check ignores the region request and
        // the order in which the header and table loads ran.
        assertEquals(
            listOf("/dtwt-analytics/store/5002/losses/", "/dtwt-analytics/store/5002/losses/table/"),
            app.paths().filter { "/store/" in it }.sorted(),
        )
    }

    companion object {
        /**
         * Row amounts come as strings, which the details screen formats.
         */
        const val LOSSES_TABLE = """{"total_losses": {"losses_rub_amt_yt": 1234.5, "losses_percent_yt": 1.25},
            "data": [{"product_group_name": "Овощи", "losses_rub_amt_yt": "500.6", "losses_percent_yt": "2.5"}]}"""

        /**
         * is_last true ends the cluster table after one page. Store 5002 matches the store answers
         * the test serves.
         */
        const val CLUSTER_LOSSES = """{"result": {"data": [{"store_name_sap_id": "Ленина, 1 (5002)", "store_sap_id": "5002",
            "losses_rub_fmt": "12 000 ₽", "share_losses_pct_fmt": "1,2 %"}], "pagination": {"is_last": true}}}"""
    }
}
