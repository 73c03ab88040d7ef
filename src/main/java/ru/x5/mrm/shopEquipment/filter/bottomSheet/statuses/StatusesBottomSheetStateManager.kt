/*
 * Builds and holds the UI state for a bottom sheet that filters equipment by status.
 * updateStatusesFilter turns the chosen status ids into one checkbox row per
 * EquipmentDetailStateType, places them between separators under a title, and stores them in
 * state. saveChosenStatuses stores the ids and a comma-joined summary title. Both methods replace
 * state with an updated copy and return it wrapped in ResultWrapper.Data. The footer's apply and
 * cancel buttons are set once, when state is first created.
 */
package ru.x5.mrm.shopEquipment.filter.bottomSheet.statuses

import android.content.Context
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.adapter.model.StatusItem
import ru.x5.mrm.core.adapter.model.TitleItem
import ru.x5.mrm.core.ktx.toDefaultLowerCase
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.mainLazy
import ru.x5.mrm.shopEquipment.detail.domain.detail.EquipmentDetailStateType
import ru.x5.mrm.shopEquipment.filter.bottomSheet.statuses.model.StatusesBottomSheetUIState

class StatusesBottomSheetStateManager(
    resourceDelegate: ResourceDelegate,
    context: Context
) : BaseStateManager<StatusesBottomSheetUIState>() {

    private val statusTitle by resourceDelegate.lazyString(R.string.shop_equipment_detail_status)
    private val titleMargin by resourceDelegate.lazyDimension(ru.x5.mrm.categoryChooser.R.dimen.title_top_margin)
    private val detailPlanned by resourceDelegate.lazyString(R.string.shop_equipment_detail_planned)
    private val detailActive by resourceDelegate.lazyString(R.string.shop_equipment_detail_active)
    private val detailInActive by resourceDelegate.lazyString(R.string.shop_equipment_detail_inactive)


    /**
     * Carries APPLY_ID so a footer click can be told apart from the cancel button.
     */
    private val applyButton by mainLazy {
        ButtonData(
            buttonId = APPLY_ID,
            title = context.getString(R.string.apply_action),
            icon = R.drawable.ic_save_selector
        )
    }

    private val cancelButton by mainLazy {
        ButtonData(
            buttonId = CANCEL_ID,
            title = context.getString(R.string.cancel_action)
        )
    }

    /**
     * Each read builds a new FooterData, with apply first and cancel second.
     */
    private val footerData
        get() = FooterData(listOf(applyButton, cancelButton))

    /**
     * Starts with only the footer, so it has no status rows until updateStatusesFilter runs.
     */
    override var state = StatusesBottomSheetUIState(footerData = footerData)

    /**
     * Rows follow enum declaration order, not input order, and a row is checked only if its id is
     * in chosenStatuses. Ids that match no entry stay in chosenStatuses but get no row.
     */
    fun updateStatusesFilter(chosenStatuses: List<Int>): ResultWrapper.Data<StatusesBottomSheetUIState> {
        val filterItems = mutableListOf<StatusItem>().apply {
            EquipmentDetailStateType.entries.forEach {
                if (chosenStatuses.contains(it.id))
                    add(StatusItem(id = it.id, isChecked = true, name = getStateName(it)))
                else
                    add(StatusItem(id = it.id, isChecked = false, name = getStateName(it)))
            }
        }
        val itemList = createList(filterItems)
        state = state.copy(
            chosenStatuses = chosenStatuses,
            items = itemList
        )
        return ResultWrapper.Data(state)
    }

    fun saveChosenStatuses(chosenStatuses: List<Int>): ResultWrapper.Data<StatusesBottomSheetUIState> {
        val filterItems = mutableListOf<AdapterItem>().apply {
            add(SeparatorItem())
        }
        // Leaves items untouched, so the shown rows keep whatever updateStatusesFilter last built.
        state = state.copy(
            chosenStatuses = chosenStatuses,
            statusFilterTitle = statusListToTitle(chosenStatuses)
        )
        return ResultWrapper.Data(state)
    }

    /**
     * Names appear in enum order and are lower-cased. For example, chosen ids of ACTIVE then
     * PLANNED give "planned, active". A null or empty list gives an empty string.
     */
    private fun statusListToTitle(chosenStatuses: List<Int>?): String {
        return EquipmentDetailStateType.entries
            .filter { chosenStatuses?.contains(it.id) == true }
            .map { getStateName(it) }
            .joinToString(", ")
    }

    /**
     * The resulting layout is separator, title, the given rows, then separator.
     */
    private fun createList(activeStatuses: List<StatusItem>): List<AdapterItem> = mutableListOf<AdapterItem>().apply {
        add(SeparatorItem())
        add(TitleItem(statusTitle, Margins(top = titleMargin, start = titleMargin, bottom = titleMargin)))
        addAll(activeStatuses)
        add(SeparatorItem())
    }

    /**
     * A null type is shown as "-".
     */
    private fun getStateName(type: EquipmentDetailStateType?): String {
        return when (type) {
            null -> "-"
            EquipmentDetailStateType.PLANNED -> detailPlanned
            EquipmentDetailStateType.ACTIVE -> detailActive
            EquipmentDetailStateType.INACTIVE -> detailInActive
        }.toDefaultLowerCase()
    }
}
