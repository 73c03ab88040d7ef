/*
 * Defines composable lambdas for the all-reports screen, each stored in a top-level val: a
 * back-arrow icon, an archive icon and the create-incident label. Each lambda is built once, so
 * callers can pass the same instance on every recomposition.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import evnetra.features.policereports.presentation.generated.resources.Res
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__create_incident
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.archive
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft

val allReportsBackIcon = @Composable {
    Icon(HaloIcons.X24.arrowLeft)
}

val allReportsArchiveIcon = @Composable {
    Icon(HaloIcons.X24.archive)
}

/**
 * The label is looked up through stringResource inside the lambda, so the text comes from the
 * generated resources when it is composed.
 */
val allReportsCreateIncidentText = @Composable {
    Text(stringResource(Res.string.features_sap_police_reports__create_incident))
}
