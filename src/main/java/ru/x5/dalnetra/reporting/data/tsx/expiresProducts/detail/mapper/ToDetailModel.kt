/*
 * Converts the decoded detail page response and each of its items into domain models, copying
 * fields one to one. The page mapper calls the item mapper on every element of the results list.
 */
package ru.x5.dalnetra.reporting.data.tsx.expiresProducts.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.expiresProducts.detail.model.ExpiresProductsCategoryResponse
import ru.x5.dalnetra.reporting.data.tsx.expiresProducts.detail.model.ExpiresProductsDetailResponse
import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.model.ExpiresProductsCategory
import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.model.ExpiresProductsDetailModel

/**
 * A null results list becomes an empty list, so the domain model never holds a null list. Count,
 * next and previous pass through as they are, null included.
 */
fun ExpiresProductsDetailResponse.toDomain() : ExpiresProductsDetailModel =
    ExpiresProductsDetailModel(this.count, this.next, this.previous, this.results?.map { it.toDomain() } ?: emptyList())
/**
 * Arguments are positional, so their order must keep matching the ExpiresProductsCategory
 * constructor.
 */
fun ExpiresProductsCategoryResponse.toDomain() : ExpiresProductsCategory =
    ExpiresProductsCategory(
        id,
        plu,
        ui2,
        ui3,
        name,
        supplyDate,
        stock,
        losses,
        lossesCost,
        shelfLife,
        daysTo,
        updatedAt,
    )
