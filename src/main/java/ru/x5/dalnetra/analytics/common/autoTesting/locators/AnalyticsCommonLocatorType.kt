/*
 * Lists the named element kinds used as the middle part of Compose test tags. Each entry's type
 * string is appended after a widget key and before an optional suffix, so a tag names both the
 * widget and the part of it. The entries are grouped by screen area: update-time sections, tables,
 * navigation, selection and calendar controls, chips, and the store-health cards and tabs.
 */
package ru.x5.dalnetra.analytics.common.autoTesting.locators

/**
 * Every entry's type string equals its constant's name. Tags are built from the string, not the
 * constant, so changing a string changes every tag that uses it, while renaming only the constant
 * leaves the tags unchanged.
 */
enum class AnalyticsCommonLocatorType(val type: String) {
    Title("Title"),
    Subtitle("Subtitle"),
    Headline("Headline"),
    FirstValue("FirstValue"),
    SecondValue("SecondValue"),
    ThirdValue("ThirdValue"),
    UpdateSectionShortDate("UpdateSectionShortDate"),
    UpdateSectionShortTimeLine("UpdateSectionShortTimeLine"),
    UpdateSectionDate("UpdateSectionDate"),
    UpdateSectionDateValue("UpdateSectionDateValue"),
    UpdateSectionTimeLine("UpdateSectionTimeLine"),
    UpdateSectionTimeLineValue("UpdateSectionTimeLineValue"),
    MetricGraphChart("MetricGraphChart"),
    Table("Table"),
    TableHeader("TableHeader"),
    MetricItemName("MetricItemName"),
    MetricItem("MetricItem"),
    TableExpandableCell("TableExpandableCell"),
    TableCellLeft("TableCellLeft"),
    TableCellRight("TableCellRight"),
    TableSort("TableSort"),
    TableFilter("TableFilter"),
    TableFilterFilter("TableFilterFilter"),

    BackButton("BackButton"),
    DetailTopBar("DetailTopBar"),

    SelectionListButton("SelectionListButton"),
    SelectionItem("SelectionItem"),
    SelectionApply("SelectionApply"),

    CalendarButton("CalendarButton"),
    CalendarEntry("CalendarEntry"),
    CalendarApply("CalendarApply"),
    ChipItem("ChipItem"),

    StoreHealthWidgetScore("StoreHealthWidgetScore"),
    StoreHealthWidgetTrend("StoreHealthWidgetTrend"),
    StoreHealthWidgetChart("StoreHealthWidgetChart"),

    HealthFinalCard("HealthFinalCard"),
    HealthFinalCardTitle("HealthFinalCardTitle"),
    HealthFinalCardChart("HealthFinalCardChart"),
    HealthFinalCardScore("HealthFinalCardScore"),
    HealthFinalCardTrend("HealthFinalCardTrend"),

    HealthBlockCard("HealthBlockCard"),
    HealthBlockCardTitle("HealthBlockCardTitle"),
    HealthBlockCardChart("HealthBlockCardChart"),
    HealthBlockCardScore("HealthBlockCardScore"),
    HealthBlockCardTrend("HealthBlockCardTrend"),
    HealthBlockCardExpandButton("HealthBlockCardExpandButton"),

    HealthMetricCard("HealthMetricCard"),
    HealthMetricCardTitle("HealthMetricCardTitle"),
    HealthMetricCardChart("HealthMetricCardChart"),
    HealthMetricCardScore("HealthMetricCardScore"),
    HealthMetricCardTrend("HealthMetricCardTrend"),
    HealthMetricGraphChart("HealthMetricGraphChart"),

    StoreHealthTabsBlock("StoreHealthTabsBlock"),

    /**
     * widgetEntryPoint pairs this type with an empty suffix.
     */
    EntryPoint("EntryPoint")
}
