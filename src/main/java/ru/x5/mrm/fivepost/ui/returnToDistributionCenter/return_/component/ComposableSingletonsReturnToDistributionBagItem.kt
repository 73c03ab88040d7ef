/*
 * Defines three composable preview bodies, and each draws one ReturnToDistributionBagItem in
 * non-edit mode with click handlers that do nothing. The first two take bags 0 and 1 from a new
 * preview view model built without highlighting, so they show the flagged distribution-center bag
 * and the flagged APVZ bag. The third builds its bag in place from fixed values. The handlers are
 * wrapped in remember, so the same lambda objects are kept across recompositions.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.return_.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import ru.x5.mrm.fivepost.domain.ReturnToDistributionBag
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.return_.FivePostReturnToDistributionCenterReturnViewModelPreview

/**
 * Each of the first two bodies builds a new preview view model every time it runs, because that
 * call is not wrapped in remember. Indices 0 and 1 always exist, since that model always builds
 * twenty bags.
 */
object `ComposableSingletons$ReturnToDistributionBagItemKt` {

  // Preview content with the first bag of the preview view model
  internal val `lambda$-492891660`: @Composable () -> Unit = {
    val bag = FivePostReturnToDistributionCenterReturnViewModelPreview(false).uiState.value.bags
      .get(0)
    val onClick = remember {
      {

      }
    }
    val onEditClickAction = remember {
      {

      }
    }
    ReturnToDistributionBagItem(
        bag = bag, isMakingToEditMode = false, onClick = onClick, onEditClickAction = onEditClickAction
    )
  }

  // Preview content with the second bag of the preview view model
  internal val `lambda$1620306913`: @Composable () -> Unit = {
    val bag = FivePostReturnToDistributionCenterReturnViewModelPreview(false).uiState.value.bags
      .get(1)
    val onClick = remember {
      {

      }
    }
    val onEditClickAction = remember {
      {

      }
    }
    ReturnToDistributionBagItem(
        bag = bag, isMakingToEditMode = false, onClick = onClick, onEditClickAction = onEditClickAction
    )
  }

  // Preview content with a bag built in place
  internal val `lambda$-1771317191`: @Composable () -> Unit = {
    val bag = ReturnToDistributionBag(
        id = "1",
        number = "1053/0000001780",
        creationDate = "02.01.2022",
        status = "Открыт",
        orderCount = 3,
        plannedOrderCount = emptyList(),
        isLost = false,
        isReturnable = true,
        isCancellable = true,
        dueDate = "02.02.2022 15:33",
        ReturnToDistributionBag.Status.OPEN,
        seal = ReturnToDistributionBag.Seal(
            id = "1", closeDate = "03.03.2022", showDate = "78302"
        ),
        originName = null,
        destinationName = "РЦ Богородск ХАБ",
        warehouseName = "РЦ Богороск ХАБ",
        destinationType = ReturnToDistributionBag.DestinationType.DISTRIBUTION_CENTER
    )
    val onClick = remember {
      {

      }
    }
    val onEditClickAction = remember {
      {

      }
    }
    ReturnToDistributionBagItem(
        bag = bag, isMakingToEditMode = false, onClick = onClick, onEditClickAction = onEditClickAction
    )
  }
}
