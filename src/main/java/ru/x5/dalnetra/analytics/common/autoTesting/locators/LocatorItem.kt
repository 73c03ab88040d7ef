/*
 * Holds a widget type with integer horizontal and vertical indices and a nesting level that
 * defaults to zero.
 */
package ru.x5.dalnetra.analytics.common.autoTesting.locators

import ru.x5.dalnetra.analytics.common.CommonWidgetType

data class LocatorItem(
    val widgetType: CommonWidgetType,
    val horizontalIndex: Int,
    val verticalIndex: Int,
    val nestingLevel: Int = 0
)
