/*
 * Builds the database wrapper for an old-price task from its network response: one OldPriceEntity
 * for the task and one OldPriceProductEntity per response product, in response order. Task
 * timestamps are parsed as ISO date-time strings with an offset. The task state is uppercased.
 * Each product is enriched from the gkProducts list given at construction, matched by plu. Without
 * a match, regular price, child card price, promotion and stock stay null, and the unit falls back
 * to the response's own unit.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.mapper

import kotlinx.datetime.format.DateTimeComponents

import ru.x5.dalnetra.aura.common.database.entities.OldPriceEntity
import ru.x5.dalnetra.aura.common.database.entities.OldPriceProductEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.OldPriceEntityWrapper
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.api.responce.OldPriceResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.api.responce.ProductResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.GkProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.model.PriceTagType

/**
 * With the default empty list, no product finds a match, so every product is built from response
 * data alone.
 */
internal class ResponseToOldPriceEntityWrapperMapper(
    private val gkProducts: List<GkProduct> = emptyList(),
) {
    /**
     * Each timestamp keeps its local date and time fields and drops the offset. A malformed string
     * makes parse throw, so the whole mapping fails rather than storing a partial task.
     */
    operator fun invoke(response: OldPriceResponse): OldPriceEntityWrapper =
        OldPriceEntityWrapper(
            entity = OldPriceEntity(
                id = response.id,
                shortDescription = response.shortDescription,
                typeCode = response.typeCode,
                typeName = response.typeName,
                typeDescription = response.typeDescription,
                createdAt = DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET
                    .parse(response.createdAt).toLocalDateTime(),
                updatedAt = DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET
                    .parse(response.updatedAt).toLocalDateTime(),
                deadline = DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET
                    .parse(response.deadline).toLocalDateTime(),
                priority = response.priority,
                fullDescription = response.fullDescription,
                departmentId = response.departmentId,
                state = response.state.uppercase(),
                instruction = response.instruction,
                assignedTo = response.assignedTo,
                creator = response.creator
            ),
            productEntities = mapToProductEntities(
                productResponses = response.products,
                gkProducts = gkProducts,
                taskId = response.id
            )
        )

    /**
     * Each response product searches gkProducts linearly for a matching plu. If several entries
     * share a plu, find takes the first. The task id is passed down so each product entity points
     * to its task.
     */
    private fun mapToProductEntities(
        productResponses: List<ProductResponse>,
        gkProducts: List<GkProduct>,
        taskId: String
    ): List<OldPriceProductEntity> =
        productResponses.map { productResponse ->
            mapToProductEntity(
                productResponse = productResponse,
                gkProduct = gkProducts.find { it.plu == productResponse.plu },
                taskId = taskId
            )
        }

    /**
     * The unit prefers the gk value. It falls back to the response unit when there is no matching
     * gk product or its unit is null. Prices from the response (old and new) are always kept,
     * whatever the gk data says.
     */
    private fun mapToProductEntity(
        productResponse: ProductResponse,
        gkProduct: GkProduct?,
        taskId: String
    ): OldPriceProductEntity =
        OldPriceProductEntity(
            id = productResponse.id,
            taskId = taskId,
            name = productResponse.name,
            categoryId = productResponse.categoryName,
            photoUrl = productResponse.photo,
            plu = productResponse.plu,
            oldPrice =  productResponse.oldPrice,
            newPrice = productResponse.newPrice,
            regularPrice = gkProduct?.regularPrice,
            childCardPrice = gkProduct?.childCardPrice,
            promotion = gkProduct?.promotion,
            priceTagType = PriceTagType.of(productResponse.priceTagType).code,
            productStock = gkProduct?.stock,
            productUnit = gkProduct?.unit ?: productResponse.unit,
            groupCode = productResponse.groupCode
        )
}
