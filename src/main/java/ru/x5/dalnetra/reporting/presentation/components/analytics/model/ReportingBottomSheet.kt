/*
 * Names an analytics bottom sheet as screen and component joined by an underscore, so "Report" and
 * "CALENDAR" give "Report_CALENDAR".
 */
package ru.x5.dalnetra.reporting.presentation.components.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.BottomSheet

data class ReportingBottomSheet(
    val screenName: String,
    val componentName: String
) : BottomSheet() {

    override val name: String get() =
        screenName + "_" + componentName
}
