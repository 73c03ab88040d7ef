/*
 * Adapts untyped widget components to their typed Compose content screens, one entry function per
 * widget kind, all with the same signature of component, navigation callback and modifier. Each
 * entry casts the incoming component to the concrete component class its content expects and
 * passes it on. Before passing the caller's modifier on, each entry appends a widget-specific
 * semantics test tag. The shared signature lets callers keep entries together and call any of them
 * the same way, as long as the component handed in matches the entry's expected class.
 */
package ru.x5.dalnetra.reporting.presentation.components.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.widget.component.TS5MainIndicatorComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.widget.content.Content as TrafficTs5Content
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.component.NpsTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.content.Content as NpsTs5Content
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.widget.ResourceRequirementComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.widget.TargetProgressOverview
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.widget.component.RtoForecastTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.widget.content.Content as RtoForecastTs5Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.widget.component.EbitdarPrevTSXComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.widget.content.Content as EbitdarPrevTsxContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.widget.component.MeatTsxWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.widget.content.Content as MeatTsxContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.widget.component.CafeProductionWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.widget.content.Content as CafeProductionContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.widget.component.CookingWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.widget.content.Content as CookingContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.widget.component.FishWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.widget.component.PoultryWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.widget.content.Content as PoultryContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.widget.component.ResourceRequirementTsxWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.widget.content.Content as ResourceRequirementTsxContent

import unnamed.Content as FishContent

/**
 * Renders the meat widget; the component must be a MeatTsxWidgetComponent, because the unchecked
 * `as` cast throws ClassCastException for any other type.
 */
@Composable
public fun MeatTsxWidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
): Unit {
    // The test tag is chained after the caller's modifier, so any size or padding the caller set
    // still applies, and UI tests can find this node by that tag.
    MeatTsxContent(
        component = component as MeatTsxWidgetComponent,
        modifier = modifier.testTag("WidgetEntry_MEAT_TSX"),
        navigateToDetails = navigateToDetails,
    )
}

/**
 * Renders the previous-month EBITDAR widget from an EbitdarPrevTSXComponent.
 */
@Composable
public fun EbitdarPrevTsxWidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
): Unit {
    // The content receives the caller's navigation callback unchanged, so tapping through to
    // details runs whatever the caller supplied.
    EbitdarPrevTsxContent(
        component = component as EbitdarPrevTSXComponent,
        modifier = modifier.testTag("WidgetEntry_EBITDAR_PREVIOUS_MONTH_TSX"),
        navigateToDetails = navigateToDetails,
    )
}

/**
 * Renders the resource requirement widget from a ResourceRequirementTsxWidgetComponent.
 */
@Composable
public fun ResourceRequirementTsxWidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
): Unit {
    // A component of another class fails at the cast here, during composition, rather than later
    // inside the content.
    ResourceRequirementTsxContent(
        component = component as ResourceRequirementTsxWidgetComponent,
        modifier = modifier.testTag("WidgetEntry_RESOURCE_REQUIREMENT_TSX"),
        navigateToDetails = navigateToDetails,
    )
}

/**
 * Renders the fish widget; FishContent is the alias for the fish content composable imported
 * above.
 */
@Composable
public fun FishWidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
): Unit {
    // The component must be a FishWidgetComponent, or the cast throws.
    FishContent(
        component = component as FishWidgetComponent,
        modifier = modifier.testTag("WidgetEntry_FISH_TSX"),
        navigateToDetails = navigateToDetails,
    )
}

/**
 * Renders the poultry widget from a PoultryWidgetComponent.
 */
@Composable
public fun PoultryWidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
): Unit {
    // The POULTRY_TSX tag identifies this node in UI tests.
    PoultryContent(
        component = component as PoultryWidgetComponent,
        modifier = modifier.testTag("WidgetEntry_POULTRY_TSX"),
        navigateToDetails = navigateToDetails,
    )
}

/**
 * Renders the cooking widget from a CookingWidgetComponent.
 */
@Composable
public fun CookingWidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
): Unit {
    // The modifier, with its tag, and the callback pass through without other changes.
    CookingContent(
        component = component as CookingWidgetComponent,
        modifier = modifier.testTag("WidgetEntry_COOKING_TSX"),
        navigateToDetails = navigateToDetails,
    )
}

/**
 * Renders the cafe production widget from a CafeProductionWidgetComponent.
 */
@Composable
public fun CafeProductionWidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
): Unit {
    // The CAFE_PRODUCTION_TSX tag is what UI tests match to find this widget.
    CafeProductionContent(
        component = component as CafeProductionWidgetComponent,
        modifier = modifier.testTag("WidgetEntry_CAFE_PRODUCTION_TSX"),
        navigateToDetails = navigateToDetails,
    )
}

/**
 * Renders the RTO forecast widget from an RtoForecastTS5Component.
 */
@Composable
public fun RtoForecastTs5WidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
): Unit {
    // The callback is forwarded as given, so the forecast widget can open its details view.
    RtoForecastTs5Content(
        component = component as RtoForecastTS5Component,
        modifier = modifier.testTag("WidgetEntry_RTO_FORECAST_TS5"),
        navigateToDetails = navigateToDetails,
    )
}

/**
 * Shares TrafficTs5Content and TS5MainIndicatorComponent with the traffic and average check
 * entries; each of the three applies its own test tag.
 */
@Composable
public fun MainRtoTs5WidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
): Unit {
    // The MAIN_RTO_TS5 tag tells this instance apart from the other two uses of the same content
    // in UI tests.
    TrafficTs5Content(
        component = component as TS5MainIndicatorComponent,
        modifier = modifier.testTag("WidgetEntry_MAIN_RTO_TS5"),
        navigateToDetails = navigateToDetails,
    )
}

/**
 * Renders the main indicator content for traffic, from a TS5MainIndicatorComponent.
 */
@Composable
public fun TrafficTs5WidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
): Unit {
    // Uses the same content composable as the main RTO entry but tags the node TRAFFIC_TS5.
    TrafficTs5Content(component = component as TS5MainIndicatorComponent,
        modifier = modifier.testTag("WidgetEntry_TRAFFIC_TS5"),
        navigateToDetails = {})
}

/**
 * Renders the main indicator content for average check, from a TS5MainIndicatorComponent.
 */
@Composable
public fun AvgCheckTs5WidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
): Unit {
    // Tagged AVG_CHECK_TS5 so UI tests can tell it apart from the traffic and main RTO instances.
    TrafficTs5Content(component = component as TS5MainIndicatorComponent,
        modifier = modifier.testTag("WidgetEntry_AVG_CHECK_TS5"),
        navigateToDetails = {})
}

/**
 * Renders the NPS widget from an NpsTS5Component.
 */
@Composable
public fun NpsTs5WidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
): Unit {
    // As in the other entries, the cast happens at the call, and a mismatched component throws
    // before any content draws.
    NpsTs5Content(
        component = component as NpsTS5Component,
        modifier = modifier.testTag("WidgetEntry_NPS_TS5"),
        navigateToDetails = navigateToDetails,
    )
}

/**
 * Renders the target progress overview from a ResourceRequirementComponent.
 */
@Composable
public fun ResourceRequirementAndManTs5WidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
): Unit {
    // This content names its navigation parameter navToStoreList, so the caller's
    // navigateToDetails is passed under that name.
    TargetProgressOverview(
        component = component as ResourceRequirementComponent,
        navToStoreList = navigateToDetails,
        modifier = modifier.testTag("WidgetEntry_RESOURCE_REQUIREMENT_AND_MAN_TS5"),
    )
}
