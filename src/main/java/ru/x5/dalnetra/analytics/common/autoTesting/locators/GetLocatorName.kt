/*
 * Builds Compose test tags by joining a widget key, a locator type string and optional suffixes,
 * and attaches them through Modifier extensions. The details and table paths prefix "Details" and
 * the widget path does not, so the same inputs give different tags on the two paths. Table tags
 * also encode vertical and horizontal indices and a nesting level.
 */
package ru.x5.dalnetra.analytics.common.autoTesting.locators

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import co.touchlab.kermit.Logger
import ru.x5.dalnetra.analytics.common.CommonWidgetType

fun Modifier.metricItemLocator(
    widgetType: CommonWidgetType,
    additionalString: String
): Modifier {
    return this.detailsLocator(
        WidgetLocatorInfo(
            widgetType,
            AnalyticsCommonLocatorType.MetricItem,
            additionalString
        )
    )
}

/**
 * Because the suffix is empty, every call for one widget type yields the same tag: "Details", then
 * the key, then "EntryPoint".
 */
fun Modifier.widgetEntryPoint(widgetType: CommonWidgetType): Modifier {
    return this.detailsLocator(
        WidgetLocatorInfo(
            widgetType,
            AnalyticsCommonLocatorType.EntryPoint,
            ""
        )
    )
}


/**
 * The name is built twice from the same inputs, once for the error-level log and once for the tag,
 * so the logged text always matches the tag.
 */
fun Modifier.detailsLocator(locatorInfo: WidgetLocatorInfo): Modifier {
    Logger.e(
        "Details" + getDefaultLocatorName(
            locatorInfo.widgetType,
            locatorInfo.locatorType,
            locatorInfo.additionalString
        )
    )
    return this.testTag(
        "Details" + getDefaultLocatorName(
            locatorInfo.widgetType,
            locatorInfo.locatorType,
            locatorInfo.additionalString
        )
    )
}

fun Modifier.tablesLocator(
    locatorInfo: TableLocatorInfo
): Modifier {
    return this.testTag(
        "Details" + getTableLocatorName(
            locatorInfo.widgetType,
            locatorInfo.locatorType,
            locatorInfo.additionalString,
            locatorInfo.horizontalIndex,
            locatorInfo.verticalIndex,
            locatorInfo.nestingLevel
        )
    )
}

fun Modifier.widgetLocator(
    locatorInfo: WidgetLocatorInfo
): Modifier {
    return this.testTag(
        getDefaultLocatorName(
            locatorInfo.widgetType,
            locatorInfo.locatorType,
            locatorInfo.additionalString
        )
    )
}

fun getDefaultLocatorName(
    widgetType: CommonWidgetType,
    locatorType: AnalyticsCommonLocatorType,
    additionalString: String = ""
): String {
    return "${widgetType.key}${locatorType.type}${additionalString}"
}

fun getTableLocatorName(
    widgetType: CommonWidgetType,
    locatorType: AnalyticsCommonLocatorType,
    additionalString: String = "",
    horizontalIndex: String,
    verticalIndex: String,
    nestingLevel: String
): String {
    // The vertical index comes before the horizontal one. For key k, TableCellLeft, an empty
    // suffix, vertical "2", horizontal "1" and nesting "0", the result is
    // kTableCellLeftV2H1_NestingLevel_0.
    return "${widgetType.key}${locatorType.type}${additionalString}V${verticalIndex}H${horizontalIndex}_NestingLevel_$nestingLevel"
}
