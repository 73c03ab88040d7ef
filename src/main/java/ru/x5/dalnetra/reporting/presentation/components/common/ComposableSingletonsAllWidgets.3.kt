/*
 * Adapts each widget's Content composable to one shared shape: every entry takes an untyped
 * component, a details-navigation callback and a modifier, so all entries have the same Composable
 * function type whatever widget they draw. Each entry casts the component to the class its Content
 * expects, adds a fixed test tag to the caller's modifier and hands the callback on untouched.
 * Nothing is stored here; the only contract is that the caller pairs each entry with a component
 * of the matching class.
 */
package ru.x5.dalnetra.reporting.presentation.components.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import ru.x5.dalnetra.reporting.presentation.components.ts4.losses.widget.component.LossesWidgetTS4Component
import ru.x5.dalnetra.reporting.presentation.components.ts4.losses.widget.content.Content as lossesTS4Content
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.widget.component.NpsTSHDComponent
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.widget.content.Content as npsTSHDContent
import ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.widget.component.OnlineSalesComponent
import ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.widget.content.Content as onlineSalesContent
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.widget.component.PerformanceWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.widget.content.Content as performanceContent
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.widget.component.ServiceSpeedComponent
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.widget.content.Content as serviceSpeedContent
import ru.x5.dalnetra.reporting.presentation.components.ts4.srto.widget.component.SrtoComponent
import ru.x5.dalnetra.reporting.presentation.components.ts4.srto.widget.content.Content as srtoContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.widget.component.DefectRateWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.widget.content.Content as defectRateContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.widget.component.ExpressDeliveryRtoWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.widget.content.Content as expressDeliveryRtoContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.fiveP.widget.component.DefaultFivePWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.fiveP.widget.content.Content as fivePContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.widget.component.DefaultOosWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.widget.content.Content as oosContent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.widget.component.LocalInventoryWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.widget.content.Content as localInventoryContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.widget.component.RtoDailyWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.widget.content.Content as rtoDailyContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.widget.component.WidgetWriteOffComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.widget.content.Content as writeOffContent

/**
 * Обертки над контентом виджетов для отображения на экране всех виджетов таб-секций.
 */
@Composable
internal fun expressDeliveryRtoWidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
) {
    // The `as` cast throws ClassCastException for a component of another class, and also for null
    // since the target type is non-nullable; the tag is not built from the function name, so UI
    // tests must use "WidgetEntry_DELIVERY_ONLINE_TS5" verbatim.
    expressDeliveryRtoContent(
        component = component as ExpressDeliveryRtoWidgetComponent,
        modifier = modifier.testTag(tag = "WidgetEntry_DELIVERY_ONLINE_TS5"),
        navigateToDetails = navigateToDetails
    )
}

/**
 * Same contract as the entry above: anything other than a DefectRateWidgetComponent fails at the
 * cast before anything is drawn.
 */
@Composable
internal fun defectRateWidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
) {
    // testTag is chained after the caller's modifier, so modifiers the caller passes keep their
    // effect and the tag is added on top.
    defectRateContent(
        component = component as DefectRateWidgetComponent,
        modifier = modifier.testTag(tag = "WidgetEntry_DEFECT_RATE_TS5"),
        navigateToDetails = navigateToDetails
    )
}

/**
 * Requires a DefaultOosWidgetComponent; any other component fails at the cast.
 */
@Composable
internal fun oosWidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
) {
    // Tags follow "WidgetEntry_" plus a widget key plus a section suffix, here OOS and TS5.
    oosContent(
        component = component as DefaultOosWidgetComponent,
        modifier = modifier.testTag(tag = "WidgetEntry_OOS_TS5"),
        navigateToDetails = navigateToDetails
    )
}

/**
 * The callback goes to Content unchanged and this wrapper never calls it, so when navigation fires
 * is decided only by the widget's Content.
 */
@Composable
internal fun fivePWidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
) {
    // Requires a DefaultFivePWidgetComponent.
    fivePContent(
        component = component as DefaultFivePWidgetComponent,
        modifier = modifier.testTag(tag = "WidgetEntry_FIVE_P_TS5"),
        navigateToDetails = navigateToDetails
    )
}

/**
 * The entries from here on carry the TSHD suffix in their tags; apart from the suffix and the cast
 * target they behave like the TS5 entries above.
 */
@Composable
internal fun rtoDailyWidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
) {
    // Requires a RtoDailyWidgetComponent.
    rtoDailyContent(
        component = component as RtoDailyWidgetComponent,
        modifier = modifier.testTag(tag = "WidgetEntry_RTO_DAILY_TSHD"),
        navigateToDetails = navigateToDetails
    )
}

@Composable
internal fun lossesWidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
) {
    // The cast target is LossesWidgetTS4Component while the tag ends in TSHD, so tests must match
    // the tag string rather than infer it from the class name.
    lossesTS4Content(
        component = component as LossesWidgetTS4Component,
        modifier = modifier.testTag(tag = "WidgetEntry_LOSSES_TSHD"),
        navigateToDetails = navigateToDetails
    )
}

@Composable
internal fun writeOffWidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
) {
    // Requires a WidgetWriteOffComponent.
    writeOffContent(
        component = component as WidgetWriteOffComponent,
        modifier = modifier.testTag(tag = "WidgetEntry_WRITE_OFF_TSHD"),
        navigateToDetails = navigateToDetails
    )
}

@Composable
internal fun serviceSpeedWidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
) {
    // Requires a ServiceSpeedComponent; the tag key SERVICE_SPEED matches the function name.
    serviceSpeedContent(
        component = component as ServiceSpeedComponent,
        modifier = modifier.testTag(tag = "WidgetEntry_SERVICE_SPEED_TSHD"),
        navigateToDetails = navigateToDetails
    )
}

@Composable
internal fun srtoWidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
) {
    // The tag is "WidgetEntry_AVG_RTO_TSHD", not derived from the srto name, so lookups by tag
    // need this exact string.
    srtoContent(
        component = component as SrtoComponent,
        modifier = modifier.testTag(tag = "WidgetEntry_AVG_RTO_TSHD"),
        navigateToDetails = navigateToDetails
    )
}

@Composable
internal fun localInventoryWidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
) {
    // Requires a LocalInventoryWidgetComponent; the tag is fixed and identical for every instance,
    // so two such entries on one screen share it.
    localInventoryContent(
        component = component as LocalInventoryWidgetComponent,
        modifier = modifier.testTag(tag = "WidgetEntry_LOCAL_INVENTORY_TSHD"),
        navigateToDetails = navigateToDetails
    )
}

@Composable
internal fun onlineSalesWidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
) {
    // Requires an OnlineSalesComponent.
    onlineSalesContent(
        component = component as OnlineSalesComponent,
        modifier = modifier.testTag(tag = "WidgetEntry_ONLINE_SALES_TSHD"),
        navigateToDetails = navigateToDetails
    )
}

@Composable
internal fun performanceWidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
) {
    // Requires a PerformanceWidgetComponent.
    performanceContent(
        component = component as PerformanceWidgetComponent,
        modifier = modifier.testTag(tag = "WidgetEntry_PERFORMANCE_TSHD"),
        navigateToDetails = navigateToDetails
    )
}

@Composable
internal fun npsWidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
) {
    // Last entry: the component must be an NpsTSHDComponent, and the tag ends in TSHD like the
    // others in this group.
    npsTSHDContent(
        component = component as NpsTSHDComponent,
        modifier = modifier.testTag(tag = "WidgetEntry_NPS_TSHD"),
        navigateToDetails = navigateToDetails
    )
}
