/*
 * Sealed set of inputs the old-price screen reacts to, such as taps, loading, scanning,
 * reassignment and printing, so a handler can match them exhaustively with when.
 */
package ru.x5.mrm.oldPrice.ui.model

import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class OldPriceUIEvent {

    object Instruction : OldPriceUIEvent()
    object BringBack : OldPriceUIEvent()
    /**
     * Products are identified by their String id.
     */
    class NoPriceTag(val productId: String) : OldPriceUIEvent()
    class RemoveTag(val productId: String) : OldPriceUIEvent()
    object Complete : OldPriceUIEvent()

    object BackClick : OldPriceUIEvent()
    object ExecutorClick : OldPriceUIEvent()
    /**
     * The path is nullable, so a tap can arrive without a photo.
     */
    class PhotoClick(val path: String?) : OldPriceUIEvent()

    class Load(val taskId: String) : OldPriceUIEvent()
    object Start : OldPriceUIEvent()
    /**
     * Barcodes come as a nullable array.
     */
    class AdditionalProductList(val barCodeList: Array<UiBarcode>?) : OldPriceUIEvent()
    object Scan : OldPriceUIEvent()

    class Reassigned(val employeeId: Int) : OldPriceUIEvent()

    object ChangeLayoutSettings : OldPriceUIEvent()
    /**
     * Nullable like the layout in ShowLayoutSettings.
     */
    class SelectedLayout(val layout: Layout?) : OldPriceUIEvent()
    object PrintTags : OldPriceUIEvent()
}
