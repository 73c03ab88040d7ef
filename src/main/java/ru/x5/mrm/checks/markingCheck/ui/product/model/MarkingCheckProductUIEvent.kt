/*
 * Inputs a product screen reacts to: user clicks and auth success are singleton objects, while the
 * other events carry screen data or a scanned barcode.
 */
package ru.x5.mrm.checks.markingCheck.ui.product.model

import ru.x5.mrm.checks.markingCheck.ui.product.MarkingCheckProductScreenData
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class MarkingCheckProductUIEvent {

    class Init(val data: MarkingCheckProductScreenData) : MarkingCheckProductUIEvent()

    class NewBarcode(val barcode: UiBarcode) : MarkingCheckProductUIEvent()

    /**
     * Carries the same screen data type as Init.
     */
    class ScanScreenResult(val data: MarkingCheckProductScreenData) : MarkingCheckProductUIEvent()

    data object GkAuthSuccess : MarkingCheckProductUIEvent()

    data object ScanClick : MarkingCheckProductUIEvent()

    data object CompleteClick : MarkingCheckProductUIEvent()

    data object MarksClick : MarkingCheckProductUIEvent()

    data object BackClick : MarkingCheckProductUIEvent()
}
