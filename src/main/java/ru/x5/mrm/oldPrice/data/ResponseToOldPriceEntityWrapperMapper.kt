/*
 * Converts an OldPriceResponse into an OldPriceEntityWrapper holding one task entity and one
 * product entity per response product. Each product is enriched with prices, promotion, stock and
 * unit from a GkProduct matched by PLU in the list given at construction. Every product entity
 * carries the response id as taskId, which links it to the task entity.
 */
package ru.x5.mrm.oldPrice.data

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.ktx.toDefaultUpperCase
import ru.x5.mrm.database.entities.OldPriceEntity
import ru.x5.mrm.database.entities.OldPriceProductEntity
import ru.x5.mrm.oldPrice.domain.GkProduct
import ru.x5.mrm.oldPrice.domain.PriceTagType

/**
 * With the default empty list no product matches, so every GK-derived field is null and the unit
 * comes only from the response.
 */
class ResponseToOldPriceEntityWrapperMapper(
    private val gkProducts: List<GkProduct> = emptyList()

) : Function1<OldPriceResponse, OldPriceEntityWrapper> {
    override fun invoke(response: OldPriceResponse): OldPriceEntityWrapper {
        // All three timestamps are parsed with the same fixed pattern, and state is stored
        // uppercased.
        val tasksEntity = OldPriceEntity(
            id = response.id,
            updatedAt = response.updatedAt.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z),
            createdAt = response.createdAt.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z),
            deadline = response.deadline.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z),
            priority = response.priority,
            fullDescription = response.fullDescription,
            departmentId = response.departmentId,
            state = response.state.toDefaultUpperCase(),
            instruction = response.instruction,
            shortDescription = response.shortDescription,
            typeCode = response.typeCode,
            typeName = response.typeName,
            typeDescription = response.typeDescription,
            assignedTo = response.assignedTo,
            creator = response.creator,
        )
        val gkProductEntities = mapToProductEntities(response.products, gkProducts, response.id)
        return OldPriceEntityWrapper(tasksEntity, gkProductEntities)
    }

    private fun mapToProductEntities(
        productResponses: List<ProductResponse>,
        gkProducts: List<GkProduct>,
        taskId: String
    ): List<OldPriceProductEntity> {
        // Output keeps the order and count of productResponses, including duplicates.
        val gkProductEntities: MutableList<OldPriceProductEntity> = ArrayList()
        for (productResponse: ProductResponse in productResponses) {
            // Linear search for each product: if several GK products share a PLU, only the first
            // is used; with no match, gkProduct is null.
            val gkProduct = gkProducts.firstOrNull { productResponse.plu == it.plu }
            gkProductEntities.add(mapToProductEntity(productResponse, gkProduct, taskId))
        }
        return gkProductEntities
    }

    private fun mapToProductEntity(
        productResponse: ProductResponse,
        gkProduct: GkProduct?,
        taskId: String
    ): OldPriceProductEntity {
        // The unit prefers the GK value, so a null GK unit falls back to the response unit. The
        // price tag type is normalised through PriceTagType.of, even when the response value is
        // null.
        return OldPriceProductEntity(
            id = productResponse.id,
            taskId = taskId,
            name = productResponse.name,
            categoryId = productResponse.categoryName,
            photoUrl = productResponse.photo,
            plu = productResponse.plu,
            oldPrice = productResponse.oldPrice,
            newPrice = productResponse.newPrice,
            regularPrice = gkProduct?.regularPrice,
            childCardPrice = gkProduct?.childCardPrice,
            promotion = gkProduct?.promotion,
            priceTagType = PriceTagType.of(productResponse.priceTagType).code,
            productStock = gkProduct?.stock,
            productUnit = gkProduct?.unit ?: productResponse.unit,
            groupCode = productResponse.groupCode,
        )
    }

}
