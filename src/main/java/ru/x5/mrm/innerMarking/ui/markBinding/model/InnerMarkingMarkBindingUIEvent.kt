/*
 * Inputs the mark-binding screen sends to its handler: start with screen data, back, scan and
 * photo clicks, production and expiration date edits, a scanned barcode and GkAuth success.
 */
package ru.x5.mrm.innerMarking.ui.markBinding.model

import java.time.LocalDate

import ru.x5.mrm.innerMarking.ui.markBinding.InnerMarkingMarkBindingScreenData
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class InnerMarkingMarkBindingUIEvent {

    data object BackClick : InnerMarkingMarkBindingUIEvent()

    data object GkAuthSuccess : InnerMarkingMarkBindingUIEvent()

    class Init(val screenData: InnerMarkingMarkBindingScreenData) : InnerMarkingMarkBindingUIEvent()

    data object ScanClick : InnerMarkingMarkBindingUIEvent()

    data object ProductPhotoClick : InnerMarkingMarkBindingUIEvent()

    /**
     * The date is nullable, so handlers must also accept an emptied field, here and in
     * ExpirationDateChanged.
     */
    class ProductionDateChanged(val date: LocalDate?) : InnerMarkingMarkBindingUIEvent()

    class ExpirationDateChanged(val date: LocalDate?) : InnerMarkingMarkBindingUIEvent()

    class ScanResult(val barcode: UiBarcode) : InnerMarkingMarkBindingUIEvent()

}
