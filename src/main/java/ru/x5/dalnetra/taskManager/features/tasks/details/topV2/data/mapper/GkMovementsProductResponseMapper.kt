/*
 * Maps movement product responses to domain products that carry only the PLU; the list version
 * yields one product per response, in input order.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.mapper

import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.model.GkMovementsProductResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.product.TopTaskGkMovementsProduct

internal fun GkMovementsProductResponse.toTopTaskGkMovementsProduct() =
    TopTaskGkMovementsProduct(
        plu = plu
    )

internal fun List<GkMovementsProductResponse>.toTopTaskGkMovementsProductList() =
    map { it.toTopTaskGkMovementsProduct() }
