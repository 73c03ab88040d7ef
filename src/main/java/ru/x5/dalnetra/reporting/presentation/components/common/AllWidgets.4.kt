/*
 * Adapts thirteen widget renderers to one shared composable signature: each entry receives a
 * component typed as Any, a details-navigation callback and a Modifier. The entry casts the
 * component to the concrete widget component that its Content expects, appends a fixed test tag to
 * the caller's modifier, and forwards the callback untouched, so the Content composable alone
 * decides when navigation fires. Because every entry has the same parameter list, any of them can
 * be referenced as a value of one function type. No entry keeps state of its own; each renders
 * only from its arguments.
 */
package ru.x5.dalnetra.reporting.presentation.components.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.widget.component.DefaultApelsinCardTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.widget.content.Content as ApelsinCardContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.widget.component.BakeryWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.widget.content.Content as BakeryContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.widget.component.CashierSpeedWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.widget.content.Content as CashierSpeedContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.widget.component.EbitdarForecastTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.widget.content.Content as EbitdarForecastContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.widget.component.EbitdarPreviousMonthTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.widget.content.Content as EbitdarPreviousMonthContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesInterInventory.component.LossesInterInventoryTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesInterInventory.content.Content as LossesInterInventoryContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.widget.component.LossesMonthTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.widget.content.Content as LossesMonthContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.opexFact.component.OpexFactTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.opexFact.content.Content as OpexFactContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.opexForecast.widget.component.OpexTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.opexForecast.widget.content.Content as OpexForecastContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.component.PromoTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.content.Content as PromoContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.widget.component.RtoDailyWidgetTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.widget.content.Content as RtoDailyContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.widget.component.TwoPiTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.widget.content.Content as TwoPiContent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.widget.component.LocalInventoryWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.widget.content.Content as LocalInventoryContent

/**
 * The caller must pass an EbitdarForecastTS5Component here, because the `as` cast throws
 * ClassCastException for any other runtime type before anything is drawn.
 */
@Composable
fun ebitdarForecastWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    // testTag is chained after the caller's modifier, so the caller's own size or padding stays in
    // effect and UI tests can find this widget by the tag string.
    EbitdarForecastContent(component as EbitdarForecastTS5Component, modifier.testTag("WidgetEntry_EBITDAR_FORECAST_TS5"), navigateToDetails)
}

/**
 * The same rule holds for every entry below: the runtime type of component must match the cast in
 * its body.
 */
@Composable
fun opexForecastWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    // Arguments go in the order component, tagged modifier, then callback, the order each Content
    // function here takes.
    OpexForecastContent(component as OpexTS5Component, modifier.testTag("WidgetEntry_OPEX_FORECAST_TS5"), navigateToDetails)
}

@Composable
fun ebitdarPreviousMonthWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    // This call is split over several lines only for length; it follows the same cast, tag and
    // forward pattern as the one-line entries.
    EbitdarPreviousMonthContent(
        component as EbitdarPreviousMonthTS5Component,
        modifier.testTag("WidgetEntry_EBITDAR_PREVIOUS_MONTH_TS5"),
        navigateToDetails
    )
}

@Composable
fun opexFactWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    // The tag string is the only thing tests can tell this widget apart by, so renaming it breaks
    // any test that looks it up.
    OpexFactContent(component as OpexFactTS5Component, modifier.testTag("WidgetEntry_OPEX_FACT_TS5"), navigateToDetails)
}

@Composable
fun lossesMonthWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    // navigateToDetails is passed on without wrapping, so the Content composable decides when it
    // is invoked.
    LossesMonthContent(component as LossesMonthTS5Component, modifier.testTag("WidgetEntry_LOSSES_MONTH_TS5"), navigateToDetails)
}

@Composable
fun lossesInterInventoryWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    // The cast target sits in a package without the widget segment, unlike most imports here, but
    // the entry works the same way.
    LossesInterInventoryContent(
        component as LossesInterInventoryTS5Component,
        modifier.testTag("WidgetEntry_LOSSES_INTER_INVENTORY_TS5"),
        navigateToDetails
    )
}

@Composable
fun promoWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    PromoContent(component as PromoTS5Component, modifier.testTag("WidgetEntry_PROMO_TS5"), navigateToDetails)
}

@Composable
fun apelsinWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    // The cast requires DefaultApelsinCardTS5Component specifically, and the tag name uses APELSIN
    // rather than the card name.
    ApelsinCardContent(component as DefaultApelsinCardTS5Component, modifier.testTag("WidgetEntry_APELSIN_TS5"), navigateToDetails)
}

@Composable
fun bakeryWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    // BakeryWidgetComponent carries no TS5 in its name, yet its tag still ends in _TS5 like the
    // rest.
    BakeryContent(component as BakeryWidgetComponent, modifier.testTag("WidgetEntry_BAKERY_TS5"), navigateToDetails)
}

@Composable
fun twoPiWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    TwoPiContent(component as TwoPiTS5Component, modifier.testTag("WidgetEntry_TWO_PI_TS5"), navigateToDetails)
}

@Composable
fun rtoDailyWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    // Each tag is built as WidgetEntry_ plus an upper-case widget key plus _TS5, for example
    // WidgetEntry_RTO_DAILY_TS5 here.
    RtoDailyContent(component as RtoDailyWidgetTS5Component, modifier.testTag("WidgetEntry_RTO_DAILY_TS5"), navigateToDetails)
}

@Composable
fun cashierSpeedWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    CashierSpeedContent(component as CashierSpeedWidgetComponent, modifier.testTag("WidgetEntry_CASHIER_SPEED_TS5"), navigateToDetails)
}

@Composable
fun localInventoryWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    // The component comes from the tsAll package, yet the tag keeps the _TS5 suffix, so tests must
    // look for WidgetEntry_LOCAL_INVENTORY_TS5.
    LocalInventoryContent(component as LocalInventoryWidgetComponent, modifier.testTag("WidgetEntry_LOCAL_INVENTORY_TS5"), navigateToDetails)
}
