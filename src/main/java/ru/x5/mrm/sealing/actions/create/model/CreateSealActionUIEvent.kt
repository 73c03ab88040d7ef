/*
 * Lists the inputs the create seal action screen sends to its handler. Init supplies the action
 * type, an optional accompanying sheet number and preset seal numbers. Result events return
 * scanned barcodes or photo paths, and click events carry the seal number or photo path they act
 * on.
 */
package ru.x5.mrm.sealing.actions.create.model

import ru.x5.mrm.sealing.domain.model.SealActionType
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class CreateSealActionUIEvent {

    class Init(
        val operationType: SealActionType,
        val accompanyingSheetNumber: String?,
        val sealNumbers: List<String>,
    ) : CreateSealActionUIEvent()

    class BodyIsEmptyCheckChange(
        val isChecked: Boolean
    ) : CreateSealActionUIEvent()

    /**
     * barcode is nullable, so this result can arrive without a scanned value.
     */
    class AccompanyingSheetScanResult(
        val barcode: UiBarcode?
    ) : CreateSealActionUIEvent()

    class SealScanResult(
        val barcodes: List<UiBarcode>
    ) : CreateSealActionUIEvent()

    class DeleteSealClick(val sealNumber: String) : CreateSealActionUIEvent()

    class PhotoResult(val photos: List<String>) : CreateSealActionUIEvent()

    class DeletePhotoClick(val photoPath: String) : CreateSealActionUIEvent()

    class PhotoClick(val photoPath: String) : CreateSealActionUIEvent()

    object BackClick : CreateSealActionUIEvent()

    object AddPhotoClick : CreateSealActionUIEvent()

    object AcceptClick : CreateSealActionUIEvent()

    object SealScanClick : CreateSealActionUIEvent()
}
