/*
 * Sealed hierarchy of events for the pallet details screen, grouped by the existing comments into
 * search, top menu, bottom menu and list, plus authorization success and initialization; because
 * it is sealed, a when over it can cover every case without an else branch.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletDetails.ui.model

import ru.x5.mrm.actsDisagreement.quantity.actPositionList.sort.SortType
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class PalletDetailsUiEvent {

    data object GkAuthSuccess : PalletDetailsUiEvent()

    /**
     * A plain class, so two Init events with equal data are not equal, unlike the data class
     * BarcodeScanned.
     */
    class Init(val data: PalletDetailsInitData) : PalletDetailsUiEvent()

    // поиск
    class SearchQueryChange(val searchQuery: String) : PalletDetailsUiEvent()
    data object CloseSearch : PalletDetailsUiEvent()

    // верхнее меню
    data object BackClick : PalletDetailsUiEvent()
    data object OpenSortSettings : PalletDetailsUiEvent()

    // нижнее меню
    data object OpenScan : PalletDetailsUiEvent()
    data class BarcodeScanned(val barcode: UiBarcode) : PalletDetailsUiEvent() // отсканированный ШК
    data object PositionSavedResult : PalletDetailsUiEvent()             // результат сохранения позиции
    class SortSettingsResult(val type: SortType) : PalletDetailsUiEvent()   // результат из контрола настроек сортировки

    // список
    class OnProductClicked(val id: String) : PalletDetailsUiEvent()
}
