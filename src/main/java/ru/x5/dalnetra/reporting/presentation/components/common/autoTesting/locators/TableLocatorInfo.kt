/*
 * Holds the inputs for a table cell tag. The indices are strings and go into the name as written,
 * and the nesting level defaults to "0".
 */
package ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType

data class TableLocatorInfo(
    val widgetType: WidgetType,
    val locatorType: ReportingLocatorType,
    val additionalString: String = "",
    val horizontalIndex: String,
    val verticalIndex: String,
    val nestingLevel: String = "0"
)
