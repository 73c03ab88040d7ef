/*
 * Holds fixed composable content as stored lambdas: labels read from string resources, leading
 * icons, and copy and close icons. None of these lambdas captures any state, so one instance of
 * each can be passed wherever it is needed. The receiver type (none, RowScope or BoxScope) decides
 * which kind of content slot each lambda fits.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource

import evnetra.features.policereports.presentation.generated.resources.Res
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__materials_print
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__materials_cusp_number_hint

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.copy
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.ui.AttachLeadingIcon
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.ui.DocumentLeadingIcon

/**
 * Each property is created once, when the object is initialised, and keeps the same lambda
 * instance afterwards.
 */
internal object `ComposableSingletons$IncidentMaterialsComponentContentKt` {
  /**
   * Label for the print action, read through stringResource each time it composes.
   */
  internal val `lambda$_955141651`: @Composable () -> Unit = {
      Text(stringResource(Res.string.features_sap_police_reports__materials_print))
  }

  internal val `lambda$123614534`: @Composable () -> Unit = {
      DocumentLeadingIcon()
  }

  internal val `lambda$1638020567`: @Composable RowScope.() -> Unit = {
      Icon(HaloIcons.X16.copy)
  }

  /**
   * Hint for the cusp number, read from resources in the same way as the print label.
   */
  internal val `lambda$_1855112363`: @Composable () -> Unit = {
      Text(stringResource(Res.string.features_sap_police_reports__materials_cusp_number_hint))
  }

  internal val `lambda$725703045`: @Composable () -> Unit = {
      AttachLeadingIcon()
  }

  internal val `lambda$_645325419`: @Composable () -> Unit = {
      Icon(HaloIcons.X16.close)
  }

  /**
   * The three BoxScope lambdas have the same body but are separate values, so each can be passed
   * on its own.
   */
  internal val `lambda$_1935798118`: @Composable BoxScope.() -> Unit = {
      AttachLeadingIcon()
  }

  internal val `lambda$2035160795`: @Composable BoxScope.() -> Unit = {
      AttachLeadingIcon()
  }

  internal val `lambda$1711152412`: @Composable BoxScope.() -> Unit = {
      AttachLeadingIcon()
  }
}
