package ru.x5.dalnetra.analytics.health.presentation.common.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.analytics.common.CommonWidgetType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.AnalyticsCommonLocatorType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.WidgetLocatorInfo
import ru.x5.dalnetra.analytics.common.autoTesting.locators.detailsLocator
import ru.x5.dalnetra.analytics.common.ui.BackScreenBlock

/**
 * The health screens' top bar: the title and a back button, each tagged for the screen's widget
 * type, as the reporting screens' BackDetailBlock does with their own widget types.
 */
@Composable
fun BackDetailBlock(
    title: String,
    widgetType: CommonWidgetType,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    BackScreenBlock(
        title = title,
        modifier = modifier.detailsLocator(
            WidgetLocatorInfo(widgetType, AnalyticsCommonLocatorType.DetailTopBar)
        ),
        backButtonModifier = Modifier.detailsLocator(
            WidgetLocatorInfo(widgetType, AnalyticsCommonLocatorType.BackButton)
        ),
        onBack = onBack,
    )
}
