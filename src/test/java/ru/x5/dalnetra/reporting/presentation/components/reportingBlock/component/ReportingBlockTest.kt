/*
 * Builds DefaultReportingBlockComponent on the ReportingApp context. It checks which widgets the
 * block offers for the user's permissions and the selected org unit, the state of the month losses
 * widget fed by LOSSES_MONTH, and the routes its intents open. The tests wait with idleUntil
 * because loading starts only after resume. The companion's permission list and losses body are
 * shared with the root tests.
 */
package ru.x5.dalnetra.reporting.presentation.components.reportingBlock.component

import kotlinx.coroutines.runBlocking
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
import ru.x5.dalnetra.aura.common.storage.selectedOrgUnit.SelectedOrgUnitStorage
import ru.x5.dalnetra.reporting.data.ReportingBackend.Companion.region
import ru.x5.dalnetra.reporting.data.ReportingBackend.Companion.store
import ru.x5.dalnetra.reporting.presentation.components.ReportingApp
import ru.x5.dalnetra.reporting.presentation.components.plain
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.reportingBlock.component.ReportingBlockComponent.Intent
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.widget.component.LossesMonthTS5Component

/** The reporting block of the main screen, as the main screen creates it, for a Russian-speaking user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru")
class ReportingBlockTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Null when no entry in widgetEntries has the given type.
     */
    private fun ReportingBlockComponent.widget(type: WidgetType) =
        state.value.widgetEntries.firstOrNull { it.first.type == type }?.second

    @Test
    fun `the block shows the first five widgets the user may see, loads them and opens their details`() {
        val app = ReportingApp(
            answers = listOf("/dtwt-analytics/store/5001/losses/" to LOSSES_MONTH),
            permissions = TS5_WIDGETS + "AURA_TS5_UNKNOWN",
            selected = store("5001"),
        )
        val block = DefaultReportingBlockComponent(app.context)
        app.resume()
        // Content means the body was fetched and mapped, so the widget's figures can be read.
        idleUntil { (block.widget(WidgetType.LOSSES_MONTH_TS5) as? LossesMonthTS5Component)?.state?.value is LossesMonthTS5Component.State.Content }

        // in the order of the TS5 list, the traffic widget (sixth) left for the widgets screen
        assertEquals(
            listOf(WidgetType.NPS_TS5, WidgetType.BAKERY_TS5, WidgetType.TWO_PI_TS5, WidgetType.LOSSES_MONTH_TS5, WidgetType.PROMO_TS5),
            block.state.value.availableWidgets,
        )
        assertTrue(block.state.value.isOrgUnitSelected)
        val losses = (block.widget(WidgetType.LOSSES_MONTH_TS5) as LossesMonthTS5Component).state.value
        // Expected values from LOSSES_MONTH under the ru locale: percents 1.8 shows as 1,8% and
        // rubles 120500 as 120 500 ₽ once plain() turns the narrow space into a plain one. A
        // percent of 1.8 above the 1.5 limit gives isAbovePlan.
        assertEquals(
            LossesMonthTS5Component.State.Content("март", "1,8%", "120 500 ₽", "1,5%", isAbovePlan = true),
            (losses as LossesMonthTS5Component.State.Content).run { copy(factLossesValue = plain(factLossesValue)) },
        )

        block.postIntent(Intent.NavigateToWidgetDetails(WidgetType.LOSSES_MONTH_TS5))
        block.postIntent(Intent.NavigateToAllWidgets)
        // The two intents are posted back to back. Waiting for two routes checks that both reached
        // navigation, and the list below checks their order.
        idleUntil { app.opened.size == 2 }
        assertEquals(
            listOf(AnalyticsRoute.WidgetDetails(WidgetDetailType.TS5.LossesMonth()), AnalyticsRoute.ReportingWidgets),
            app.opened,
        )
    }

    @Test
    fun `choosing a region turns the block to the cluster widgets the user may see`() {
        val app = ReportingApp(
            answers = emptyList(),
            permissions = TS5_WIDGETS + "DORVELIO:WIDGETS:TS5_NPS_CLUSTER:VIEW" + "DORVELIO:WIDGETS:TS5_LOSSES_CLUSTER:VIEW",
            selected = store("5001"),
        )
        val block = DefaultReportingBlockComponent(app.context)
        app.resume()
        idleUntil { block.state.value.availableWidgets.isNotEmpty() }

        // The org unit changes through the storage alone, with no intent, and the block follows
        // it.
        runBlocking { app.koin.get<SelectedOrgUnitStorage>().save(region(7, "R7")) }
        idleUntil { WidgetType.CLUSTER_NPS_TS5 in block.state.value.availableWidgets }

        // Only the two cluster permissions apply to a region, so the store widgets drop out, and
        // cluster losses comes before NPS.
        assertEquals(listOf(WidgetType.CLUSTER_LOSSES_TS5, WidgetType.CLUSTER_NPS_TS5), block.state.value.availableWidgets)
        // The entries are rebuilt for the new list, in the same order.
        assertEquals(block.state.value.availableWidgets, block.state.value.widgetEntries.map { it.first.type })
    }

    companion object {
        /** Permissions to six TS5 store widgets: traffic, promo, month losses, 2PI, bakery and NPS. */
        val TS5_WIDGETS = listOf(
            "AURA_TS5_REPORT_COMMON_TRAFFIC", "AURA_TS5_CASHBOX_PROMO", "AURA_TS5_MONTH_LOSSES",
            "AURA_TS5_2PI", "AURA_TS5_BAKING", "AURA_TS5_NPS",
        )

        /**
         * update_time gives the month name and the detail header time, losses gives the figures,
         * and losses_limit_pct is the limit the percent is compared with.
         */
        const val LOSSES_MONTH = """{"update_time": "15.03.2025 10:30", "losses": {"percents": 1.8, "rubles": 120500},
            "losses_limit_pct": 1.5}"""
    }
}
