package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_alcohol_set_status_not_checked
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_alcohol_set_status_started
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_alcohol_set_status_success
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_alcohol_set_status_violation
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_corrected_stamp_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_alcohol_set_status_title
import brilerel.features.incomings.presentation.generated.resources.txt_range
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBoxExciseStamp
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBoxExciseStampSet
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloMediumLabel
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Card for one excise stamp set, showing the scanned against required count and the set status.
 */
@Composable
private fun ExciseStampSetItem(stampSet: ReclamationPalletBoxExciseStampSet) {

    // Only stamps with status FOUND count as scanned, so any other check status leaves a stamp
    // unscanned. With 5 stamps of which 3 are FOUND, this gives 3.
    val scannedStamps = stampSet.stamps.count { it.checkStatus == ReclamationPalletBoxExciseStamp.ExciseStampStatus.FOUND }
    // Required is every stamp in the set, whatever its status, so the example above shows 3 of 5.
    // An empty set shows 0 of 0.
    val requiredStamps = stampSet.stamps.size

    // Used as an expression, this when must cover every set status. A new status will not compile
    // until it gets a name and a colour here.
    val (statusName, statusColor) = when (stampSet.status) {
        ReclamationPalletBoxExciseStampSet.ExciseStampSetStatus.NOT_CHECKED -> stringResource(
            Res.string.reclamation_pallet_box_alcohol_set_status_not_checked
        ) to HaloTheme.colors.outlineVariant

        ReclamationPalletBoxExciseStampSet.ExciseStampSetStatus.STARTED -> stringResource(Res.string.reclamation_pallet_box_alcohol_set_status_started) to HaloTheme.colors.tertiary
        ReclamationPalletBoxExciseStampSet.ExciseStampSetStatus.VIOLATION -> stringResource(Res.string.reclamation_pallet_box_alcohol_set_status_violation) to HaloTheme.colors.error
        ReclamationPalletBoxExciseStampSet.ExciseStampSetStatus.SUCCESS -> stringResource(Res.string.reclamation_pallet_box_alcohol_set_status_success) to HaloTheme.colors.primary
    }

    Row(
        modifier = Modifier.fillMaxWidth().background(HaloTheme.colors.surfaceContainerLow, HaloTheme.shapes.medium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Coloured side strip of width m2 that marks the set's status with the colour chosen
        // above.
        Box(
            modifier = Modifier.width(HaloTheme.spacings.m2)
                .fillMaxHeight()
                .background(statusColor)
        )
        // Weight 1f gives the text column all the row width left after the strip.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(Res.string.reclamation_pallet_box_corrected_stamp_title),
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurfaceVariant
                )
                Text(
                    text = stringResource(Res.string.txt_range, scannedStamps, requiredStamps),
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurface,
                )
            }
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(Res.string.reclamation_pallet_box_alcohol_set_status_title),
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurfaceVariant
                )
                // NOT_CHECKED shows its name as plain text. Every other status is wrapped in a
                // label coloured for that status, so the outlineVariant colour for NOT_CHECKED
                // reaches only the side strip.
                if(stampSet.status== ReclamationPalletBoxExciseStampSet.ExciseStampSetStatus.NOT_CHECKED){
                    // One line with ellipsis, so a long status name cannot push the row taller.
                    Text(
                        text = statusName,
                        style = HaloTheme.typography.bodyMedium,
                        color = HaloTheme.colors.onSurface,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false
                    )
                }else {
                    HaloMediumLabel(
                        backgroundColor = getLabelBackgroundColor(stampSet.status),
                        contentColor = getLabelContentColor(stampSet.status)
                    ) {
                        Text(
                            text = statusName,
                            style = HaloTheme.typography.bodyMedium,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false
                        )
                    }
                }
            }
        }
    }
}
