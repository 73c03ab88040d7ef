/*
 * Holds composable lambdas that each show one ReturnToDistributionParcelItem, built from a preview
 * view model with the REGULAR bag type. Each lambda makes its own view model, reads the current
 * uiState value and takes one entry of parcelsToReturn, so that list needs at least three entries
 * for every lambda to run. The toggle callback is a remembered empty lambda, so tapping an item
 * changes nothing.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare.FivePostReturnToDistributionCenterPrepareViewModelPreview

object ComposableSingletonsReturnToDistributionParcelItem {
    /**
     * First parcel shown as selected; first() throws NoSuchElementException if parcelsToReturn is
     * empty.
     */
    internal var lambda2063401713: @Composable () -> Unit = {
        val viewModel = FivePostReturnToDistributionCenterPrepareViewModelPreview(FivePostReturnToDistributionCenterPrepareViewModelPreview.BagType.REGULAR)
        val parcelsToReturn = viewModel.uiState.value.parcelsToReturn.first()
        ReturnToDistributionParcelItem(
            parcelsToReturn = parcelsToReturn,
            selected = true,
            toggle = remember { {} })
    }

    /**
     * Same first parcel as above but unselected, so both states of one item can be compared.
     */
    internal var lambda1644300130: @Composable () -> Unit = {
        val viewModel = FivePostReturnToDistributionCenterPrepareViewModelPreview(FivePostReturnToDistributionCenterPrepareViewModelPreview.BagType.REGULAR)
        val parcelsToReturn = viewModel.uiState.value.parcelsToReturn.first()
        ReturnToDistributionParcelItem(
            parcelsToReturn = parcelsToReturn,
            selected = false,
            toggle = remember { {} }
        )
    }

    /**
     * Index 1 is the second parcel, shown selected; fewer than two entries makes this throw
     * IndexOutOfBoundsException.
     */
    internal var lambda9781984: @Composable () -> Unit = {
        val viewModel = FivePostReturnToDistributionCenterPrepareViewModelPreview(FivePostReturnToDistributionCenterPrepareViewModelPreview.BagType.REGULAR)
        val parcelsToReturn = viewModel.uiState.value.parcelsToReturn[1]
        ReturnToDistributionParcelItem(
            parcelsToReturn = parcelsToReturn,
            selected = true,
            toggle = remember { {} }
        )
    }

    /**
     * Index 2 is the third parcel, shown selected, so three entries are needed here.
     */
    internal var lambda1266267439: @Composable () -> Unit = {
        val viewModel = FivePostReturnToDistributionCenterPrepareViewModelPreview(FivePostReturnToDistributionCenterPrepareViewModelPreview.BagType.REGULAR)
        val parcelsToReturn = viewModel.uiState.value.parcelsToReturn[2]
        ReturnToDistributionParcelItem(
            parcelsToReturn = parcelsToReturn,
            selected = true,
            toggle = remember { {} }
        )
    }
}
