package ru.x5.dalnetra.reporting.presentation.components.common.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.analytics.common.ui.BackScreenBlock
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.ReportingLocatorType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.WidgetLocatorInfo
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.detailsLocator

/**
 * Top bar for detail screens with a back navigation button.
 *
 * @param title Title displayed in the top bar.
 * @param widgetType Widget identifier used to resolve autotesting locator IDs.
 * @param onBack Callback executed when the user taps the back button.
 * @param modifier Modifier applied to the root container.
 */
@Composable
fun BackDetailBlock(
    title: String,
    widgetType: WidgetType,
    onBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Both locators use the same widgetType, so the top bar and its back button resolve IDs for
    // the same widget.
    val rootModifier = modifier.detailsLocator(
        WidgetLocatorInfo(widgetType, ReportingLocatorType.DetailTopBar)
    )
    // Starts from a fresh Modifier, so the caller's modifier reaches only the root.
    val backModifier = Modifier.detailsLocator(
        WidgetLocatorInfo(widgetType, ReportingLocatorType.BackButton)
    )
    // Arguments are positional, and both modifiers share a type, so swapping them still compiles.
    BackScreenBlock(
        title,
        rootModifier,
        backModifier,
        { onBack() }
    )
}
