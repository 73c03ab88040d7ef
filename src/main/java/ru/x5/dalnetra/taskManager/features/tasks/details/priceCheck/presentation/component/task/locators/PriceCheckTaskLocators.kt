/*
 * Gathers the screen's test tags in one place. Fixed tags are constants, while per-filter and
 * per-row tags are built by functions that append a name or an id. The dialog tags repeat literals
 * that DefaultPriceCheckTaskComponent passes to its dialogs, so a change on either side must be
 * mirrored on the other.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.task.locators

import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckFilter

/**
 * Stable test identifiers exposed by the Price Check task screen
 * (`ScreenName_Slot`, plus `_<id>` suffix for per-row tags).
 */
object PriceCheckTaskLocators {

    /**
     * Screen-level tags share the PriceCheckTaskContent_ prefix with the dialog tags further down.
     */
    const val SCREEN = "PriceCheckTaskContent_Screen"

    const val BACK_BUTTON = "PriceCheckTaskContent_BackButton"

    const val INSTRUCTION_BUTTON = "PriceCheckTaskContent_InstructionButton"

    const val HEADER_CONTAINER = "PriceCheckTaskContent_HeaderContainer"

    const val SCANNER_BUTTON = "PriceCheckTaskContent_ScannerButton"

    const val LOADER = "PriceCheckTaskContent_Loader"

    const val ERROR_STATE = "PriceCheckTaskContent_ErrorState"

    const val ERROR_RETRY_BUTTON = "PriceCheckTaskContent_ErrorRetryButton"

    const val LIST = "PriceCheckTaskContent_List"

    const val SELECT_ALL_BUTTON = "PriceCheckTaskContent_SelectAllButton"

    const val SELECTION_CANCEL_BUTTON = "PriceCheckTaskContent_SelectionCancelButton"

    const val SELECTION_QUEUE_BUTTON = "PriceCheckTaskContent_SelectionQueueButton"

    const val PRINT_QUEUE_BUTTON = "PriceCheckTaskContent_PrintQueueButton"

    /** Progress block tags. */
    object ProgressBlock {
        /**
         * Progress tags use their own PriceCheckProgressBlock_ prefix rather than the screen
         * prefix.
         */
        const val BLOCK = "PriceCheckProgressBlock_Block"

        const val CHECKED_ELEMENT = "PriceCheckProgressBlock_CheckedElement"

        const val TOTAL_ELEMENT = "PriceCheckProgressBlock_TotalElement"

        const val VOLUME_ELEMENT = "PriceCheckProgressBlock_VolumeElement"

        const val PERCENT_ELEMENT = "PriceCheckProgressBlock_PercentElement"

        const val PROGRESS_BAR = "PriceCheckProgressBlock_ProgressBar"
    }

    /** Filter chips row. */
    object FilterChipsRow {
        /**
         * Chip tags embed filter.name, so renaming a filter value changes its tag and breaks any
         * test that looks it up.
         */
        const val ROW = "PriceCheckFilterChipsRow_Row"

        /** Chip for the given filter. */
        fun chip(filter: PriceCheckFilter): String =
            "PriceCheckFilterChipsRow_Chip_${filter.name}"

        /** Counter element inside the chip for the given filter. */
        fun counterElement(filter: PriceCheckFilter): String =
            "PriceCheckFilterChipsRow_ChipCounterElement_${filter.name}"
    }

    /** Single list row. Per-row tags take the item `id` as a suffix. */
    object ItemRow {
        /**
         * Ids are appended as given, without escaping: row("42") yields PriceCheckItemRow_Row_42.
         * The same id must be used for every element of one row.
         */
        fun row(id: String): String = "PriceCheckItemRow_Row_$id"

        fun statusElement(id: String): String = "PriceCheckItemRow_StatusElement_$id"

        fun nameElement(id: String): String = "PriceCheckItemRow_NameElement_$id"

        fun pluElement(id: String): String = "PriceCheckItemRow_PluElement_$id"

        fun stockElement(id: String): String = "PriceCheckItemRow_StockElement_$id"

        fun priceNewElement(id: String): String = "PriceCheckItemRow_PriceNewElement_$id"

        fun priceOldElement(id: String): String = "PriceCheckItemRow_PriceOldElement_$id"

        fun photoElement(id: String): String = "PriceCheckItemRow_PhotoElement_$id"

        /**
         * The tag ends in NoProductAction, without the Button suffix the function name has.
         */
        fun noProductActionButton(id: String): String = "PriceCheckItemRow_NoProductAction_$id"

        fun checkbox(id: String): String = "PriceCheckItemRow_Checkbox_$id"

        fun printingRestrictedElement(id: String): String =
            "PriceCheckItemRow_PrintingRestrictedElement_$id"
    }

    /** Item-not-in-task dialog. */
    object ItemNotInTaskDialog {
        /**
         * Must equal the literal titleTestTag and testTag set in showItemNotInTaskDialog.
         */
        const val TITLE_ELEMENT = "PriceCheckTaskContent_ItemNotInTaskTitleElement"

        const val OK_BUTTON = "PriceCheckTaskContent_ItemNotInTaskOkButton"
    }

    /** Reassign confirmation dialog. */
    object ReassignConfirmDialog {
        /**
         * Mirrors the tags set in showReassignConfirmDialog, where cancel and confirm are separate
         * buttons.
         */
        const val TITLE_ELEMENT = "PriceCheckTaskContent_ReassignConfirmTitleElement"

        const val CANCEL_BUTTON = "PriceCheckTaskContent_ReassignConfirmCancelButton"

        const val CONFIRM_BUTTON = "PriceCheckTaskContent_ReassignConfirmConfirmButton"
    }

    /** Write-failed dialog. */
    object WriteFailedDialog {
        /**
         * Mirrors the tags set in showWriteFailedDialog.
         */
        const val TITLE_ELEMENT = "PriceCheckTaskContent_WriteFailedTitleElement"

        const val OK_BUTTON = "PriceCheckTaskContent_WriteFailedOkButton"
    }

    /** Write-forbidden dialog. */
    object WriteForbiddenDialog {
        /**
         * Mirrors the tags set in showWriteForbiddenDialog.
         */
        const val TITLE_ELEMENT = "PriceCheckTaskContent_WriteForbiddenTitleElement"

        const val OK_BUTTON = "PriceCheckTaskContent_WriteForbiddenOkButton"
    }

    /** Write-invalid-request dialog. */
    object WriteInvalidRequestDialog {
        /**
         * Mirrors the tags set in showWriteInvalidRequestDialog.
         */
        const val TITLE_ELEMENT = "PriceCheckTaskContent_WriteInvalidRequestTitleElement"

        const val OK_BUTTON = "PriceCheckTaskContent_WriteInvalidRequestOkButton"
    }

    /** Empty-state block. */
    object EmptyStates {
        /**
         * Uses the PriceCheckEmptyStates_ prefix, separate from the screen prefix.
         */
        const val STATE = "PriceCheckEmptyStates_State"

        const val RESET_TO_ALL_BUTTON = "PriceCheckEmptyStates_ResetToAllButton"
    }
}
