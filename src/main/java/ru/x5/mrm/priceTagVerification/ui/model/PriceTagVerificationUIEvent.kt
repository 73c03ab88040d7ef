/*
 * Defines every event the price tag verification screen can send, as one sealed hierarchy so a
 * handler's when over it can be exhaustive. Events without payload are data objects with a fixed
 * name from toString, while events with payload are plain classes.
 */
package ru.x5.mrm.priceTagVerification.ui.model

import ru.x5.mrm.priceTagVerification.ui.component.UiPriceTagFilter
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.una.features.scan.defaultScanner.v2.model.UiBarcode

sealed class PriceTagVerificationUIEvent {

    /**
     * A plain class compares by identity, so two scan results with equal barcode lists are still
     * distinct events.
     */
    class ScanResult(val barcodes: List<UiBarcode>) : PriceTagVerificationUIEvent()
    data object ChangeLayoutSettings : PriceTagVerificationUIEvent() {
        override fun toString(): String {
            return "ChangeLayoutSettings"
        }
    }
    data object Complete : PriceTagVerificationUIEvent() {
        override fun toString(): String {
            return "Complete"
        }
    }

    class RemovePriceTag(val id: String) : PriceTagVerificationUIEvent()

    data object Print : PriceTagVerificationUIEvent() {
        override fun toString(): String {
            return "Print"
        }
    }
    /**
     * The path is nullable, so a photo click can arrive with no path.
     */
    class PhotoClick(val path: String?) : PriceTagVerificationUIEvent()

    class FilterClick(val type: UiPriceTagFilter.Type) : PriceTagVerificationUIEvent()
    /**
     * The layout may be null, and the receiver has to handle that case.
     */
    class LayoutResult(val layout: Layout?) : PriceTagVerificationUIEvent()
    data object Scan : PriceTagVerificationUIEvent() {
        override fun toString(): String {
            return "Scan"
        }
    }

    class SuccessPrintEvent(val pluList: List<String>) : PriceTagVerificationUIEvent()
    data object BackClick : PriceTagVerificationUIEvent() {
        override fun toString(): String {
            return "BackClick"
        }
    }
}
