/*
 * Defines a closed set of UI events for the pallets overview screen; events without data are data
 * objects, while events carrying an id, path, photo list, barcode or count are classes.
 */
package ru.x5.mrm.acceptance.ui.palletsOverview.model

import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class PalletsOverviewUIEvent {
    class Init(val arrivalId: Long) : PalletsOverviewUIEvent()

    /**
     * Plain classes, not data classes, compare by identity, so two PalletClick(1) instances are
     * unequal.
     */
    class PalletClick(val id: Long) : PalletsOverviewUIEvent()

    data object ScanClick : PalletsOverviewUIEvent()

    data object BackClick : PalletsOverviewUIEvent()

    data object CompleteClick : PalletsOverviewUIEvent()
    data object AddPhotoClick : PalletsOverviewUIEvent()
    data object GkAuthSuccess: PalletsOverviewUIEvent()
    class DeleteClick(val palletId: Long) : PalletsOverviewUIEvent()
    class PhotoClick(val photoPath: String): PalletsOverviewUIEvent()
    class DeletePhotoClick(val photoPath: String): PalletsOverviewUIEvent()
    data object ReleaseClick : PalletsOverviewUIEvent()
    class TakePhotoResult(val photos: List<String>): PalletsOverviewUIEvent()
    class ScanResult(val barcode: UiBarcode): PalletsOverviewUIEvent()
    data object SearchPallet : PalletsOverviewUIEvent()
    class PalletPhotosSent (val sentPhotosCount: Int) : PalletsOverviewUIEvent()
}
