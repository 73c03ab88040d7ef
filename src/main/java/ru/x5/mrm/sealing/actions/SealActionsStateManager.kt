/*
 * Builds the UI state for the seal actions list from domain data and keeps the latest state in one
 * mutable property. Each update method copies the current state, changes only its own fields, then
 * stores and returns the result, so filter changes and data refreshes keep each other's values.
 * Date-grouped domain actions become a map from date to UI actions, and action types map one to
 * one. Localized texts come from the resource delegate, read lazily for fixed strings and
 * formatted on demand for the accompanying sheet message.
 */
package ru.x5.mrm.sealing.actions

import java.time.LocalDateTime
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.sealing.actions.model.SealActionsUIState
import ru.x5.mrm.sealing.domain.model.Filter
import ru.x5.mrm.sealing.domain.model.SealAction
import ru.x5.mrm.sealing.domain.model.SealActionType
import ru.x5.mrm.sealing.domain.model.SealActionsWithDate
import ru.x5.mrm.sealing.ui.model.UiSealAction
import ru.x5.mrm.sealing.ui.model.UiSealActionType

class SealActionsStateManager(private val resourceDelegate: ResourceDelegate) :
    BaseStateManager<SealActionsUIState>() {

    /**
     * The string is resolved on first read, not at construction.
     */
    val notFoundMessage: String by resourceDelegate.lazyString(R.string.seal_control_not_found)

    val sealsInstalled: String by resourceDelegate.lazyString(R.string.seals_installed)

    val sealsRemovedScanPalletsForAcceptance: String by
    resourceDelegate.lazyString(R.string.seals_removed_scan_pallets_for_acceptance)

    /**
     * Starts with an empty action map, both flags false and a pending count of zero.
     */
    override var state: SealActionsUIState = SealActionsUIState(emptyMap(), false, false, 0)

    /**
     * Touches only the filter flag; the action map, banner flag and count stay as they were.
     */
    fun updateFilter(filter: Filter): SealActionsUIState {
        state = state.copy(isFilterActive = filter.isActive)
        return state
    }

    /**
     * Replaces items wholesale; isPendingBannerVisible is true only for a positive count, so 0 or a
     * negative count gives false.
     */
    fun update(sealActions: List<SealActionsWithDate>, pendingSealCount: Int): SealActionsUIState {
        state = state.copy(
            sealActionsByDate = composeItems(sealActions),
            isPendingBannerVisible = pendingSealCount > 0,
            pendingSealCount = pendingSealCount
        )
        return state
    }

    /**
     * Formats the title resource with the sheet number as its argument.
     */
    fun getAccompanyingSheetScannedMessage(accompanyingSheetNumber: String): String {
        return resourceDelegate.getString(
            R.string.seal_control_accompanying_sheet_scanned_title,
            accompanyingSheetNumber
        )
    }

    private fun composeItems(sealActions: List<SealActionsWithDate>): Map<LocalDateTime, List<UiSealAction>> {
        // The map keeps input order, and if two groups share a date the later one wins. For
        // example, groups [d1: a, d1: b] give {d1: [b]}.
        return sealActions.associate {
            it.date to mapToUiSealActions(it.sealActions)
        }
    }

    private fun mapToUiSealActions(sealActions: List<SealAction>): List<UiSealAction> {
        return sealActions.map {
            UiSealAction(
                id = it.id,
                number = it.accompanyingSheetNumber,
                date = it.date,
                sealCount = it.sealCount,
                type = when (it.type) {
                    SealActionType.INSTALL -> UiSealActionType.INSTALL
                    SealActionType.REMOVE -> UiSealActionType.REMOVE
                    SealActionType.ISSUE -> UiSealActionType.ISSUE
                },
                isPending = it.isPending
            )
        }
    }
}
