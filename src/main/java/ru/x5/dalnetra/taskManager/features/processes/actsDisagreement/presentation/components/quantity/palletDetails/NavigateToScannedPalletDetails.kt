/*
 * Deferred navigation action for a scanned barcode. It opens the position details screen with the
 * act position data, the scanned barcode, the position type and the net weight of the found search
 * position.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletDetails

import kotlin.jvm.internal.Ref

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.ActPositionIdData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.SearchPosition
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.UnaMigrationPalletPositionType

private class NavigateToScannedPalletDetails(
  private val component: DefaultPalletDetailsComponent,
  private val actPositionData: ActPositionIdData,
  private val event: PalletDetailsComponent.Intent.BarcodeScanned,
  private val positionType: UnaMigrationPalletPositionType,
  private val searchPosition: Ref.ObjectRef<SearchPosition>,
) : () -> Unit {
  override fun invoke() {
    // netWeight is read from searchPosition.element only when invoke runs, not when the action is
    // built. It therefore reflects whatever SearchPosition the shared reference holds at that
    // moment. The null and false arguments are fixed for every scan.
    component.navigateToDetails(
      actPositionData,
      null,
      event.barcode,
      positionType,
      searchPosition.element.netWeight,
      false,
    )
  }
}
