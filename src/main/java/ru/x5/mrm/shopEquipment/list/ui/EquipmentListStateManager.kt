/*
 * Turns a list of shop equipment plus an optional filter into the adapter items for the equipment
 * list screen, and stores the result in state. update always emits a header of separators around a
 * description text and a group title with a pluralized count, then either one empty-data message
 * or the equipment rows. Each row is built by mapToEquipmentItem from resource strings, a dd.MM
 * date range, and a state name and color. Resources are resolved lazily through the injected
 * delegate, and the filter only sets isFilterApply.
 */
package ru.x5.mrm.shopEquipment.list.ui

import java.util.Date

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.EmptyDataMessageItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.adapter.model.TextAdapterItem
import ru.x5.mrm.core.adapter.model.TitleGroupWithCounterItem
import ru.x5.mrm.core.data.Filter
import ru.x5.mrm.core.date.createDateFormatter
import ru.x5.mrm.core.ktx.toDefaultLowerCase
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.delegates.shopEquipment.list.EquipmentItem
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.mainLazy
import ru.x5.mrm.shopEquipment.list.domain.Equipment
import ru.x5.mrm.shopEquipment.list.domain.EquipmentStateType
import ru.x5.mrm.shopEquipment.list.domain.EquipmentStateType.ACTIVE
import ru.x5.mrm.shopEquipment.list.domain.EquipmentStateType.INACTIVE
import ru.x5.mrm.shopEquipment.list.domain.EquipmentStateType.PLANNED
import ru.x5.mrm.shopEquipment.list.ui.model.EquipmentListUIState

class EquipmentListStateManager(
    private val resourceDelegate: ResourceDelegate
) : BaseStateManager<EquipmentListUIState>() {

    /**
     * Each update call rebuilds items from scratch and overwrites this value; nothing from the
     * previous list is kept.
     */
    override var state = EquipmentListUIState()

    private val description by resourceDelegate.lazyString(R.string.equipment_list_description)
    private val titleGroup by resourceDelegate.lazyString(R.string.equipment_list_title_group)
    private val emptyListMessage by resourceDelegate.lazyString(R.string.equipment_list_empty_message)
    private val defaultMargin by resourceDelegate.lazyDimension(R.dimen.default_margin_padding)
    private val plannedStateTitle by resourceDelegate.lazyString(R.string.equipment_state_planned_title)
    private val activeStateTitle by resourceDelegate.lazyString(R.string.equipment_state_active_title)
    private val inActiveStateTitle by resourceDelegate.lazyString(R.string.equipment_state_inactive_title)
    val noScanPassportMessage by resourceDelegate.lazyString(R.string.no_scan_passport_dto_message)
    val unknownEquipmentIdMessage by resourceDelegate.lazyString(R.string.equipment_id_unknown_dto_message)

    private val plannedColor by resourceDelegate.lazyColor(R.color.lightBlue)
    private val activeColor by resourceDelegate.lazyColor(R.color.green9F)
    private val inActiveColor by resourceDelegate.lazyColor(R.color.redEB)

    // Default margin on three sides, no bottom margin
    private val margins by mainLazy {
        Margins(defaultMargin, defaultMargin, defaultMargin, 0)
    }

    /**
     * Rebuilds the whole list from equipmentList on every call. A null filter gives isFilterApply
     * false and any non-null filter gives true.
     */
    fun update(equipmentList: List<Equipment>, filter: Filter?): ResultWrapper.Data<EquipmentListUIState> {
        state = state.copy(
            items = arrayListOf<AdapterItem>().apply {
                add(SeparatorItem())
                add(TextAdapterItem(description))
                add(SeparatorItem())
                add(
                    TitleGroupWithCounterItem(
                        title = titleGroup,
                        counter = resourceDelegate.getQuantityString(
                            R.plurals.equipment_list_count, equipmentList.size, equipmentList.size
                        )
                    )
                )
                add(SeparatorItem())
                // An empty list still gets the full header, with a count of 0, followed by a
                // single empty message item instead of rows.
                when (equipmentList.isEmpty()) {
                    true -> add(EmptyDataMessageItem(emptyListMessage, margins))

                    else -> addAll(getEquipmentItemList(equipmentList))
                }
            },
            isFilterApply = filter != null
        )
        // Returns a new instance built from the two fields just set, rather than the state object
        // itself.
        return ResultWrapper.Data(EquipmentListUIState(state.items, state.isFilterApply))
    }

    private fun getEquipmentItemList(list: List<Equipment>) =
        arrayListOf<AdapterItem>().apply {
            addAll(
                list.sortedBy { it.state?.sortId }.map { equipment ->
                    arrayListOf<AdapterItem>().apply {
                        add(mapToEquipmentItem(equipment))
                        add(SeparatorItem())
                    }
                }.flatten()
            )
        }

    private fun mapToEquipmentItem(equipment: Equipment) =
        EquipmentItem(
            equipment.id,
            equipment.name,
            getDescriptionCounter(equipment.itemsCount),
            getDateRange(equipment.startDate, equipment.endDate),
            equipment.supplierName,
            equipment.categoryName,
            getStateName(equipment.state),
            getStateColor(equipment.state)
        )

    private fun getDescriptionCounter(count: Int) =
        resourceDelegate.getString(R.string.equipment_list_description_mask, count)

    private fun getDateRange(startDate: Date, endDate: Date): String {
        // A formatter is created on every call. If get returns null, that date is shown as an
        // empty string inside the range mask.
        val dateFormatter = createDateFormatter("dd.MM")
        val startDateString = dateFormatter.get()?.format(startDate) ?: ""
        val endDateString = dateFormatter.get()?.format(endDate) ?: ""

        return resourceDelegate.getString(R.string.equipment_list_date_range_mask, startDateString, endDateString)
    }

    private fun getStateColor(type: EquipmentStateType?) =
        when (type) {
            PLANNED -> plannedColor
            ACTIVE -> activeColor
            // A missing state is drawn in the inactive color, while getStateName shows "-" for it.
            INACTIVE, null -> inActiveColor
        }

    private fun getStateName(type: EquipmentStateType?) =
        when (type) {
            PLANNED -> plannedStateTitle
            ACTIVE -> activeStateTitle
            INACTIVE -> inActiveStateTitle
            // Lowercasing applies to every branch, including the "-" placeholder, which it leaves
            // unchanged.
            null -> "-"
        }.toDefaultLowerCase()
}
