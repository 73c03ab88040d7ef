/*
 * Holds one price tag row for display: identity, photo links, layout and printer names, and a
 * promo flag.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.model

@Deprecated(message = "")
class UiPriceTag(

    val id: String,
    val name: String,
    val plu: String,
    val photoUrl: String?,
    val fullSizePhotoUrl: String?,
    val typeName: String?,
    val printerName: String?,
    val isPromo: Boolean,

    )
