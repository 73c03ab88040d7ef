/*
 * Turns a domain OrderDetails and a chosen filter into the order-details screen state, and
 * supplies localized labels and composed messages for the screen's dialogs and scan prompts.
 * setData fills the toolbar title, header, filter chips and position rows, while updateFilter
 * rebuilds only the chips and rows; both write the result to the inherited state property and
 * return it. Rows are filtered by the same counted-versus-waybill-versus-ordered comparison that
 * gives each chip its count, then given statuses and sorted so problem rows come first. Every
 * label is resolved lazily through the resource delegate.
 */
package ru.x5.mrm.acceptance.ui.orderDetails

import ru.x5.mrm.acceptance.domain.VeterinaryStatusType
import ru.x5.mrm.acceptance.domain.orderDetails.OrderDetails
import ru.x5.mrm.acceptance.domain.orderDetails.Position
import ru.x5.mrm.acceptance.domain.orderDetails.PositionItemType
import ru.x5.mrm.acceptance.ui.components.OrderHeaderViewData
import ru.x5.mrm.acceptance.ui.components.OrderPositionViewData
import ru.x5.mrm.acceptance.ui.components.UiTitleWithDescriptionData
import ru.x5.mrm.acceptance.ui.orderDetails.model.OrderDetailsUIState
import ru.x5.mrm.acceptance.ui.orderDetails.model.OrderDetailsUiFilter
import ru.x5.mrm.acceptance.ui.orderDetails.model.OrderDetailsUiFilter.FilterType
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.ktx.toStringWithDecimalSymbols
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

/**
 * Keeps no order data of its own apart from the derived state, so callers pass the full
 * OrderDetails on every call and each call replaces the state with a copy.
 */
class OrderDetailsStateManager(
    private val resourceDelegate: ResourceDelegate,
) : BaseStateManager<OrderDetailsUIState>() {
    /**
     * Titles for header and row cells, read from resources on first access rather than at
     * construction.
     */
    private val counted: String by resourceDelegate.lazyString(R.string.counted)
    private val countedTotal: String by resourceDelegate.lazyString(R.string.count_counted_total)
    private val deliveryDate: String by resourceDelegate.lazyString(R.string.delivery_date)
    private val countedPositions: String by resourceDelegate.lazyString(R.string.counted_positions)
    private val tn: String by resourceDelegate.lazyString(R.string.tn)
    private val etrn: String by resourceDelegate.lazyString(R.string.etrn)
    private val ordered: String by resourceDelegate.lazyString(R.string.ordered)
    private val countByVsd: String by resourceDelegate.lazyString(R.string.count_by_vsd)
    private val countByTn: String by resourceDelegate.lazyString(R.string.count_by_tn)
    private val contains: String by resourceDelegate.lazyString(R.string.contains)

    /**
     * Public labels for callers that build confirmation dialogs, scan prompts and error messages;
     * each is resolved on first access, like the private titles.
     */
    val areYouSure: String by resourceDelegate.lazyString(R.string.are_you_sure)
    val markedPositionQuantityWillBeCleared: String by resourceDelegate.lazyString(R.string.marked_position_quantity_will_be_cleared)
    val ok: String by resourceDelegate.lazyString(R.string.ok)
    val cancel: String by resourceDelegate.lazyString(R.string.cancel)

    val accept: String by resourceDelegate.lazyString(R.string.accept)
    val pluInAcceptanceMode: String by resourceDelegate.lazyString(R.string.plu_in_acceptance_control_mode)
    val cannotCountWithoutDatamatrix: String by resourceDelegate.lazyString(R.string.cannot_count_without_datamatrix)

    val scanBarcodeMessage: String by resourceDelegate.lazyString(R.string.scan_barcode_message)
    val scanBarcodePackageSuccessMessage: String by resourceDelegate.lazyString(R.string.scan_barcode_box_success_message)
    val scanBarcodePluMessage: String by resourceDelegate.lazyString(R.string.scan_barcode_plu_message)

    val productNotFoundGk: String by resourceDelegate.lazyString(R.string.product_not_found_gk)
    val markedProduct: String by resourceDelegate.lazyString(R.string.marked_product)
    val scanDataMatrixForMarkedProduct: String by resourceDelegate.lazyString(R.string.scan_datamatrix_for_marked_product)
    val dataMatrixMissing: String by resourceDelegate.lazyString(R.string.datamatrix_missing)
    val requiredToScan: String by resourceDelegate.lazyString(R.string.required_to_scan)
    val quantityChangeProhibited: String by resourceDelegate.lazyString(R.string.quantity_change_prohibited)
    val canNotCalculateWithoutDatamatrix: String by resourceDelegate.lazyString(R.string.can_not_calculate_without_datamatrix)
    val releaseDocument: String by resourceDelegate.lazyString(R.string.release_document)
    val afterEditingBeImpossible: String by resourceDelegate.lazyString(R.string.after_editing_be_impossible)
    val release: String by resourceDelegate.lazyString(R.string.release)
    val orderSuccessfullyCompleted: String by resourceDelegate.lazyString(R.string.order_successfully_completed)
    val readyState: String by resourceDelegate.lazyString(R.string.ready_state)
    val printedDocuments: String by resourceDelegate.lazyString(R.string.printed_documents)
    val continueWithoutPrinting: String by resourceDelegate.lazyString(R.string.continue_without_printing)

    /**
     * Starts as an empty default state and is only replaced as a whole by setData and
     * updateFilter.
     */
    override var state: OrderDetailsUIState = OrderDetailsUIState()

    /**
     * Inside with(state) the receiver is the old state, so copy() keeps every field not listed
     * here and only the four screen parts are rebuilt.
     */
    fun setData(orderDetails: OrderDetails, filter: FilterType): OrderDetailsUIState = with(state) {
        this@OrderDetailsStateManager.state = copy(
            toolbarTitle = "№${orderDetails.orderNumber}",
            headerData = createOrderHeaderViewData(orderDetails),
            positionsList = createOrderPositionViewDataList(orderDetails.positions, filter),
            filters = createFilterChips(orderDetails, filter)
        )
        // Returns the property just assigned, not the with receiver, which still holds the
        // previous state.
        this@OrderDetailsStateManager.state
    }

    /**
     * Leaves the toolbar title and header as setData built them, so the order passed here should
     * be the one given to setData, or the header will describe a different order than the rows.
     */
    fun updateFilter(orderDetails: OrderDetails, filter: FilterType): OrderDetailsUIState =
        with(state) {
            this@OrderDetailsStateManager.state = copy(
                filters = createFilterChips(orderDetails, filter),
                positionsList = createOrderPositionViewDataList(orderDetails.positions, filter)
            )
            this@OrderDetailsStateManager.state
        }

    private fun createFilterChips(
        orderDetails: OrderDetails,
        filter: FilterType
    ): List<OrderDetailsUiFilter> {
        // Gets one chip per FilterType entry in declaration order, and exactly one chip is checked
        // because filter is always one of those entries.
        val result = mutableListOf<OrderDetailsUiFilter>()

        // map is used only for its side effect of adding to result; its own returned list is not
        // kept.
        OrderDetailsUiFilter.FilterType.entries.map {
            result.add(
                OrderDetailsUiFilter(
                    type = it,
                    text = getCountByType(orderDetails.positions, it),
                    isChecked = filter == it
                )
            )
        }

        return result
    }

    /**
     * Chip text is the number of positions that the matching filter in
     * createOrderPositionViewDataList would show, so a chip's badge equals the list length once it
     * is selected.
     */
    private fun getCountByType(positions: List<Position>, type: FilterType): String {
        return when (type) {
            FilterType.ALL -> {
                positions.size.toString()
            }

            // A position counts as not counted only when correctedQuantity is null; a counted
            // quantity of 0 is not included here.
            FilterType.NOT_COUNTED -> {
                positions.filter { it.correctedQuantity == null }.size.toString()
            }

            // Counted is compared with the waybill quantity when both exist, otherwise with the
            // ordered quantity, and uncounted positions never count as a discrepancy. Example:
            // counted 5, waybill 5, ordered 6 is not a discrepancy because the waybill comparison
            // wins.
            FilterType.DISCREPANCY -> {
                positions.filter {
                    val ordered = it.targetQuantity
                    val counted = it.correctedQuantity
                    val tn = it.packingListQuantity
                    if (counted != null && tn != null) {
                        counted != tn
                    } else if (counted != null && ordered != null) {
                        counted != ordered
                    } else {
                        false
                    }
                }.size.toString()
            }
        }
    }

    /**
     * The elvis binds tighter than the comparison, so null becomes 0 and only counts above zero
     * are included. Example: counts 2, 0 and null give count 1 and size 3 for the one_from_other
     * string.
     */
    private fun countedPositions(orderDetails: OrderDetails): String {
        val count = orderDetails.positions.count { it.correctedQuantity ?: 0f > 0f }
        return resourceDelegate.getString(
            R.string.one_from_other,
            count,
            orderDetails.positions.size
        )
    }

    /**
     * Rows are built in three steps: filter by the selected chip, map each position to a row with
     * statuses, then sort by row status.
     */
    private fun createOrderPositionViewDataList(
        positions: List<Position>,
        filter: FilterType
    ): List<OrderPositionViewData> {
        return positions
            .filter {
                // Must stay in step with getCountByType, which repeats this predicate to compute
                // chip counts.
                when (filter) {
                    FilterType.ALL -> {
                        true
                    }

                    FilterType.NOT_COUNTED -> {
                        it.correctedQuantity == null
                    }

                    FilterType.DISCREPANCY -> {
                        val ordered = it.targetQuantity
                        val counted = it.correctedQuantity
                        val tn = it.packingListQuantity
                        if (counted != null && tn != null) {
                            counted != tn
                        } else if (counted != null && ordered != null) {
                            counted != ordered
                        } else {
                            false
                        }
                    }
                }
            }
            .map { position ->
                val countByVsdValue = position.veterinaryCertificateQuantity
                // Kept as locals so the status checks below compare one read of each quantity.
                val countedValue = position.correctedQuantity
                val orderedValue = position.targetQuantity
                val tnValue = position.packingListQuantity
                // The veterinary badge appears only for a positive VSD quantity; the cells are
                // always ordered, waybill, VSD and counted, in that order, and only the counted
                // cell carries a status.
                OrderPositionViewData(
                    id = position.id,
                    name = position.itemName,
                    plu = resourceDelegate.getString(R.string.plu, position.plu),
                    isAlcohol = position.itemType == PositionItemType.ALCOHOL,
                    vetStatusType = if (countByVsdValue != null && countByVsdValue > 0f) VeterinaryStatusType.EXIST else null,
                    vetStatus = if (countByVsdValue != null && countByVsdValue > 0f) contains else null,
                    isChecked = position.isChecked,
                    dataList = listOf(
                        UiTitleWithDescriptionData(
                            ordered,
                            position.targetQuantity?.toString(),
                            position.unitOfMeasureCode
                        ),
                        UiTitleWithDescriptionData(
                            countByTn,
                            tnValue?.toString(),
                            position.unitOfMeasureCode
                        ),
                        UiTitleWithDescriptionData(
                            countByVsd,
                            countByVsdValue?.toString(),
                            position.unitOfMeasureCode
                        ),
                        UiTitleWithDescriptionData(
                            counted,
                            countedValue?.toString(),
                            position.unitOfMeasureCode,
                            when {
                                // Zero is checked before any comparison, so a count of 0 is
                                // EXCEPTION even when the waybill also says 0; an uncounted cell
                                // gets no status.
                                countedValue == 0f -> UiTitleWithDescriptionData.Status.EXCEPTION
                                countedValue == null -> null
                                // Floats are compared exactly, so waybill 5 against counted 4.999
                                // gives WARNING.
                                tnValue != null -> {
                                    if (tnValue == countedValue) {
                                        UiTitleWithDescriptionData.Status.SUCCESS
                                    } else {
                                        UiTitleWithDescriptionData.Status.WARNING
                                    }
                                }

                                // Ordered quantity is the fallback reference only when no waybill
                                // quantity exists.
                                orderedValue != null -> {
                                    if (orderedValue == countedValue) {
                                        UiTitleWithDescriptionData.Status.SUCCESS
                                    } else {
                                        UiTitleWithDescriptionData.Status.WARNING
                                    }
                                }

                                else -> {
                                    // Reached when the position is counted but has neither a
                                    // waybill nor an ordered quantity.
                                    null
                                }
                            }
                        )
                    ),
                    status = when {
                        // Unlike the counted cell, the row marks an uncounted position as
                        // EXCEPTION too, so uncounted rows sort to the top.
                        countedValue == null || countedValue == 0f -> OrderPositionViewData.Status.EXCEPTION
                        tnValue != null -> {
                            if (tnValue == countedValue) {
                                OrderPositionViewData.Status.SUCCESS
                            } else {
                                OrderPositionViewData.Status.WARNING
                            }
                        }

                        orderedValue != null -> {
                            if (orderedValue == countedValue) {
                                OrderPositionViewData.Status.SUCCESS
                            } else {
                                OrderPositionViewData.Status.WARNING
                            }
                        }

                        else -> {
                            null
                        }
                    },
                    isClearAvailable = position.isCisesNullifyAvailable
                )
            }
            .sortedBy {
                // sortedBy is stable, so rows with the same rank keep their order from the
                // position list: EXCEPTION, then WARNING, then SUCCESS, then rows with no status.
                when (it.status) {
                    OrderPositionViewData.Status.EXCEPTION -> 0
                    OrderPositionViewData.Status.WARNING -> 1
                    OrderPositionViewData.Status.SUCCESS -> 2
                    else -> 3
                }
            }
    }

    /**
     * A missing supplier shows as a dash; waybill and electronic numbers are trimmed, and a
     * missing one is passed on as null.
     */
    private fun createOrderHeaderViewData(orderDetails: OrderDetails): OrderHeaderViewData {
        return OrderHeaderViewData(
            supplier = orderDetails.supplierName ?: "-",
            alcoholType = orderDetails.alcoholCode,
            vetStatusType = orderDetails.veterinaryStatusType,
            vetStatus = orderDetails.veterinaryStatus,
            dataList = listOf(
                UiTitleWithDescriptionData(
                    deliveryDate,
                    orderDetails.deliveryDateTime.format(DateTimePattern.DD_MM_YYYY)
                ),
                UiTitleWithDescriptionData(
                    countedTotal,
                    orderDetails.positions.getCountedSum(),
                    status = UiTitleWithDescriptionData.Status.SPECIAL
                ),
                UiTitleWithDescriptionData(countedPositions, countedPositions(orderDetails)),
                UiTitleWithDescriptionData(tn, orderDetails.waybillNumber?.trim()),
                UiTitleWithDescriptionData(etrn, orderDetails.electronicNumber?.trim())
            )
        )
    }

    /**
     * Gives the counted total over the ordered total, with each null taken as 0. Example: counted
     * 2 and null with ordered 3 and 4 gives the sums 2 and 7, each formatted by
     * toStringWithDecimalSymbols.
     */
    private fun List<Position>.getCountedSum(): String {
        // With no positions the header shows a dash instead of two zero sums.
        if (isEmpty()) return "-"
        return "${map { it.correctedQuantity ?: 0f }.sum().toStringWithDecimalSymbols()} / ${
            map { it.targetQuantity ?: 0f }.sum().toStringWithDecimalSymbols()
        }"
    }

    /**
     * Message for a scanned product whose PLU is not among the document's positions, with the PLU
     * inserted into the resource string.
     */
    fun getWrongProductMessage(plu: String): String = resourceDelegate.getString(
        R.string.product_does_not_contain_in_doc,
        plu
    )

    /**
     * Builds four lines: the prefix, the quoted name, the PLU line and the instruction. The
     * instruction's first letter is lowercased so it reads as the end of the sentence the prefix
     * starts.
     */
    fun getMarkedAlcoholRequiredScanMessage(productName: String?, productPlu: String): String {
        val neededForCounting = resourceDelegate.getString(R.string.for_counting_products)
        // A null name gives an empty second line rather than dropping the line, so the layout is
        // the same with or without a name.
        val wrappedName = if (productName != null) "\"${productName.getOrDummy()}\"" else ""
        val plu = resourceDelegate.getString(R.string.plu, productPlu)
        val needScan = resourceDelegate.getString(R.string.need_scan_product_barcode_or_datamatrix)
                .replaceFirstChar { it.lowercase() }
        return "$neededForCounting\n$wrappedName\n$plu\n$needScan"
    }

    /**
     * Same four-line layout as the scan-required message, with a different prefix and a notice
     * that the quantity cannot be changed.
     */
    fun getMarkedAlcoholQuantityChangeProhibited(productName: String?, productPlu: String): String {
        val forProduct = resourceDelegate.getString(R.string.for_product)
        val wrappedName = if (productName != null) "\"${productName.getOrDummy()}\"" else ""
        val plu = resourceDelegate.getString(R.string.plu, productPlu)
        val quantityChangeIsProhibited = resourceDelegate
                .getString(R.string.quantity_change_is_prohibited)
                .replaceFirstChar { it.lowercase() }
        return "$forProduct\n$wrappedName\n$plu\n$quantityChangeIsProhibited"
    }

    /**
     * Same layout again, but the instruction asks only for the DataMatrix code, not a barcode or
     * DataMatrix.
     */
    fun getMarkedAlcoholNeedScanDataMatrixMessage(productName: String?, productPlu: String): String {
        val neededForCounting = resourceDelegate.getString(R.string.for_counting_products)
        val wrappedName = if (productName != null) "\"${productName.getOrDummy()}\"" else ""
        val plu = resourceDelegate.getString(R.string.plu, productPlu)
        val needScanDataMatrix = resourceDelegate.getString(R.string.need_scan_datamatrix)
                .replaceFirstChar { it.lowercase() }
        return "$neededForCounting\n$wrappedName\n$plu\n$needScanDataMatrix"
    }
}
