/*
 * Holds the inputs for a non-table tag: widget type, locator type and an optional suffix that
 * defaults to empty.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType

data class WidgetLocatorInfo(
    val widgetType: WidgetType,
    val locatorType: ReportingLocatorType,
    val additionalString: String = ""
)
