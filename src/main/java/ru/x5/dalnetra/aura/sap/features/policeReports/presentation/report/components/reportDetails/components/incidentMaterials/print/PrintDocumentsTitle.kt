/*
 * Draws the title row of the print section: a 24-size printer icon followed by the localized
 * print-materials label, both centred vertically and separated by the theme's m2 spacing.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import evnetra.features.policereports.presentation.generated.resources.Res
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__materials_print

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.printer
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun PrintDocumentsTitle() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m2),
    ) {
        // The Box wraps only the icon, and its content is aligned to the top-start corner inside
        // it.
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            Icon(
                imageVector = HaloIcons.X24.printer,
            )
        }
        // The label comes after the icon in the Row, so it is placed to the icon's right in a
        // left-to-right layout.
        Text(
            text = stringResource(Res.string.features_sap_police_reports__materials_print),
        )
    }
}
