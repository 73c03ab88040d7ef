/*
 * Turns each ReportStatus into the label and colour the UI shows for it. Both functions are
 * @Composable because stringResource reads the current resource environment and HaloTheme.colors
 * reads the current theme, so they can only be called during composition. Each `when` covers the
 * enum with no else branch, so adding a status stops compilation until both mappings handle it.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.report

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import evnetra.features.policereports.presentation.generated.resources.Res
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__incident_status_approved
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__incident_status_cancelled
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__incident_status_deleted
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__incident_status_draft
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__incident_status_rejected
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__incident_status_under_review
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__incident_status_unknown
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.ReportStatus

@Composable
fun ReportStatus.asString(): String = when (this) {
    ReportStatus.DRAFT -> stringResource(
        Res.string.features_sap_police_reports__incident_status_draft,
    )

    ReportStatus.UNDER_REVIEW -> stringResource(Res.string.features_sap_police_reports__incident_status_under_review)
    ReportStatus.APPROVED -> stringResource(Res.string.features_sap_police_reports__incident_status_approved)
    ReportStatus.DELETED -> stringResource(Res.string.features_sap_police_reports__incident_status_deleted)
    ReportStatus.REJECTED -> stringResource(Res.string.features_sap_police_reports__incident_status_rejected)
    ReportStatus.CANCELLED -> stringResource(Res.string.features_sap_police_reports__incident_status_cancelled)
    ReportStatus.UNKNOWN -> stringResource(Res.string.features_sap_police_reports__incident_status_unknown)
}

@Composable
fun ReportStatus.toColor(): Color = when (this) {
    ReportStatus.DRAFT -> HaloTheme.colors.onSurfaceVariant
    ReportStatus.UNDER_REVIEW -> HaloTheme.colors.ext.color5
    ReportStatus.APPROVED -> HaloTheme.colors.ext.color2
    ReportStatus.DELETED -> HaloTheme.colors.ext.color3
    ReportStatus.REJECTED -> HaloTheme.colors.ext.color3
    ReportStatus.CANCELLED -> HaloTheme.colors.ext.color3
    // Color.Unspecified means no colour is set, so a Compose consumer such as Text falls back to
    // the colour from its style instead of painting UNKNOWN in a theme colour.
    ReportStatus.UNKNOWN -> Color.Unspecified
}
