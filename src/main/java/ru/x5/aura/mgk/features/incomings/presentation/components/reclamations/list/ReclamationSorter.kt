/*
 * Sorts a list of reclamations by one of five keys chosen by ReclamationSortType, in the direction
 * given by OrderType. Each branch builds an ascending or descending key comparator, wraps it in
 * OrderComparator together with the same orderType, and hands it to the project's sortedWith
 * extension. Missing number and supplier values become an empty string, and a missing status
 * becomes weight 0, so nulls still compare.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.list

import ru.x5.aura.mgk.common.presentation.OrderComparator
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.sortedWith
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation

object ReclamationSorter {
    /**
     * The when is used as the result expression, so a new ReclamationSortType constant needs its
     * own branch here.
     */
    fun sortReclamationData(
        reclamations: List<Reclamation>,
        sortType: ReclamationSortType,
        orderType: OrderType,
    ) =
        when (sortType) {
            ReclamationSortType.BY_RECLAMATION_NUMBER -> {
                reclamations.sortedWith(
                    OrderComparator(
                        if (orderType == OrderType.ASC
                        ) {
                            // A null number compares as an empty string, which is the smallest
                            // string. So for ascending order the keys "5", null and "12" become
                            // "", "12" and "5". The comparison is text-based, so "12" sorts before
                            // "5".
                            compareBy { it.reclamationNumber ?: "" }
                        } else {
                            compareByDescending { it.reclamationNumber ?: "" }
                        },
                        orderType,
                    )
                )
            }

            ReclamationSortType.BY_STATUS -> {
                reclamations.sortedWith(
                    OrderComparator(
                        if (orderType == OrderType.ASC
                        ) {
                            // A reclamation without a status takes weight 0 and sorts with any
                            // status whose sortWeight is 0.
                            compareBy { it.status?.sortWeight ?: 0 }
                        } else {
                            compareByDescending { it.status?.sortWeight ?: 0 }
                        },
                        orderType,
                    )
                )
            }

            ReclamationSortType.BY_TTN -> {
                reclamations.sortedWith(
                    OrderComparator(
                        if (orderType == OrderType.ASC
                        ) {
                            compareBy { it.ttnNumber }
                        } else {
                            compareByDescending { it.ttnNumber }
                        },
                        orderType,
                    )
                )
            }

            ReclamationSortType.BY_SUPPLIER -> {
                reclamations.sortedWith(
                    OrderComparator(
                        if (orderType == OrderType.ASC
                        ) {
                            // A null supplier name becomes an empty string, which puts it first
                            // when sorting in ascending order.
                            compareBy { it.supplierName ?: "" }
                        } else {
                            compareByDescending { it.supplierName ?: "" }
                        },
                        orderType,
                    )
                )
            }

            ReclamationSortType.BY_RELEASE_DATE -> {
                reclamations.sortedWith(
                    OrderComparator(
                        // Date values are sorted with the inverted order direction
                        if (orderType.opposite == OrderType.ASC
                        ) {
                            // Only the key comparator is flipped for dates. OrderComparator still
                            // receives the unmodified orderType, as it does in the other branches.
                            compareBy { it.releaseDate }
                        } else {
                            compareByDescending { it.releaseDate }
                        },
                        orderType,
                    )
                )
            }
        }
}
