/*
 * Provides extension functions that build an AffordancesToUnitOfMeasureCodeModel from two
 * different response types.
 */
package ru.x5.mrm.markdown.domain

import ru.x5.mrm.gk.model.item.ItemResponse
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse

/**
 * Both extensions copy the same two properties, so callers can treat either response the same way.
 */
fun PriceCheckResponse.getAffordancesToUnitOfMeasureCodeModel() = AffordancesToUnitOfMeasureCodeModel(affordances, unitOfMeasureCode)

fun ItemResponse.getAffordancesToUnitOfMeasureCodeModel() = AffordancesToUnitOfMeasureCodeModel(affordances, unitOfMeasureCode)
