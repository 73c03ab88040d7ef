/*
 * Builds Compose test tags for reporting widgets by joining a widget key, a locator type string
 * and an optional suffix, with no separators between them. The Modifier extensions attach the tag
 * through testTag. The details and table variants add a "Details" prefix; widgetLocator does not.
 * metricItemLocator and widgetEntryPoint are shortcuts that pass fixed locator types into
 * detailsLocator.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType

fun Modifier.metricItemLocator(widgetType: WidgetType, additionalString: String): Modifier =
    this.detailsLocator(
        WidgetLocatorInfo(widgetType, ReportingLocatorType.MetricItem, additionalString)
    )

fun Modifier.widgetEntryPoint(
    widgetType: WidgetType
): Modifier =
    this.detailsLocator(
        WidgetLocatorInfo(widgetType, ReportingLocatorType.EntryPoint)
    )

/**
 * The same WidgetLocatorInfo gives "Details" plus the name that widgetLocator would produce, so
 * both tags can exist apart.
 */
fun Modifier.detailsLocator(
    locatorInfo: WidgetLocatorInfo
): Modifier =
    this.testTag("Details" + getDefaultLocatorName(locatorInfo.widgetType, locatorInfo.locatorType, locatorInfo.additionalString))

fun Modifier.tablesLocator(locatorInfo: TableLocatorInfo): Modifier =
    this.testTag("Details" +
            getTableLocatorName(
                locatorInfo.widgetType,
                locatorInfo.locatorType,
                locatorInfo.additionalString,
                locatorInfo.horizontalIndex,
                locatorInfo.verticalIndex,
                locatorInfo.nestingLevel
            )
        )

fun Modifier.widgetLocator(locatorInfo: WidgetLocatorInfo): Modifier =
    this.testTag(getDefaultLocatorName(locatorInfo.widgetType, locatorInfo.locatorType, locatorInfo.additionalString))

fun getDefaultLocatorName(
    widgetType: WidgetType,
    locatorType: ReportingLocatorType,
    additionalString: String = ""
): String =
    widgetType.key + locatorType.type + additionalString

/**
 * Vertical comes before horizontal in the name: key K, TableCellLeft, horizontal "2", vertical
 * "3", nesting "0" gives "KTableCellLeftV3H2_NestingLevel_0".
 */
fun getTableLocatorName(
    widgetType: WidgetType,
    locatorType: ReportingLocatorType,
    additionalString: String = "",
    horizontalIndex: String,
    verticalIndex: String,
    nestingLevel: String
): String =
    widgetType.key + locatorType.type + additionalString + "V$verticalIndex" + "H$horizontalIndex" + "_NestingLevel_$nestingLevel"
