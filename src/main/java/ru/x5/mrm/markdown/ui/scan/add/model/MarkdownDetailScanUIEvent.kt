/*
 * Lists the inputs the scan screen receives: Init with the starting data, scanned barcodes, button
 * taps, and results from the auth step and the bottom sheets. Events without data are data
 * objects, so they compare as equal and print their names. Init, NewBarcode and the two classes at
 * the end are plain classes, so they compare by identity.
 */
package ru.x5.mrm.markdown.ui.scan.add.model

import java.time.LocalDate

import ru.x5.mrm.markdown.domain.MarkdownTypedProduct
import ru.x5.mrm.markdown.ui.scan.MarkdownDetailScanData
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class MarkdownDetailScanUIEvent {
    class Init(val markdownDetailScanData: MarkdownDetailScanData) : MarkdownDetailScanUIEvent()
    class NewBarcode(val barcode: UiBarcode) : MarkdownDetailScanUIEvent()
    data object CisNotScanned : MarkdownDetailScanUIEvent()
    data object RestoreAlcoholStamp : MarkdownDetailScanUIEvent()
    data object Notified : MarkdownDetailScanUIEvent()
    data object Complete : MarkdownDetailScanUIEvent()
    data object EnterManually : MarkdownDetailScanUIEvent()
    data object GkAuthSuccess : MarkdownDetailScanUIEvent()
    data object SettingsClick : MarkdownDetailScanUIEvent()
    data object BackClick : MarkdownDetailScanUIEvent()
    data object DateNotEntered : MarkdownDetailScanUIEvent()
    /**
     * expirationDate is nullable, so this event can come without a date.
     */
    class AddExpirationDateToCis(
        val cis: String,
        val expirationDate: LocalDate?,
        val typedProduct: MarkdownTypedProduct
    ) : MarkdownDetailScanUIEvent()
    /**
     * expirationDate is nullable here as well.
     */
    class GenerateFakeCises(
        val value: Int,
        val expirationDate: LocalDate?
    ) : MarkdownDetailScanUIEvent()
}
