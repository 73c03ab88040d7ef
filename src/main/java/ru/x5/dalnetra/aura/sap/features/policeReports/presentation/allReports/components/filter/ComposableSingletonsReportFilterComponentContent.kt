/*
 * Holds shared composable lambdas for the report filter: one shows a status as text, and the
 * surface preview wraps the filter content preview in a Material 3 Surface.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.filter

import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.ReportStatus
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.filter.model.UiReportFilterChip
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.report.asString

/**
 * Renders each status option through asString, so its label follows that shared mapping.
 */
internal val statusTextLambda: @Composable (ReportStatus) -> Unit = { option ->
    Text(text = option.asString())
}

/**
 * Preview state selects only the rejected status, and the empty select callback leaves taps
 * without effect.
 */
internal val filterContentPreview: @Composable () -> Unit = {
    val state = ReportFilterComponent.State(
        filterByStatus = UiReportFilterChip.Status(listOf(ReportStatus.REJECTED)),
    )
    FilterContentState(
        state = state,
        onSelectFilter = {},
    )
}

internal val surfacePreview: @Composable () -> Unit = {
    Surface(content = filterContentPreview)
}
