/*
 * Filters, sorts and maps a list of direct-supplier arrivals into a Compose snapshot list of
 * display items. Each call runs one sequence pipeline: an optional inclusive date range check, a
 * sort chosen by the sort type, a case-insensitive order-number search, an optional supplier-name
 * match, then mapping. The private helpers hold the date range test and the field formatting. The
 * object keeps no state between calls.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList.mapper

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.DSArrivalData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList.model.SortType
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.directSupplierList.DSArrival
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.filter.DSFilter

/**
 * Being a function type, the object can be invoked like a lambda or passed where one is expected,
 * and it holds no mutable fields.
 */
object DSArrivalWithConditionsMapper :
    (List<DSArrival>, SortType?, DSFilter, String) -> SnapshotStateList<DSArrivalData> {
    override fun invoke(
        list: List<DSArrival>,
        sortType: SortType?,
        filter: DSFilter,
        search: String
    ): SnapshotStateList<DSArrivalData> {
        val supplier = filter.supplier
        with(list) {
            // All five branches share the same filters and differ only in sort key and direction.
            // The sort is stable, so items with equal keys keep their input order.
            val filteredList = when (sortType) {
                SortType.FROM_NEW -> {
                    asSequence()
                        .filter {
                            // The check is skipped when neither bound is set, because the else
                            // branch of filterByDates would return true for every item anyway.
                            if (filter.dateTo != null || filter.dateFrom != null) {
                                filterByDates(it, filter)
                            } else true
                        }
                        .sortedByDescending { it.deliveryDateTime }
                        .filter {
                            // An item with a null order number is always dropped, even when search
                            // is empty. A non-null number passes an empty search, because every
                            // string contains the empty string.
                            it.orderNumber?.contains(search, ignoreCase = true) ?: false
                        }
                        .filter {
                            // When a supplier is set, the match is a case-insensitive substring
                            // test and items with no supplier name are dropped, e.g. supplier
                            // "abc" keeps "ABC Trade".
                            if (supplier != null) it.supplierName?.contains(
                                other = supplier,
                                ignoreCase = true
                            ) ?: false else true
                        }
                        .map { mapToDSArrivalData(it) }
                        .toList()
                }
                SortType.FROM_OLD -> {
                    asSequence()
                        .filter {
                            if (filter.dateTo != null || filter.dateFrom != null) {
                                filterByDates(it, filter)
                            } else true
                        }
                        .sortedBy { it.deliveryDateTime }
                        .filter {
                            it.orderNumber?.contains(search, ignoreCase = true) ?: false
                        }
                        .filter {
                            if (supplier != null) it.supplierName?.contains(
                                other = supplier,
                                ignoreCase = true
                            ) ?: false else true
                        }
                        .map { mapToDSArrivalData(it) }
                        .toList()
                }
                // Sorting on the nullable supplier name puts null names first and compares by
                // character code, so case affects the order.
                SortType.FROM_A -> {
                    asSequence()
                        .filter {
                            if (filter.dateTo != null || filter.dateFrom != null) {
                                filterByDates(it, filter)
                            } else true
                        }
                        .sortedBy { it.supplierName }
                        .filter {
                            it.orderNumber?.contains(search, ignoreCase = true) ?: false
                        }
                        .filter {
                            if (supplier != null) it.supplierName?.contains(
                                other = supplier,
                                ignoreCase = true
                            ) ?: false else true
                        }
                        .map { mapToDSArrivalData(it) }
                        .toList()
                }
                // Descending order reverses this, so null supplier names come last.
                SortType.TO_A -> {
                    asSequence()
                        .filter {
                            if (filter.dateTo != null || filter.dateFrom != null) {
                                filterByDates(it, filter)
                            } else true
                        }
                        .sortedByDescending { it.supplierName }
                        .filter {
                            it.orderNumber?.contains(search, ignoreCase = true) ?: false
                        }
                        .filter {
                            if (supplier != null) it.supplierName?.contains(
                                other = supplier,
                                ignoreCase = true
                            ) ?: false else true
                        }
                        .map { mapToDSArrivalData(it) }
                        .toList()
                }
                else -> {
                    // A null sort type, or any value not matched above, falls back to
                    // newest-first, the same as FROM_NEW.
                    asSequence()
                        .filter {
                            if (filter.dateTo != null || filter.dateFrom != null) {
                                filterByDates(it, filter)
                            } else true
                        }
                        .sortedByDescending { it.deliveryDateTime }
                        .filter {
                            it.orderNumber?.contains(search, ignoreCase = true) ?: false
                        }
                        .filter {
                            if (supplier != null) it.supplierName?.contains(
                                other = supplier,
                                ignoreCase = true
                            ) ?: false else true
                        }
                        .map { mapToDSArrivalData(it) }
                        .toList()
                }
            }
            // Each call builds and returns a new mutable snapshot list from the results.
            return filteredList.toMutableStateList()
        }
    }

    /**
     * Both bounds are inclusive, and a missing bound leaves that side open.
     */
    private fun filterByDates(item: DSArrival, filter: DSFilter): Boolean {
        val arrivalDate = item.deliveryDateTime.date
        val dateFrom = filter.dateFrom
        val dateTo = filter.dateTo
        return when {
            // For dateFrom 5 and dateTo 10, arrivals on 5 and 10 pass and 11 fails. If dateFrom is
            // after dateTo, no date passes.
            dateFrom != null && dateTo != null -> {
                (arrivalDate == dateTo || arrivalDate < dateTo)
                        && (arrivalDate == dateFrom || arrivalDate > dateFrom)
            }

            dateFrom != null -> {
                arrivalDate == dateFrom || arrivalDate > dateFrom
            }

            dateTo != null -> arrivalDate == dateTo || arrivalDate < dateTo
            else -> true
        }
    }

    /**
     * A null order number or supplier name is shown as a dash. isProgress is true only for the exact
     * string PROGRESS.
     */
    private fun mapToDSArrivalData(item: DSArrival): DSArrivalData {
        // The order number gets a № prefix, and only the date part of the delivery time is
        // formatted, so the time is dropped.
        return DSArrivalData(
            id = item.id,
            orderNumber = item.orderNumber?.let { "№$it" } ?: "—",
            docNumber = getDocNumber(item.waybillNumber, item.packingNumber),
            supplierName = item.supplierName ?: "—",
            deliveryDate = LocalDateTimeFormat.dd_MM_yyyy.format(item.deliveryDateTime.date),
            alcoholType = item.alcoholCode,
            isBlockedByEgais = item.isBlocked,
            isProgress = item.status == "PROGRESS",
            positionsCount = item.positionsCount,
            veterinaryStatusType = item.veterinaryStatusType,
            veterinaryStatus = item.veterinaryStatus
        )
    }

    /**
     * When both numbers are present they are joined as packing then waybill, e.g. "P1 / W2". With
     * only one present it is returned alone, and with neither a dash is returned.
     */
    private fun getDocNumber(
        waybillNumber: String?,
        packingNumber: String?
    ): String =
        if (waybillNumber != null && packingNumber != null) "$packingNumber / $waybillNumber"
        else waybillNumber ?: packingNumber ?: "—"
}
