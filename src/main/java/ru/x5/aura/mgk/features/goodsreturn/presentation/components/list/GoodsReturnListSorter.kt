/*
 * Sorts goods return claims by one chosen field. Each branch builds an ascending or descending
 * comparator on a single claim property and passes it, together with the requested order, to
 * OrderComparator and the project's sortedWith. Type, recipient, kind, positions and document
 * number pick their direction from the order itself. The two date branches pick it from
 * order.opposite.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.list

import ru.x5.aura.mgk.common.presentation.OrderComparator
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.sortedWith
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaim

// Date fields are compared in the opposite direction to the requested order.
internal fun sortGoodsReturnClaims(
    claims: List<GoodsReturnClaim>,
    field: GoodsReturnSortField,
    order: OrderType
): List<GoodsReturnClaim> = when (field) {
    // If the order is ASC, claims compare by typeOfIncoming in natural order. Any other OrderType
    // value gives the descending comparator.
    GoodsReturnSortField.BY_TYPE -> {
        val comparator: Comparator<GoodsReturnClaim> = if (order == OrderType.ASC) {
            compareBy { it.typeOfIncoming }
        } else {
            compareByDescending { it.typeOfIncoming }
        }
        claims.sortedWith(OrderComparator(comparator, order))
    }

    GoodsReturnSortField.BY_CREATION_DATE -> {
        // The test is on order.opposite, so the comparator is ascending by creationDateTime only
        // when the opposite of the requested order is ASC. The unchanged order is still what
        // OrderComparator receives.
        val comparator: Comparator<GoodsReturnClaim> = if (order.opposite == OrderType.ASC) {
            compareBy { it.creationDateTime }
        } else {
            compareByDescending { it.creationDateTime }
        }
        claims.sortedWith(OrderComparator(comparator, order))
    }

    GoodsReturnSortField.BY_RELEASE_DATE -> {
        // Same inverted choice as the creation-date branch, applied to releaseDateTime.
        val comparator: Comparator<GoodsReturnClaim> = if (order.opposite == OrderType.ASC) {
            compareBy { it.releaseDateTime }
        } else {
            compareByDescending { it.releaseDateTime }
        }
        claims.sortedWith(OrderComparator(comparator, order))
    }

    GoodsReturnSortField.BY_RECIPIENT -> {
        // Only recipient.name is compared, so two claims with different recipients but equal names
        // rank as equal under this comparator.
        val comparator: Comparator<GoodsReturnClaim> = if (order == OrderType.ASC) {
            compareBy { it.recipient.name }
        } else {
            compareByDescending { it.recipient.name }
        }
        claims.sortedWith(OrderComparator(comparator, order))
    }

    GoodsReturnSortField.BY_KIND -> {
        val comparator: Comparator<GoodsReturnClaim> = if (order == OrderType.ASC) {
            compareBy { it.kindOfShipment }
        } else {
            compareByDescending { it.kindOfShipment }
        }
        claims.sortedWith(OrderComparator(comparator, order))
    }

    GoodsReturnSortField.BY_POSITIONS -> {
        // positionsCount is compared by its natural ordering, ascending only for ASC.
        val comparator: Comparator<GoodsReturnClaim> = if (order == OrderType.ASC) {
            compareBy { it.positionsCount }
        } else {
            compareByDescending { it.positionsCount }
        }
        claims.sortedWith(OrderComparator(comparator, order))
    }

    GoodsReturnSortField.BY_DOCUMENT_NUMBER -> {
        // documentNumber follows its own type's natural ordering, with no numeric or custom
        // parsing added here.
        val comparator: Comparator<GoodsReturnClaim> = if (order == OrderType.ASC) {
            compareBy { it.documentNumber }
        } else {
            compareByDescending { it.documentNumber }
        }
        claims.sortedWith(OrderComparator(comparator, order))
    }
}
