/*
 * Holds an optional set of goods-return search criteria: creation and due date ranges, recipient,
 * shipment kind and several text fields, serializable as a whole. Through data-class equality
 * against a freshly built instance, it can report whether any criterion has been set.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.model

import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an absent field decodes as null; dates go through
 * LocalDateIso8601Serializer.
 */
@Serializable
data class GoodsReturnFilter(
    @Serializable(with = LocalDateIso8601Serializer::class) val creationDateFrom: LocalDate? = null,
    @Serializable(with = LocalDateIso8601Serializer::class) val creationDateTo: LocalDate? = null,
    @Serializable(with = LocalDateIso8601Serializer::class) val dueDateFrom: LocalDate? = null,
    @Serializable(with = LocalDateIso8601Serializer::class) val dueDateTo: LocalDate? = null,
    val recipient: Recipient? = null,
    val kindOfShipment: GoodsReturnClaim.KindOfShipment? = null,
    val plu: String? = null,
    val goodsName: String? = null,
    val merchandiseGroupIds: String? = null,
    val merchandiseGroupNames: String? = null,
    val documentNumber: String? = null,
) {
    /**
     * Generated data-class equality compares all eleven properties, so this is true only when
     * every one is null; for example, a filter with only dueDateTo set returns false.
     */
    fun isDefault() = this == GoodsReturnFilter()
}
