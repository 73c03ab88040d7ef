/*
 * Carries the inputs to detailsLocator and widgetLocator. The suffix defaults to empty, which adds
 * nothing to the tag.
 */
package ru.x5.dalnetra.analytics.common.autoTesting.locators

import ru.x5.dalnetra.analytics.common.CommonWidgetType

data class WidgetLocatorInfo(
    val widgetType: CommonWidgetType,
    val locatorType: AnalyticsCommonLocatorType,
    val additionalString: String = ""
)
