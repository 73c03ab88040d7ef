/*
 * Closed set of input events for the pallets screen. The objects carry no data, while the classes
 * carry either a pallet id or a scanned UiBarcode.
 */
package ru.x5.mrm.rollcages.palletSort.pallet.model

import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class PalletsUIEvent {
  data object Init : PalletsUIEvent()

  class PalletClick(val palletId: String) : PalletsUIEvent()

  class PalletSort(val palletId: String) : PalletsUIEvent()

  data object ScanClick : PalletsUIEvent()

  class ScanResult(val barcode: UiBarcode) : PalletsUIEvent()

  data object AuthGkSuccess : PalletsUIEvent()

  data object BackClick : PalletsUIEvent()
}
