/*
 * Product record where only plu must be passed, though it may be null; every other field defaults
 * to null.
 */
package ru.x5.mrm.writeOff.details.domain

data class GkProduct(
    val plu: String?,
    val fullName: String? = null,
    val merchandiseGroupId: String? = null,
    val sellingPrice: Float? = null,
    val oldPrice: Float? = null,
    val unitOfMeasureCode: String? = null,
    val netWeight: Float? = null,
    val shelfLifeInDays: Int? = null,
    val stock: Float? = null
)
