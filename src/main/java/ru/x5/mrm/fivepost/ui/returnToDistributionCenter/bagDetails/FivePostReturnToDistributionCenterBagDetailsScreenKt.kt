package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.fivepost.domain.ReturnToDistributionBag
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.model.FivePostReturnToDistributionCenterBagDetailsUIEvent
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.model.FivePostReturnToDistributionCenterBagDetailsUIState
import ru.x5.mrm.resources.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton

// Screen content: a scrollable column with the status, parcels, additional info and
// car number of the bag, followed by the bottom action bar.
@Composable
private fun FivePostReturnToDistributionCenterBagDetailsContent(
    bag: ReturnToDistributionBag?,
    focusManager: FocusManager,
    viewModel: BaseScreenViewModelInterface<FivePostReturnToDistributionCenterBagDetailsUIEvent, FivePostReturnToDistributionCenterBagDetailsUIState>,
    stateDelegate: State<FivePostReturnToDistributionCenterBagDetailsUIState>,
    paddingValues: PaddingValues
) {
    Column(
        modifier = Modifier
            .padding(paddingValues)
    ) {
        // The weight makes this scrolling column fill only the height left after the bottom bar,
        // so the bar stays pinned below the list instead of scrolling with it or being pushed off
        // screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
            horizontalAlignment = Alignment.Start,
        ) {
            // While the bag is null the scrolling area stays empty.
            if (bag != null) {
                // This adds a top gap on its own, because spacedBy only spaces between items and
                // not before the first one.
                Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp8))

                StatusInfo(bag)
                ParcelsInfo(
                    bag = bag,
                    onClick = { viewModel.postEvent(FivePostReturnToDistributionCenterBagDetailsUIEvent.UserClickedOnParcelsInBag) }
                )
                AdditionalInfo(bag = bag)

                // The car number field appears only when the bag needs one and is not OPEN; an
                // OPEN bag never shows it, even when needCarNumber is true.
                if (bag.needCarNumber && bag.status != ReturnToDistributionBag.Status.OPEN) {
                    // A null message means the field shows no error; the text appears only while
                    // the state flag is set.
                    val error = if (stateDelegate.value.showUserNotEnteredCarNumberError) {
                        stringResource(R.string.five_post_return_to_distribution_bag_details_need_fill_car_number_message)
                    } else {
                        null
                    }
                    CarNumberInfo(
                        bag = bag,
                        onValueChanged = { newValue ->
                            viewModel.postEvent(
                                FivePostReturnToDistributionCenterBagDetailsUIEvent.UserChangedCarNumberValue(
                                    newValue
                                )
                            )
                        },
                        onEntered = { value ->
                            viewModel.postEvent(
                                FivePostReturnToDistributionCenterBagDetailsUIEvent.CarNumberEntered(
                                    value
                                )
                            )
                        },
                        errorMessage = error
                    )
                }
            }
        }
        // While the bag is null, or once it is WITHDRAWN, no bottom bar is shown and no bag
        // actions can be sent from this screen.
        if (bag != null && bag.status != ReturnToDistributionBag.Status.WITHDRAWN) {
            // Each action first clears focus, so the car number field loses focus before the
            // button's event is posted.
            BottomBar(
                bag,
                onScanClick = {
                    focusManager.clearFocus()
                    viewModel.postEvent(FivePostReturnToDistributionCenterBagDetailsUIEvent.ScanButtonPressed)
                },
                onSealClick = {
                    focusManager.clearFocus()
                    viewModel.postEvent(FivePostReturnToDistributionCenterBagDetailsUIEvent.UserClickedOnSealButton)
                },
                onOpenClick = {
                    focusManager.clearFocus()
                    viewModel.postEvent(FivePostReturnToDistributionCenterBagDetailsUIEvent.UserClickedOnOpenButton)
                },
                onWithdrawClick = {
                    focusManager.clearFocus()
                    viewModel.postEvent(FivePostReturnToDistributionCenterBagDetailsUIEvent.UserClickedOnWithdrawButton)
                }
            )
        }
    }
}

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
