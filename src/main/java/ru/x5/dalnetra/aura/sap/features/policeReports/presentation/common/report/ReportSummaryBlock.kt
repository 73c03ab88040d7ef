/*
 * Renders one police report as a summary card. The header holds the report number, a coloured
 * status label and, in list mode, a trailing chevron. Below it are three label/value rows for
 * creation date, incident date and amount. Every value except the amount comes from UiReport as
 * ready-made text, and the amount is formatted as rubles here. A missing incident date or amount
 * falls back to a dash placeholder, and every label uses one muted outlineVariant style.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.report

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import evnetra.features.policereports.presentation.generated.resources.Res
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__create_at
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__incident_amount
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__incident_date

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloMediumLabel
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.dataContainer.DataContainer
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.summaryBlock.SummaryBlock
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils.formatAsRubles
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.ReportStatus

@Composable
internal fun ReportSummaryBlock(
  model: UiReport,
  isList: Boolean = false,
  modifier: Modifier = Modifier,
) {
  // In the header, the number Text has weight 1f, so it fills whatever width the status label and
  // the optional chevron leave.
  SummaryBlock(
    modifier = modifier,
    header = {
      Text(text = model.number, modifier = Modifier.weight(1f))
      HaloMediumLabel(
        backgroundColor = model.status.toColor(),
        modifier = Modifier.testTag("Reports_ReportStatus"),
      ) {
        Text(text = model.status.asString())
      }
      if (isList) {
        // This is only drawn when isList is true, and this block attaches no click handling
        // itself.
        Icon(HaloIcons.X16.Chevron1Right)
      }
    },
    data = {
      val textStyle =
          LocalTextStyle.current.copy(
            color = HaloTheme.colors.outlineVariant
          )

      DataContainer(
        labelText = stringResource(Res.string.features_sap_police_reports__create_at),
        dataText = model.createdAt,
        labelTextStyle = textStyle,
        dataTextStyle = textStyle,
        modifier = Modifier.fillMaxWidth(),
      )

      DataContainer(
        labelText = stringResource(Res.string.features_sap_police_reports__incident_date),
        dataText = model.incidentDate ?: "—",
        labelTextStyle = textStyle,
        dataTextStyle = textStyle,
        modifier = Modifier.fillMaxWidth(),
      )

      DataContainer(
        labelText = stringResource(Res.string.features_sap_police_reports__incident_amount),
        dataText = model.amount
          ?.formatAsRubles()
          ?: "— ₽",
        dataTextStyle =model.amount
          ?.let {
            // Any non-null amount, even 0f or -0f, gets the error colour, and only null keeps the
            // plain current style next to the "— ₽" placeholder.
            LocalTextStyle.current.copy(color = HaloTheme.colors.error)
          } ?: LocalTextStyle.current,
        labelTextStyle = textStyle,
        modifier = Modifier.fillMaxWidth()
      )
    }
  )
}

@Composable
@Preview
private fun Preview() = HaloTheme {
  Surface {
    // Here incidentDate is an empty string, not null, so that row shows blank rather than a dash,
    // and amount -0f is non-null, so it is formatted in the error colour.
    ReportSummaryBlock(
      model = UiReport(
        id = "1",
        number = "1234456",
        status = ReportStatus.APPROVED,
        amount = -0f,
        createdAt = "23.04.2025",
        incidentDate = ""
      )
    )
  }
}
