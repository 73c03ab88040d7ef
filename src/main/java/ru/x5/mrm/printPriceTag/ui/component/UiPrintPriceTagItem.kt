/*
 * Display data for one price tag row; the photo, type, printer and promo fields may be null.
 */
package ru.x5.mrm.printPriceTag.ui.component

data class UiPrintPriceTagItem(
    val id: String,
    val name: String,
    val plu: String,
    val photoUrl: String?,
    val fullSizePhotoUrl: String?,
    val typeName: String?,
    val printerName: String?,
    val isPromoIconVisible: Boolean?
)
