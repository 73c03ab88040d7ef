/*
 * Sealed set of goods-return changes; its single variant carries shipment details, every field
 * nullable.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.model

sealed class GoodsReturnUpdate {

    class UpdateShipment(
        val orderNumber: String?,
        val driverName: String?,
        val vehicleNumber: String?,
        val factCargoQuantity: Int?,
        val transportCompany: String?,
        val carBrand: String?
    ) : GoodsReturnUpdate()
}
