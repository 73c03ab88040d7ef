/*
 * Carries the inputs to tablesLocator. The index and nesting strings go into the tag as they are,
 * and nesting defaults to "0".
 */
package ru.x5.dalnetra.analytics.common.autoTesting.locators

import ru.x5.dalnetra.analytics.common.CommonWidgetType

data class TableLocatorInfo(
    val widgetType: CommonWidgetType,
    val locatorType: AnalyticsCommonLocatorType,
    val additionalString: String = "",
    val horizontalIndex: String,
    val verticalIndex: String,
    val nestingLevel: String = "0"
)
