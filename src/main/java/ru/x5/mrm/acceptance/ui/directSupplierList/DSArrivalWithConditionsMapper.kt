/*
 * Turns a list of direct-supplier arrivals into a Compose snapshot list of display rows, using the
 * screen's date range, order-number search, supplier filter and chosen sort order. The object is
 * itself a function: invoke runs one sequence pipeline per sort type. Each pipeline keeps arrivals
 * inside the inclusive date bounds, sorts them, drops those whose order number or supplier name
 * does not match, and maps the rest through mapToDSArrivalData. No state is kept between calls,
 * and each call builds a new list.
 */
package ru.x5.mrm.acceptance.ui.directSupplierList

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import java.time.LocalDate
import ru.x5.mrm.acceptance.domain.directSupplierList.DSArrival
import ru.x5.mrm.acceptance.domain.filter.DSFilter
import ru.x5.mrm.acceptance.ui.components.DSArrivalData
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format

object DSArrivalWithConditionsMapper :
    (List<DSArrival>, SortType?, DSFilter, String) -> SnapshotStateList<DSArrivalData> {

    override fun invoke(
        list: List<DSArrival>,
        sortType: SortType?,
        filter: DSFilter,
        search: String
    ): SnapshotStateList<DSArrivalData> {
        val supplier = filter.supplier
        // FROM_A sorts by supplierName ascending and TO_A descending; FROM_NEW puts the latest
        // delivery first and FROM_OLD the earliest. compareValues treats null as smallest, so
        // arrivals without a name come first under FROM_A and last under TO_A.
        return when (sortType) {
            // Search is a case-insensitive substring match on orderNumber, and an arrival with a
            // null orderNumber is always dropped, whatever the search text. A non-null supplier
            // filter likewise needs a supplierName containing it, ignoring case, so unnamed
            // arrivals are dropped then.
            SortType.FROM_A -> list.asSequence().filter {
                // When neither bound is set the date check is skipped outright; filterByDates
                // would also return true in that case.
                if (filter.dateTo == null && filter.dateFrom == null) true else
                    it.filterByDates(filter)
            }.sortedWith { first, second -> compareValues(first.supplierName, second.supplierName) }
                .filter { it.orderNumber?.contains(search, true) == true }.filter {
                    if (supplier == null) true else
                        it.supplierName?.contains(supplier, true) ?: false
                }
                .map {
                    it.mapToDSArrivalData()
                }.toList().toMutableStateList()

            SortType.TO_A -> list.asSequence().filter {
                if (filter.dateTo == null && filter.dateFrom == null) true else
                    it.filterByDates(filter)
            }.sortedWith { first, second -> compareValues(second.supplierName, first.supplierName) }
                .filter { it.orderNumber?.contains(search, true) == true }.filter {
                    if (supplier == null) true else
                        it.supplierName?.contains(supplier, true) ?: false
                }
                .map {
                    it.mapToDSArrivalData()
                }.toList().toMutableStateList()

            SortType.FROM_NEW -> list.asSequence().filter {
                if (filter.dateTo == null && filter.dateFrom == null) true else
                    it.filterByDates(filter)
            }.sortedWith { first, second ->
                compareValues(
                    second.deliveryDateTime, first.deliveryDateTime
                )
            }
                .filter { it.orderNumber?.contains(search, true) == true }.filter {
                    if (supplier == null) true else
                        it.supplierName?.contains(supplier, true) ?: false
                }
                .map {
                    it.mapToDSArrivalData()
                }.toList().toMutableStateList()

            SortType.FROM_OLD -> list.asSequence().filter {
                if (filter.dateTo == null && filter.dateFrom == null) true else
                    it.filterByDates(filter)
            }.sortedWith { first, second ->
                compareValues(
                    first.deliveryDateTime, second.deliveryDateTime
                )
            }
                .filter { it.orderNumber?.contains(search, true) == true }.filter {
                    if (supplier == null) true else
                        it.supplierName?.contains(supplier, true) ?: false
                }
                .map {
                    it.mapToDSArrivalData()
                }.toList().toMutableStateList()

            else -> {
                // Reached for a null sortType, and gives the same newest-first order as FROM_NEW.
                list.asSequence().filter {
                    if (filter.dateTo == null && filter.dateFrom == null) true else
                        it.filterByDates(filter)
                }.sortedWith { first, second ->
                    compareValues(
                        second.deliveryDateTime, first.deliveryDateTime
                    )
                }
                    .filter { it.orderNumber?.contains(search, true) == true }.filter {
                        if (supplier == null) true else
                            it.supplierName?.contains(supplier, true) ?: false
                    }
                    .map {
                        it.mapToDSArrivalData()
                    }.toList().toMutableStateList()
            }
        }
    }

    /**
     * Only the calendar date of deliveryDateTime is compared, and both bounds are inclusive. For
     * example, a delivery late in the evening of the dateTo day still passes, because its time of
     * day is dropped. With only one bound set, the other side is open.
     */
    private fun DSArrival.filterByDates(filter: DSFilter): Boolean {
        val bool: Boolean
        val localDate: LocalDate = deliveryDateTime.toLocalDate()
        val dateFrom = filter.dateFrom
        val dateTo = filter.dateTo
        if (dateFrom != null && dateTo != null) {
            bool =
                (localDate.isEqual(dateTo) || localDate.isBefore(dateTo)) &&
                        (localDate.isEqual(dateFrom) || localDate.isAfter(dateFrom))
        } else if (dateTo != null) {
            bool = localDate.isEqual(dateTo) || localDate.isBefore(dateTo)
        } else if (dateFrom != null) {
            bool = localDate.isEqual(dateFrom) || localDate.isAfter(dateFrom)
        } else {
            bool = true
        }

        return bool
    }

    /**
     * Null supplierName becomes "-", a present orderNumber gets a "№" prefix, and isProgress is
     * true only when status is exactly "PROGRESS". The delivery date is shown as a formatted date
     * without the time.
     */
    private fun DSArrival.mapToDSArrivalData() = DSArrivalData(
        id = this.id,
        supplierName = this.supplierName ?: "-",
        deliveryDate = this.deliveryDateTime.format(DateTimePattern.DD_MM_YYYY),
        alcoholType = this.alcoholCode,
        isBlockedByEgais = this.isBlocked,
        isProgress = this.status == "PROGRESS",
        positionsCount = this.positionsCount,
        orderNumber = this.orderNumber?.let { orderNumber -> "№$orderNumber" } ?: "-",
        docNumber = getDocNumber(this.waybillNumber, this.packingNumber),
        veterinaryStatusType = this.veterinaryStatusType,
        veterinaryStatus = this.veterinaryStatus
    )

    /**
     * Joins whichever document numbers exist, packing number first: packing "P1" with waybill "W2"
     * gives "P1 / W2". A single number is returned alone, and "-" is returned when both are null.
     */
    private fun getDocNumber(waybillNumber: String?, packingNumber: String?): String {
        return if (waybillNumber != null && packingNumber != null) {
            "${packingNumber} / $waybillNumber"
        } else if (waybillNumber == null) {
            packingNumber ?: "-"
        } else {
            waybillNumber
        }
    }
}
