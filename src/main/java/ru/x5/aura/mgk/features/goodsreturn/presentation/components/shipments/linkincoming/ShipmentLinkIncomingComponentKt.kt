/*
 * Picks a single receipt link reference from three optional values.
 */
@file:JvmName("ShipmentLinkIncomingComponentKt")

package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming

internal fun resolveReceiptLinkReference(
    supplier: String?,
    ttn: String?,
    orderNumber: String?
): ReceiptLinkReference {
    // Supplier wins over TTN, and TTN over order number. If supplier and ttn are both null, a null
    // orderNumber still gives an Order, with an empty value.
    return when {
        supplier != null -> ReceiptLinkReference.Supplier(supplier)
        ttn != null -> ReceiptLinkReference.Ttn(ttn)
        else -> ReceiptLinkReference.Order(orderNumber.orEmpty())
    }
}
