/*
 * Holds the archive screen's back-arrow icon as one top-level composable lambda, built once and
 * reused.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft

val archiveReportsBackIcon = @Composable {
    Icon(HaloIcons.X24.arrowLeft)
}
