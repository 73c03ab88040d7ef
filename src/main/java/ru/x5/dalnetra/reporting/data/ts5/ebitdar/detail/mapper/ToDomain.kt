/*
 * Maps the network response into domain models, recursing through each item's child list so the
 * category tree keeps its nesting.
 */
package ru.x5.dalnetra.reporting.data.ts5.ebitdar.detail.mapper

import ru.x5.dalnetra.reporting.data.ts5.ebitdar.detail.model.EbitdarDetailItem
import ru.x5.dalnetra.reporting.data.ts5.ebitdar.detail.model.EbitdarDetailTS5Response
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.detail.model.EbitdarCategoryModel
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.detail.model.EbitdarDetailModel

/**
 * A null data list becomes a model with an empty category list rather than null.
 */
internal fun EbitdarDetailTS5Response.toDomain(): EbitdarDetailModel =
    EbitdarDetailModel(data?.map { it.toDomain() }.orEmpty())

/**
 * A null child list becomes an empty children list, which also ends the recursion at that branch.
 */
private fun EbitdarDetailItem.toDomain(): EbitdarCategoryModel =
    EbitdarCategoryModel(
        pnl = pnl,
        fact = fact,
        factRevenuePct = factRevenuePct,
        plan = plan,
        planRevenuePct = planRevenuePct,
        children = child?.map { it.toDomain() }.orEmpty()
    )
