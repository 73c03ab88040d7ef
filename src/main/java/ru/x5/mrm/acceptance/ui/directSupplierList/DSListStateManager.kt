/*
 * Builds and holds the direct supplier list screen state. Each public update method copies the
 * current state with new chips, items, sort flag or dialog data, stores the copy in state and
 * returns it. Filter chips and sorting dialog rows are built from the filter and sort type, using
 * localized strings from resourceDelegate, which also formats the printing message.
 */
package ru.x5.mrm.acceptance.ui.directSupplierList

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import java.time.LocalDate
import ru.x5.mrm.acceptance.domain.directSupplierList.DSArrival
import ru.x5.mrm.acceptance.domain.filter.DSFilter
import ru.x5.mrm.acceptance.ui.directSupplierList.model.DSListUIState
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class DSListStateManager(val resourceDelegate: ResourceDelegate) :
    BaseStateManager<DSListUIState>() {

    /**
     * This is the single shared state, and every update replaces it with a copy, so each later
     * call starts from the last returned value.
     */
    override var state = DSListUIState()

    private val sortNewFirst by resourceDelegate.lazyString(R.string.date_new_first)
    private val sortOldFirst by resourceDelegate.lazyString(R.string.date_old_first)
    private val sortFromA by resourceDelegate.lazyString(R.string.supplier_from_a)
    private val sortToA by resourceDelegate.lazyString(R.string.supplier_to_a)
    private val barcodeTitle by resourceDelegate.lazyString(R.string.barcode)

    val orderNotFound by resourceDelegate.lazyString(R.string.order_not_found)
    val arrivalIsBlocked by resourceDelegate.lazyString(R.string.egais_is_missing_enter_ttn)
    val unknownBarcodeType by resourceDelegate.lazyString(R.string.unknown_barcode_type)
    val ok by resourceDelegate.lazyString(R.string.ok)
    private val from by resourceDelegate.lazyString(R.string.from)
    private val to by resourceDelegate.lazyString(R.string.to)

    fun updateList(
        list: List<DSArrival>,
        sortType: SortType?,
        filter: DSFilter,
        search: String,
    ): DSListUIState {
        val chips = createChips(filter)
        // This is true only for a chosen sort other than FROM_NEW, so null and FROM_NEW both count
        // as the default order.
        val isFilteredData = sortType != null && sortType != SortType.FROM_NEW
        // The mapper rebuilds the items from the raw list with sort, filter and search applied
        // together, and the filter is kept in state next to the chips made from it.
        state = state.copy(
            chips = chips,
            items = DSArrivalWithConditionsMapper(list, sortType, filter, search),
            isSorted = isFilteredData,
            filter = filter
        )
        return state
    }

    /**
     * Refreshes only the chips and leaves items, isSorted and dialogData as they were.
     */
    fun updateChips(filter: DSFilter): DSListUIState {
        val chips = createChips(filter)
        state = state.copy(chips = chips)
        return state
    }

    fun showSortedDialog(sortType: SortType?): DSListUIState {
        // A non-null dialogData opens the sorting dialog, and hideSortedDialog sets it back to
        // null.
        state = state.copy(dialogData = createDialogData(sortType))
        return state
    }

    fun hideSortedDialog(): DSListUIState {
        state = state.copy(dialogData = null)
        return state
    }

    private fun createChips(filter: DSFilter): SnapshotStateList<FilterChip> {
        // Returns an empty list when no filter is counted and no barcode is set, because the
        // barcode is checked on its own besides filtersCount.
        if (filter.filtersCount == 0 && filter.barcode == null)
            return mutableStateListOf()

        val dateFrom = filter.dateFrom
        val dateTo = filter.dateTo
        val supplier = filter.supplier
        val product = filter.productName
        val barcode = filter.barcode

        // Chips are added in a fixed order (barcode, supplier, product, dates), each with its own
        // id, and both dates share one chip.
        val chips = mutableStateListOf<FilterChip>()
        if (barcode != null)
            // The title puts the localized barcode label before the value.
            chips.add(FilterChip(id = BARCODE_CHIP_ID, title = "$barcodeTitle $barcode"))
        if (supplier != null)
            chips.add(FilterChip(id = SUPPLIER_CHIP_ID, title = supplier))
        if (product != null)
            chips.add(FilterChip(id = PRODUCT_CHIP_ID, title = product))
        if (dateFrom != null || dateTo != null)
            chips.add(FilterChip(id = DATES_CHIP_ID, title = createDatesPair(dateFrom, dateTo)))
        return chips
    }

    private fun createDatesPair(dateFrom: LocalDate?, dateTo: LocalDate?): String {
        val dateFromString = dateFrom?.atStartOfDay()?.format(DateTimePattern.DD_MM_YYYY)
        val dateToString = dateTo?.atStartOfDay()?.format(DateTimePattern.DD_MM_YYYY)

        // Two dates give "from - to". One date gets its label first, so with only dateTo the
        // result is "<to label> <dateTo>". No dates give an empty string.
        return if (dateFromString != null && dateToString != null) {
            "$dateFromString - $dateToString"
        } else if (dateFrom != null) {
            "$from $dateFromString"
        } else if (dateTo != null) {
            "$to $dateToString"
        } else {
            ""
        }
    }

    /**
     * Lists all four sort options in a fixed order, where only the entry equal to sortType is
     * checked and null leaves every entry unchecked.
     */
    private fun createDialogData(sortType: SortType?): SnapshotStateList<SortingDialogItem> {
        val dataList = mutableStateListOf(
            SortingDialogItem(
                SortType.FROM_NEW.id,
                sortNewFirst,
                SortType.FROM_NEW == sortType
            ),
            SortingDialogItem(
                SortType.FROM_OLD.id,
                sortOldFirst,
                SortType.FROM_OLD == sortType
            ),
            SortingDialogItem(
                SortType.FROM_A.id,
                sortFromA,
                SortType.FROM_A == sortType
            ),
            SortingDialogItem(
                SortType.TO_A.id,
                sortToA,
                SortType.TO_A == sortType
            )
        )
        return dataList
    }

    /**
     * Inserts printerName into the localized message about sending documents to print.
     */
    fun getAboutPrintedMessage(printerName: String): String {
        return resourceDelegate.getString(R.string.documents_sent_for_printing_to, printerName)
    }

}
