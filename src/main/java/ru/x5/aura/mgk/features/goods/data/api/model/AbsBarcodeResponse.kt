/*
 * Lists the barcode fields every barcode response must expose, each nullable.
 */
package ru.x5.aura.mgk.features.goods.data.api.model

interface AbsBarcodeResponse {
    val expirationDateTime: String?
    val price: Double?
    val sourceNetWeight: Double?
}
