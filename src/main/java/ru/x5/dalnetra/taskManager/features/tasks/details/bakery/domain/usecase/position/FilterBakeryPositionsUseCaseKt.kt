/*
 * Provides the filtering helpers used by FilterBakeryPositionsUseCase: base filters on promo flag
 * and selected ids, a status filter, and status counts. All of them share one private status
 * predicate. The JvmName annotation fixes the name of the generated JVM class.
 */
@file:JvmName("FilterBakeryPositionsUseCaseKt")

package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.position

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPosition
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.filter.BakeryPositionStatusCounts
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.filter.BakeryPositionStatusFilter

internal fun List<BakeryPosition>.applyBaseFilters(
    promoOnly: Boolean,
    selectedPositionIds: Set<String>
): List<BakeryPosition> {
    return filter { position ->
        val matchesPromo = !promoOnly || position.isPromo
        // An empty id set means no restriction by selection, not matching nothing.
        val matchesSelectedPositions = selectedPositionIds.isEmpty() || position.id in selectedPositionIds

        matchesPromo && matchesSelectedPositions
    }
}

internal fun List<BakeryPosition>.filterByStatus(
    status: BakeryPositionStatusFilter
): List<BakeryPosition> {
    return filter { it.matches(status) }
}

internal fun List<BakeryPosition>.calculateStatusCounts(): BakeryPositionStatusCounts {
    return BakeryPositionStatusCounts(
        all = size,
        toProduce = count { it.matches(BakeryPositionStatusFilter.TO_PRODUCE) },
        partiallyProduced = count { it.matches(BakeryPositionStatusFilter.PARTIALLY_PRODUCED) },
        produced = count { it.matches(BakeryPositionStatusFilter.PRODUCED) }
    )
}

/**
 * The three non-ALL statuses never overlap, because each depends on whether factQty is null, zero
 * or positive and on how it compares with planQty.
 */
private fun BakeryPosition.matches(status: BakeryPositionStatusFilter): Boolean {
    return when (status) {
        BakeryPositionStatusFilter.ALL -> true

        BakeryPositionStatusFilter.TO_PRODUCE -> {
            factQty == null || factQty == 0
        }

        // For example, with plan 10 a fact of 0 is TO_PRODUCE, 4 is PARTIALLY_PRODUCED, and 10 or
        // 12 is PRODUCED.
        BakeryPositionStatusFilter.PARTIALLY_PRODUCED -> {
            factQty != null &&
                    factQty > 0 &&
                    planQty != null &&
                    factQty < planQty
        }

        // A positive fact with a null plan counts as produced, since there is no target to fall
        // short of.
        BakeryPositionStatusFilter.PRODUCED -> {
            factQty != null &&
                    factQty > 0 &&
                    (planQty == null || factQty >= planQty)
        }
    }
}
