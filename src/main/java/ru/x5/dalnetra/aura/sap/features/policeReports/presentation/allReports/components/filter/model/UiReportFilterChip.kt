/*
 * Models filter chip values: a status chip with zero or more selected statuses, and an agency chip
 * with exactly one agency.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.filter.model

import kotlin.collections.emptyList
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.ReportStatus
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.UiGovernmentAgency

interface UiReportFilterChip {

    data class Status(
        val currentValues: List<ReportStatus> = emptyList(),
    ) : UiReportFilterChip {
        /**
         * True once at least one status is in the list. For example, an empty list gives a size of
         * 0 and so false.
         */
        val hasValues: Boolean
            get() = sizeValues > 0

        val sizeValues: Int
            get() = currentValues.size
    }

    data class GovernmentAgency(
        val currentValue: UiGovernmentAgency,
    ) : UiReportFilterChip
}
