/*
 * Tags a receipt link value with its kind (supplier, TTN or order), so callers can branch on which
 * kind was given.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming

internal sealed interface ReceiptLinkReference {

    val value: String

    data class Supplier(override val value: String) : ReceiptLinkReference
    data class Ttn(override val value: String) : ReceiptLinkReference
    data class Order(override val value: String) : ReceiptLinkReference
}
