package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.fivepost.domain.ReturnToDistributionBag
import ru.x5.mrm.resources.R

@Preview
@Composable
private fun PrepareToDistributionCenterScreenPreview() {
    FivePostReturnToDistributionCenterBagDetailsScreenPreview(
        type = FivePostReturnToDistributionCenterBagDetailsViewModelPreview.Type.PREPARE,
        destinationType = ReturnToDistributionBag.DestinationType.DISTRIBUTION_CENTER,
    )
}

/**
 * This differs from the distribution-center preview only in destinationType.
 */
@Preview
@Composable
private fun PrepareToAPVZScreenPreview() {
    FivePostReturnToDistributionCenterBagDetailsScreenPreview(
        type = FivePostReturnToDistributionCenterBagDetailsViewModelPreview.Type.PREPARE,
        destinationType = ReturnToDistributionBag.DestinationType.APVZ,
    )
}

/**
 * Chooses the bottom actions from the bag's status and canAddParcel flag.
 */
@Composable
private fun BottomBarContent(
    bag: ReturnToDistributionBag,
    onScanButtonClick: () -> Unit,
    onSealButtonClick: () -> Unit,
    onOpenButtonClick: () -> Unit,
    onWithdrawButtonClick: () -> Unit,
) {
    Box(
        modifier = Modifier.padding(AppTheme.dimens.offset.side),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Any status other than OPEN falls to the else branch and gets the open and withdraw
            // pair, not only a sealed bag.
            if (bag.status == ReturnToDistributionBag.Status.OPEN) {
                // The scanner appears only while the bag accepts parcels, but sealing stays
                // offered even when it cannot take more.
                if (bag.canAddParcel) {
                    IconButton(
                        onClick = onScanButtonClick,
                        content = {
                            Icon(imageVector = Icons.Default.QrCodeScanner, contentDescription = null)
                        },
                    )
                }

                // Modifier.weight comes from the Row scope. Weighted buttons share the width left
                // after the unweighted scanner icon, which keeps its own size.
                AppPrimaryButton(
                    text = stringResource(R.string.five_post_return_to_distribution_bag_details_seal_button),
                    onClick = onSealButtonClick,
                    modifier = Modifier.weight(1f),
                )
            } else {
                AppSecondaryButton(
                    text = stringResource(R.string.five_post_return_to_distribution_bag_details_open_button),
                    onClick = onOpenButtonClick,
                    modifier = Modifier.weight(1f),
                )

                // With equal weight 1f, the open and withdraw buttons each get half of the row
                // width.
                AppPrimaryButton(
                    text = stringResource(R.string.five_post_return_to_distribution_bag_details_withdraw_button),
                    onClick = onWithdrawButtonClick,
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}
