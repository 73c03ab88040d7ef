package ru.x5.dalnetra.analytics.health.presentation.components.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

/**
 * The buttons the health screens and blocks report. Every one shares widgetName "BUTTON"; the name
 * is built from the affixes in the companion object around the caller's value, as ReportingButton
 * does, so editing a constant changes every name that uses it.
 */
sealed class HealthButton : Button() {

    override val widgetName = WIDGET_NAME

    /** A tap on a health card: "CARD_CONTENT". */
    data object CardClick : HealthButton() {
        override val name: String
            get() = CARD_CONTENT
    }

    data object BackClick : HealthButton() {
        override val name: String
            get() = BACK
    }

    data object Paging : HealthButton() {
        override val name: String
            get() = PAGING
    }

    data object WebViewClick : HealthButton() {
        override val name: String
            get() = WEB_VIEW
    }

    /** For blockId 3: "BLOCK_3-EXPAND". */
    data class BlockExpand(val blockId: Int) : HealthButton() {
        override val name: String
            get() = "$BLOCK_PREFIX$blockId$EXPAND_POSTFIX"
    }

    /** For blockId 3: "BLOCK_3-CLICK". */
    data class BlockClick(val blockId: Int) : HealthButton() {
        override val name: String
            get() = "$BLOCK_PREFIX$blockId$CLICK_POSTFIX"
    }

    /** For "WEEKS": "WEEKS_BOTTOM_SHEET_APPLY". */
    data class BottomSheetSelect(val sheetName: String) : HealthButton() {
        override val name: String
            get() = "$sheetName$BOTTOM_SHEET_APPLY"
    }

    /** For "2": "PERIODS_BOTTOM_SHEET_APPLY-2". */
    data class ApplyPeriod(val button: String) : HealthButton() {
        override val name: String
            get() = "$PERIODS_BOTTOM_SHEET_APPLY-$button"
    }

    /** For "SCORE": "SCORE_COLUMN_HEADER". */
    data class SortClick(val button: String) : HealthButton() {
        override val name: String
            get() = "$button$COLUMN_HEADER_POSTFIX"
    }

    /** For "ALL": "FILTERS_ALL". */
    data class Filters(val parameter: String) : HealthButton() {
        override val name: String
            get() = "$FILTERS_PREFIX$parameter"
    }

    companion object {
        private const val WIDGET_NAME = "BUTTON"
        private const val CARD_CONTENT = "CARD_CONTENT"
        private const val BACK = "BACK"
        private const val PAGING = "PAGING"
        private const val WEB_VIEW = "WEB_VIEW"
        private const val BLOCK_PREFIX = "BLOCK_"
        private const val EXPAND_POSTFIX = "-EXPAND"
        private const val CLICK_POSTFIX = "-CLICK"
        private const val BOTTOM_SHEET_APPLY = "_BOTTOM_SHEET_APPLY"
        private const val PERIODS_BOTTOM_SHEET_APPLY = "PERIODS_BOTTOM_SHEET_APPLY"
        private const val COLUMN_HEADER_POSTFIX = "_COLUMN_HEADER"
        private const val FILTERS_PREFIX = "FILTERS_"
    }
}
