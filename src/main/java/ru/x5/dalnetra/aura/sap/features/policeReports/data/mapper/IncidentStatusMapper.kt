/*
 * Translates numeric status code strings into ReportStatus values and back, using the fixed codes
 * 0 to 5 declared here.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data.mapper

import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.ReportStatus

private const val DRAFT_CODE = 0
private const val UNDER_REVIEW_CODE = 1
private const val APPROVED_CODE = 2
private const val DELETED_CODE = 3
private const val REJECTED_CODE = 4
private const val CANCELLED_CODE = 5

internal object IncidentStatusMapper {

    /**
     * The code is parsed as an integer first, so "02" gives APPROVED, while "7" or "abc" gives
     * UNKNOWN.
     */
    operator fun invoke(code: String): ReportStatus = when (code.toIntOrNull()) {
        DRAFT_CODE -> ReportStatus.DRAFT
        UNDER_REVIEW_CODE -> ReportStatus.UNDER_REVIEW
        APPROVED_CODE -> ReportStatus.APPROVED
        DELETED_CODE -> ReportStatus.DELETED
        REJECTED_CODE -> ReportStatus.REJECTED
        CANCELLED_CODE -> ReportStatus.CANCELLED
        else -> ReportStatus.UNKNOWN
    }

    operator fun invoke(status: ReportStatus): String = when (status) {
        ReportStatus.DRAFT -> DRAFT_CODE
        ReportStatus.UNDER_REVIEW -> UNDER_REVIEW_CODE
        ReportStatus.APPROVED -> APPROVED_CODE
        ReportStatus.DELETED -> DELETED_CODE
        ReportStatus.REJECTED -> REJECTED_CODE
        ReportStatus.CANCELLED -> CANCELLED_CODE
        // UNKNOWN is written as its enum ordinal. Reading that value back gives whichever status
        // uses that number, or UNKNOWN if none does.
        ReportStatus.UNKNOWN -> status.ordinal
    }.toString()
}
