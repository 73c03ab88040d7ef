/*
 * Builds the adapter item list and footer for the seal-control filter screen from a
 * SealControlFilter value. It stores the result in the shared state and returns a fresh UI state
 * wrapped in ResultWrapper.Data. initFilter sets both the items and the single apply button.
 * updateFilter rebuilds only the items. Both go through composeItems, which fixes the order of the
 * rows: selected count, date header, date picker, date chips, then the two text inputs. Labels and
 * margins come lazily from the resource delegate.
 */
package ru.x5.mrm.sealing.filter

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.core.view.ButtonFooterV1
import ru.x5.mrm.delegates.v1.button.ButtonWithTextAdapterItem
import ru.x5.mrm.delegates.v1.chips.CheckableChipGroupAdapterItem
import ru.x5.mrm.delegates.v1.chips.CheckableChipItem
import ru.x5.mrm.delegates.v1.date.DateChoiceAdapterItem
import ru.x5.mrm.delegates.v1.filter.SelectedFilterItem
import ru.x5.mrm.delegates.v1.inputText.InputTextItem
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.mainLazy
import ru.x5.mrm.sealing.filter.model.SealControlDateChip
import ru.x5.mrm.sealing.filter.model.SealControlDateChipType
import ru.x5.mrm.sealing.filter.model.SealControlFilter
import ru.x5.mrm.sealing.filter.model.SealControlFilterUIState

/**
 * Id given to the date header button in composeItems.
 */
private const val RESET_DATE_ID = 0

class SealControlFilterStateManager(resourceDelegate: ResourceDelegate) : BaseStateManager<SealControlFilterUIState>() {

    override var state = SealControlFilterUIState()

    private val accompanyingSheetNumber by resourceDelegate.lazyString(
        R.string.seal_control_accompanying_sheet_number
    )
    private val sealNumber by resourceDelegate.lazyString(R.string.seal_number)
    private val dateTitle by resourceDelegate.lazyString(R.string.date)

    private val today by resourceDelegate.lazyString(R.string.date_today)
    private val yesterday by resourceDelegate.lazyString(R.string.date_yesterday)
    private val dayBeforeYesterday by resourceDelegate.lazyString(R.string.date_day_before_yesterday)

    private val apply by resourceDelegate.lazyString(R.string.apply_action)

    private val marginDimen by resourceDelegate.lazyDimension(R.dimen.default_margin_v1)

    /**
     * The margin is re-read from the lazily loaded dimension on each access and converted to Int
     * for Margins.
     */
    private val margin: Int get() = marginDimen.toInt()
    /**
     * Uses the same margin on all four sides. Callers copy it to zero one side where two rows sit
     * flush.
     */
    private val itemMargins by mainLazy { Margins(margin, margin, margin, margin) }

    private val applyButton by mainLazy {
        ButtonFooterV1.PrimaryButton(buttonId = -1, title = apply)
    }

    /**
     * This is the only method that puts the apply button into the footer.
     */
    fun initFilter(filter: SealControlFilter): ResultWrapper.Data<SealControlFilterUIState> {
        state = state.copy(
            items = composeItems(filter),
            footerButtons = listOf(applyButton)
        )
        // The returned state is built new from the stored items and footer, so any other field of
        // the stored state is not carried into it.
        return ResultWrapper.Data(
            SealControlFilterUIState(
                items = state.items,
                footerButtons = state.footerButtons
            )
        )
    }

    /**
     * Keeps the stored footer buttons, because copy changes only items. The returned state,
     * however, carries only the new items.
     */
    fun updateFilter(filter: SealControlFilter): ResultWrapper.Data<SealControlFilterUIState> {
        state = state.copy(items = composeItems(filter))
        return ResultWrapper.Data(
            SealControlFilterUIState(items = state.items)
        )
    }

    /**
     * The list is rebuilt from the filter on each call. The header row drops its bottom margin and
     * the chip group drops its top margin.
     */
    private fun composeItems(filter: SealControlFilter): List<AdapterItem> = listOf(
        SelectedFilterItem(selectedNumber = filter.getSelectedCount()),
        ButtonWithTextAdapterItem(
            id = RESET_DATE_ID,
            title = dateTitle,
            margins = itemMargins.copy(bottom = 0)
        ),
        DateChoiceAdapterItem(
            "date_choice_id",
            dateString = filter.date?.format(DateTimePattern.DD_MM_YYYY),
            margins = itemMargins
        ),
        chipGroupAdapterItem(chips = filter.dateChips),
        InputTextItem(
            id = "ACCOMPANYING_SHEET_NUMBER",
            text = filter.accompanyingSheetNumber,
            hint = accompanyingSheetNumber,
            margins = itemMargins
        ),
        InputTextItem(
            id = "SEAL_NUMBER",
            text = filter.sealNumber,
            hint = sealNumber,
            margins = itemMargins
        )
    )

    /**
     * Each chip id is the ordinal of its chip type, so the id sent back on a chip click maps to a
     * type by position in the enum.
     */
    private fun chipGroupAdapterItem(chips: List<SealControlDateChip>): AdapterItem = CheckableChipGroupAdapterItem(
        items = chips.map {
            CheckableChipItem(
                id = it.type.ordinal,
                name = resolveChipNameByType(it.type),
                isChecked = it.isChecked
            )
        },
        margins = itemMargins.copy(top = 0)
    )

    /**
     * The when covers every SealControlDateChipType, so a new enum value stops this from compiling
     * until it gets a label.
     */
    private fun resolveChipNameByType(chipType: SealControlDateChipType) =
        when (chipType) {
            SealControlDateChipType.TODAY -> today
            SealControlDateChipType.YESTERDAY -> yesterday
            SealControlDateChipType.DAY_BEFORE_YESTERDAY -> dayBeforeYesterday
        }
}
