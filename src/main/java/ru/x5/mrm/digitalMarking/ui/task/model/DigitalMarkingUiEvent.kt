/*
 * Lists the actions the digital marking task screen sends to its handler, from the initial load
 * through scanning, auth and completion to photo taps.
 */
package ru.x5.mrm.digitalMarking.ui.task.model

import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class DigitalMarkingUiEvent {
    data object Init : DigitalMarkingUiEvent()

    data object BackClick : DigitalMarkingUiEvent()

    data object Complete : DigitalMarkingUiEvent()

    data object Scan : DigitalMarkingUiEvent()

    class ScanResult(val scannedBarcode: UiBarcode) : DigitalMarkingUiEvent()

    data object GkAuthSuccess : DigitalMarkingUiEvent()

    /**
     * plu selects which position's photo was tapped.
     */
    class PositionPhotoClick(val plu: String) : DigitalMarkingUiEvent()
}
