/*
 * Orders shipments for display. Every sort first puts shipments whose waitingDriverSign is true
 * ahead of those where it is false, then compares within each group by the chosen key. Each
 * SortType picks a key and OrderType picks the direction, except creation date, whose direction
 * comes from orderType.opposite. The result is a new list built by sortedWith, so the input list
 * keeps its order.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments

import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment

fun sortShipments(shipments: List<Shipment>, sortType: SortType, orderType: OrderType): List<Shipment> {
    // Negating the flag reverses Boolean's natural false-before-true order. If a is waiting (true)
    // and b is not, compareValues(false, true) is negative, so a comes first.
    val groupComparator = Comparator<Shipment> { a, b ->
        compareValues(!a.waitingDriverSign, !b.waitingDriverSign) // Сперва список отправлений, готовых к погрузке
    }
    val comparator = when(sortType) {
        SortType.BY_CREATE_DATE -> {
            // Date values are ordered opposite to the selected order type
            when (orderType.opposite) {
                OrderType.ASC -> Comparator<Shipment> { a, b ->
                    groupComparator.compare(a, b).takeIf { it != 0 } ?: compareValues(
                        a.creationDateTime,
                        b.creationDateTime
                    )
                }

                OrderType.DESC -> Comparator<Shipment> { a, b ->
                    groupComparator.compare(a, b).takeIf { it != 0 } ?: compareValues(
                        b.creationDateTime,
                        a.creationDateTime
                    )
                }
            }
        }
        // compareValues treats null as less than any value, so null keys lead their group in
        // ascending order and trail it in descending order.
        SortType.BY_RECIPIENT -> {
            when (orderType) {
                OrderType.ASC -> Comparator<Shipment> { a, b ->
                    groupComparator.compare(a, b).takeIf{ it != 0 } ?: compareValues(
                        a.recipientName,
                        b.recipientName
                    )
                }
                // Swapping the arguments reverses only the key order; the group order set by
                // groupComparator stays the same in both directions.
                OrderType.DESC -> Comparator<Shipment> { a, b ->
                    groupComparator.compare(a, b).takeIf{ it != 0 } ?: compareValues(
                        b.recipientName,
                        a.recipientName
                    )
                }
            }
        }
        SortType.BY_TYPE -> {
            when (orderType) {
                OrderType.ASC -> Comparator<Shipment> { a, b ->
                    groupComparator.compare(a, b).takeIf{ it != 0 } ?: compareValues(
                        a.typeCode,
                        b.typeCode
                    )
                }
                OrderType.DESC -> Comparator<Shipment> { a, b ->
                    groupComparator.compare(a, b).takeIf{ it != 0 } ?: compareValues(
                        b.typeCode,
                        a.typeCode
                    )
                }
            }
        }
        SortType.BY_POSITIONS_COUNT -> {
            when (orderType) {
                OrderType.ASC -> Comparator<Shipment> { a, b ->
                    groupComparator.compare(a, b).takeIf{ it != 0 } ?: compareValues(
                        a.positionsCount,
                        b.positionsCount
                    )
                }
                OrderType.DESC -> Comparator<Shipment> { a, b ->
                    groupComparator.compare(a, b).takeIf{ it != 0 } ?: compareValues(
                        b.positionsCount,
                        a.positionsCount
                    )
                }
            }
        }
        SortType.BY_CONFIRMED_POSITIONS_COUNT -> {
            when (orderType) {
                OrderType.ASC -> Comparator<Shipment> { a, b ->
                    groupComparator.compare(a, b).takeIf{ it != 0 } ?: compareValues(
                        a.confirmedPositionsCount,
                        b.confirmedPositionsCount
                    )
                }
                OrderType.DESC -> Comparator<Shipment> { a, b ->
                    groupComparator.compare(a, b).takeIf{ it != 0 } ?: compareValues(
                        b.confirmedPositionsCount,
                        a.confirmedPositionsCount
                    )
                }
            }
        }
    }
    // sortedWith is stable, so shipments tied on both the group and the key keep their relative
    // order from the input. An empty input gives an empty list.
    return shipments.sortedWith(comparator)
}
