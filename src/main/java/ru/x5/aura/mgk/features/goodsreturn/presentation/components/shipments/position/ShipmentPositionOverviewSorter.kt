/*
 * Orders shipment positions for an overview list by one of four fields, either as a flat list or
 * after merging positions that share a PLU into list items. Both functions pick a field-specific
 * comparator from a ShipmentPositionSortField. When the order is not ASC, that comparator swaps
 * its arguments. It is then wrapped in an OrderComparator together with the same order and passed
 * to the sortedWith extension imported from the common presentation package. No state is kept
 * between calls.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import ru.x5.aura.mgk.common.presentation.OrderComparator
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.sortedWith
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition

/**
 * Sorts a flat list with no grouping. Every ShipmentPositionSortField entry has a branch, so the
 * when is exhaustive and needs no else. Any order other than ASC takes the descending comparator.
 */
fun sortShipmentPositions(
    positions: List<ShipmentPosition>,
    field: ShipmentPositionSortField,
    order: OrderType
): List<ShipmentPosition> = when (field) {
    ShipmentPositionSortField.BY_PLU -> {
        positions.sortedWith(
            OrderComparator(
                if (order == OrderType.ASC) {
                    // If plu can be null, compareValues ranks a null below any non-null value, so
                    // in ascending order such positions come first.
                    Comparator<ShipmentPosition> { a, b -> compareValues(a.plu, b.plu) }
                } else {
                    // The order is reversed by swapping a and b, not by negating the result. The
                    // reversed comparator and the order are then both passed to OrderComparator.
                    Comparator<ShipmentPosition> { a, b -> compareValues(b.plu, a.plu) }
                },
                order
            )
        )
    }

    ShipmentPositionSortField.BY_NAME -> {
        positions.sortedWith(
            OrderComparator(
                if (order == OrderType.ASC) {
                    Comparator<ShipmentPosition> { a, b -> compareValues(a.itemName, b.itemName) }
                } else {
                    Comparator<ShipmentPosition> { a, b -> compareValues(b.itemName, a.itemName) }
                },
                order
            )
        )
    }

    ShipmentPositionSortField.BY_POSITIONS_COUNT -> {
        positions.sortedWith(
            OrderComparator(
                if (order == OrderType.ASC) {
                    // BY_POSITIONS_COUNT compares targetQuantity, not quantity. The
                    // confirmed-count branch below is the one that uses quantity.
                    Comparator<ShipmentPosition> { a, b ->
                        compareValues(a.targetQuantity, b.targetQuantity)
                    }
                } else {
                    Comparator<ShipmentPosition> { a, b ->
                        compareValues(b.targetQuantity, a.targetQuantity)
                    }
                },
                order
            )
        )
    }

    ShipmentPositionSortField.BY_CONFIRMED_POSITIONS_COUNT -> {
        positions.sortedWith(
            OrderComparator(
                if (order == OrderType.ASC) {
                    Comparator<ShipmentPosition> { a, b ->
                        compareValues(a.quantity, b.quantity)
                    }
                } else {
                    Comparator<ShipmentPosition> { a, b ->
                        compareValues(b.quantity, a.quantity)
                    }
                },
                order
            )
        )
    }
}

/**
 * Merges positions by PLU before sorting, so the result can be shorter than the input. For PLUs A,
 * B, A it yields a Multiple holding both A positions and a Single for B, giving two items. The
 * sort then reads each list item's own plu, name, targetQuantity and quantity.
 */
fun groupAndSortShipmentPositions(
    positions: List<ShipmentPosition>,
    field: ShipmentPositionSortField,
    order: OrderType
): List<ShipmentPositionListItem> {
    // Positions sharing a PLU become one list item
    val grouped = positions
        .groupBy { it.plu }
        .values
        .mapNotNull { group ->
            when {
                group.isEmpty() -> null
                // A lone position stays a Single. Two or more with the same PLU become one
                // Multiple, kept in the order they had in the input.
                group.size == 1 -> ShipmentPositionListItem.Single(group.first())
                else -> ShipmentPositionListItem.Multiple(group)
            }
        }

    // groupBy keeps groups in the order in which each PLU first appears, and that is the order the
    // sort starts from.
    return when (field) {
        ShipmentPositionSortField.BY_PLU -> {
            grouped.sortedWith(
                OrderComparator(
                    if (order == OrderType.ASC) {
                        Comparator<ShipmentPositionListItem> { a, b -> compareValues(a.plu, b.plu) }
                    } else {
                        Comparator<ShipmentPositionListItem> { a, b -> compareValues(b.plu, a.plu) }
                    },
                    order
                )
            )
        }

        ShipmentPositionSortField.BY_NAME -> {
            grouped.sortedWith(
                OrderComparator(
                    if (order == OrderType.ASC) {
                        Comparator<ShipmentPositionListItem> { a, b -> compareValues(a.name, b.name) }
                    } else {
                        Comparator<ShipmentPositionListItem> { a, b -> compareValues(b.name, a.name) }
                    },
                    order
                )
            )
        }

        ShipmentPositionSortField.BY_POSITIONS_COUNT -> {
            grouped.sortedWith(
                OrderComparator(
                    if (order == OrderType.ASC) {
                        Comparator<ShipmentPositionListItem> { a, b ->
                            compareValues(a.targetQuantity, b.targetQuantity)
                        }
                    } else {
                        Comparator<ShipmentPositionListItem> { a, b ->
                            compareValues(b.targetQuantity, a.targetQuantity)
                        }
                    },
                    order
                )
            )
        }

        ShipmentPositionSortField.BY_CONFIRMED_POSITIONS_COUNT -> {
            grouped.sortedWith(
                OrderComparator(
                    if (order == OrderType.ASC) {
                        Comparator<ShipmentPositionListItem> { a, b -> compareValues(a.quantity, b.quantity) }
                    } else {
                        Comparator<ShipmentPositionListItem> { a, b -> compareValues(b.quantity, a.quantity) }
                    },
                    order
                )
            )
        }
    }
}
