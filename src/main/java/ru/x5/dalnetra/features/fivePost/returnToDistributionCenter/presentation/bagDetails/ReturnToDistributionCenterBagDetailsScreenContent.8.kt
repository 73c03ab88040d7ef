package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionBagStatus
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.model.UnaMigrationUiBagDetails

// Bottom bar: an open bag can be scanned into and sealed, any other bag can be reopened or withdrawn.
@Composable
private fun BagDetailsBottomBar(
    bag: UnaMigrationUiBagDetails,
    onScanClick: () -> Unit,
    onSealClick: () -> Unit,
    onOpenClick: () -> Unit,
    onWithdrawClick: () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = HaloTheme.colors.surface,
    ) {
        Row(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Every status other than OPEN takes the reopen/withdraw branch, not just one specific
            // closed status.
            if (bag.status == ReturnToDistributionBagStatus.OPEN) {
                // The scan button is shown only while parcels can still be added. Sealing stays
                // available even when the bag cannot take more.
                if (bag.canAddParcel) {
                    HaloIconButton(
                        onClick = onScanClick,
                        modifier = Modifier.testTag("ReturnToDistributionCenterBagDetails_ScanButton"),
                    ) {
                        Icon(
                            painter = HaloIcons.MbmScanLarge.icon(),
                            contentDescription = null,
                        )
                    }
                }

                // weight(1f) lets the seal button take all the width the fixed-size scan icon
                // leaves. With no scan icon, it spans the whole row.
                HaloPrimaryLargeButton(
                    onClick = onSealClick,
                    modifier = Modifier
                        .weight(1f)
                        .testTag("ReturnToDistributionCenterBagDetails_SealButton"),
                ) {
                    Text(text = stringResource(MobtMR.strings.resourceId.seal))
                }
            } else {
                // Both buttons in this branch carry weight(1f), so they split the row width
                // equally.
                HaloSecondaryLargeButton(
                    onClick = onOpenClick,
                    modifier = Modifier
                        .weight(1f)
                        .testTag("ReturnToDistributionCenterBagDetails_OpenButton"),
                ) {
                    Text(text = stringResource(CabinetsMR.strings.resourceId.fivePostActionOpenPost))
                }
                HaloPrimaryLargeButton(
                    onClick = onWithdrawClick,
                    modifier = Modifier
                        .weight(1f)
                        .testTag("ReturnToDistributionCenterBagDetails_WithdrawButton"),
                ) {
                    Text(text = stringResource(MobtMR.strings.resourceId.fivePostWithdraw))
                }
            }
        }
    }
}

@Composable
private fun InfoSurface(
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (onClick != null) {
                    // The click handler and Button role are added only when onClick is given.
                    // Info-only surfaces then get no ripple and no button semantics for
                    // accessibility services.
                    Modifier.clickable(role = Role.Button, onClick = onClick)
                } else {
                    // The bare Modifier adds nothing to the chain, so then() leaves it unchanged.
                    Modifier
                },
            ),
        color = HaloTheme.colors.surface,
        content = content,
    )
}
