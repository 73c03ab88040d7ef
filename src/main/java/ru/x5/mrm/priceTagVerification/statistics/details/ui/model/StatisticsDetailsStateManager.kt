/*
 * Builds the details screen state from item statistics and the chosen filter, and stores the
 * result as the current state. update splits the items by status and counts each subset for every
 * filter option. It then picks the list that matches the selected filter and maps it to UI rows.
 * The footer is shown only when the caller asks for it and at least one item still needs printing.
 */
package ru.x5.mrm.priceTagVerification.statistics.details.ui.model

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.priceTagVerification.statistics.details.domain.ItemStatistics
import ru.x5.mrm.priceTagVerification.statistics.details.domain.ItemStatus
import ru.x5.mrm.priceTagVerification.statistics.details.ui.component.UiItemStatistics
import ru.x5.mrm.priceTagVerification.statistics.details.ui.component.UiPrintStatus
import ru.x5.mrm.priceTagVerification.statistics.details.ui.model.FilterStatisticsDetails.Type

class StatisticsDetailsStateManager : BaseStateManager<StatisticsDetailsUIState>() {

    override var state = StatisticsDetailsUIState()

    fun update(
        isFooterVisible: Boolean,
        currentFilterType: Type,
        itemsStatistics: List<ItemStatistics>,
    ): StatisticsDetailsUIState {
        // Every item whose status is not TO_PRINT goes to printed. For example, three items with
        // one TO_PRINT give toPrint a size of 1 and printed a size of 2, so the ALL filter counts
        // 3.
        val (toPrint, printed) = itemsStatistics.partition { it.status == ItemStatus.TO_PRINT }

        return state.copy(
            isFooterVisible = isFooterVisible && toPrint.isNotEmpty(),
            filters = Type.entries.map { type ->
                val count = when (type) {
                    Type.ALL -> itemsStatistics.size
                    Type.TO_PRINT -> toPrint.size
                    Type.PRINTED -> printed.size
                }
                FilterStatisticsDetails(
                    type = type,
                    count = count,
                    isSelected = type == currentFilterType
                )
            },
            items = when (currentFilterType) {
                // Groups the items by the natural order of their status, and the stable sort keeps
                // input order within each group.
                Type.ALL -> itemsStatistics.sortedBy { it.status }
                Type.TO_PRINT -> toPrint
                Type.PRINTED -> printed
            }.map {
                UiItemStatistics(
                    plu = it.plu,
                    pluName = it.pluName,
                    price = it.price,
                    wrongPrice = it.wrongPrice,
                    status = when (it.status) {
                        ItemStatus.TO_PRINT -> UiPrintStatus.TO_PRINT
                        ItemStatus.PRINTED -> UiPrintStatus.PRINTED
                    },
                    thumbnail = it.thumbnail,
                    photoFullSize = it.photoFullSize,
                )
            }
        ).also { state = it }
    }
}
