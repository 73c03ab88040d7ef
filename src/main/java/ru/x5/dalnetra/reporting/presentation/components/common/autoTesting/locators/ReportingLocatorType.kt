/*
 * Lists the element kinds a locator can name: titles and values, update-section date and time
 * parts, table parts, navigation buttons, selection and calendar controls, and the entry point.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators

/**
 * Each constant's type string equals its own name, and that string is the text appended to the
 * tag. Renaming a constant leaves the tag unchanged, but editing the string changes every tag
 * built from it.
 */
enum class ReportingLocatorType(val type: String) {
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
    Table("Table"),
    TableHeader("TableHeader"),
    MetricItemName("MetricItemName"),
    MetricItem("MetricItem"),
    TableExpandableCell("TableExpandableCell"),
    TableCheckbox("TableCheckbox"),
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
    EntryPoint("EntryPoint")
}
