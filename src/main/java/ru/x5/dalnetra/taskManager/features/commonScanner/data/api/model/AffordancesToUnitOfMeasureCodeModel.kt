/*
 * Gathers a nullable affordance list and a nullable unit-of-measure code into one model.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model

import ru.x5.dalnetra.aura.common.features.products.data.api.response.ItemResponse
import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckResponse

class AffordancesToUnitOfMeasureCodeModel(
    val affordances: List<String>?,
    val unitOfMeasureCode: String?,
)

/**
 * Copies the two fields from a price-check response.
 */
fun PriceCheckResponse.getAffordancesToUnitOfMeasureCodeModel() =
    AffordancesToUnitOfMeasureCodeModel(
        affordances = affordances,
        unitOfMeasureCode = unitOfMeasureCode
    )

/**
 * Copies the same two fields from an item response, so callers can treat both response types the
 * same way.
 */
fun ItemResponse.getAffordancesToUnitOfMeasureCodeModel() = AffordancesToUnitOfMeasureCodeModel(
    affordances = affordances,
    unitOfMeasureCode = unitOfMeasureCode
)
