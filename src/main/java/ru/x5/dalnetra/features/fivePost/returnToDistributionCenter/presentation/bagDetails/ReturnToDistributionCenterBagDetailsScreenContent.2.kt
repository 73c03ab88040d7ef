package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionBagStatus

// This file holds part of a larger class: the slot builders of the bag details screen content.
// Members used here but declared in other parts of the class:
//   private fun contentState(stateDelegate: State<UnaMigrationReturnToDistributionCenterBagDetailsComponent.State>): UnaMigrationReturnToDistributionCenterBagDetailsComponent.State
//   private fun BagDetailsTopBar(barcode: String?, onBackClick: () -> Unit)
//   private fun BagDetailsBody(state: UnaMigrationReturnToDistributionCenterBagDetailsComponent.State, onParcelsClick: () -> Unit, onCarNumberChanged: (String) -> Unit, onCarNumberEntered: (String) -> Unit, modifier: Modifier)
//   private fun BagDetailsBottomBar(bag: UnaMigrationUiBagDetails, onScanClick: () -> Unit, onSealClick: () -> Unit, onOpenClick: () -> Unit, onWithdrawClick: () -> Unit)

@Composable
private fun contentTopBar(
    component: UnaMigrationReturnToDistributionCenterBagDetailsComponent,
    stateDelegate: State<UnaMigrationReturnToDistributionCenterBagDetailsComponent.State>
) {
    val state = contentState(stateDelegate)
    // The barcode is null until the bag is present, so the top bar must accept a missing value.
    // Back is posted either way.
    BagDetailsTopBar(state.bag?.barcode) {
        component.postIntent(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.BackClicked)
    }
}

@Composable
private fun contentBottomBar(
    focusManager: FocusManager,
    component: UnaMigrationReturnToDistributionCenterBagDetailsComponent,
    stateDelegate: State<UnaMigrationReturnToDistributionCenterBagDetailsComponent.State>
) {
    val state = contentState(stateDelegate)
    // A bag that is still null renders no bottom bar at all, so no bag action can be posted before
    // the bag is present.
    val bag = state.bag
    // The bottom bar is hidden once the bag has been withdrawn
    if (bag != null && bag.status != ReturnToDistributionBagStatus.WITHDRAWN) {
        // Every action clears focus before its intent is posted, so whatever input holds focus
        // drops it first. Keep that order when adding buttons.
        BagDetailsBottomBar(
            bag = bag,
            onScanClick = {
                focusManager.clearFocus()
                component.postIntent(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.Scan)
            },
            onSealClick = {
                focusManager.clearFocus()
                component.postIntent(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.SealClicked)
            },
            onOpenClick = {
                focusManager.clearFocus()
                component.postIntent(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.OpenClicked)
            },
            onWithdrawClick = {
                focusManager.clearFocus()
                component.postIntent(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.WithdrawClicked)
            },
        )
    }
}

@Composable
private fun contentBody(
    component: UnaMigrationReturnToDistributionCenterBagDetailsComponent,
    stateDelegate: State<UnaMigrationReturnToDistributionCenterBagDetailsComponent.State>,
    padding: PaddingValues
) {
    val state = contentState(stateDelegate)
    // The padding passed in goes only to the body, so its content stays clear of the bars. Car
    // number edits post CarNumberChanged, while entry posts the separate CarNumberEntered intent.
    BagDetailsBody(
        state = state,
        onParcelsClick = {
            component.postIntent(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.ParcelsClicked)
        },
        onCarNumberChanged = {
            component.postIntent(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.CarNumberChanged(it))
        },
        onCarNumberEntered = {
            component.postIntent(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.CarNumberEntered(it))
        },
        modifier = Modifier.padding(padding),
    )
}
