/*
 * Builds the analytics identifiers for reporting-screen buttons as a closed set of Button
 * subtypes. Each subtype computes its `name` from its constructor values and the private constants
 * in the companion object, and every subtype inherits the same `widgetName`. Callers pick a
 * subtype and pass it on wherever a Button is accepted.
 */
package ru.x5.dalnetra.reporting.presentation.components.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class ReportingButton : Button() {

    /**
     * Declared once here, so all subtypes report "BUTTON" as their widget name.
     */
    override val widgetName = WIDGET_NAME

    data class BottomSheet(val sheetName: String) : ReportingButton() {
        override val name: String
            get() = "${sheetName}$BOTTOM_SHEET_POSTFIX"
    }

    data class BottomSheetSelect(val type: String, val parameter: String) : ReportingButton() {
        /**
         * For example, type "X" and parameter "p" give "SCREEN_X_APPLY_BUTTON-CLICK-p".
         */
        override val name: String
            get() = "${SCREEN_PREFIX}${type}${APPLY_BUTTON_POSTFIX}$CLICK_PREFIX${parameter}"
    }

    data class ApplyPeriod(
        val parameter: String? = null
    ) : ReportingButton() {
        /**
         * A null parameter adds no suffix; "week" becomes "-week". An empty string still yields a
         * lone "-". Because this property is declared in the body, it is left out of the data
         * class equals and toString, which use only `parameter`.
         */
        val parameterName: String = parameter?.let {
            "-${parameter}"
        } ?: ""

        override val name: String
            get() = "${PERIODS_BOTTOM_SHEET_PREFIX}$APPLY_PREFIX${parameterName}"
    }

    data class ApplyGroup(val parameter: String) : ReportingButton() {
        override val name: String
            get() = "${GROUPS_BOTTOM_SHEET_PREFIX}$APPLY_PREFIX-${parameter}"
    }

    data object StartDate : ReportingButton() {
        override val name: String
            get() = "${DATE_FROM_BOTTOM_SHEET_POSTFIX}$APPLY_PREFIX"
    }

    data object EndDate : ReportingButton() {
        override val name: String
            get() = "${DATE_TO_BOTTOM_SHEET_POSTFIX}$APPLY_PREFIX"
    }

    data class WidgetCard(val cardName: String) : ReportingButton() {
        override val name: String
            get() = "${cardName}$CARD_CONTENT_POSTFIX"
    }

    data class SortClick(val parameter: String) : ReportingButton() {
        override val name: String
            get() = "${parameter}$COLUMN_HEADER_POSTFIX"
    }

    data object Paging : ReportingButton() {
        override val name: String
            get() = PAGING_POSTFIX
    }

    data object BackClick : ReportingButton() {
        override val name: String
            get() = BACK_POSTFIX
    }

    data object SlideDown : ReportingButton() {
        override val name: String
            get() = SLIDE_DOWN_POSTFIX
    }

    data object EndList : ReportingButton() {
        override val name: String
            get() = END_LIST_POSTFIX
    }

    data object Refresh : ReportingButton() {
        override val name: String
            get() = REFRESH_POSTFIX
    }

    data class Filters(val parameter: String) : ReportingButton() {
        override val name: String
            get() = "$FILTERS_PREFIX${parameter}"
    }

    data class WidgetClick(val key: String) : ReportingButton() {
        /**
         * The key is used as the name unchanged, with no prefix or postfix.
         */
        override val name: String
            get() = key
    }

    /**
     * Some constants named PREFIX are appended at the end of a name, so the final layout comes
     * from each getter, not from the constant names.
     */
    companion object {
        private const val BOTTOM_SHEET_POSTFIX = "_BOTTOM_SHEET"
        private const val APPLY_PREFIX = "_APPLY"
        private const val SCREEN_PREFIX = "SCREEN_"
        private const val CARD_CONTENT_POSTFIX = "_CARD_CONTENT"
        private const val COLUMN_HEADER_POSTFIX = "_COLUMN_HEADER"
        private const val PAGING_POSTFIX = "PAGING"
        private const val APPLY_BUTTON_POSTFIX = "_APPLY_BUTTON"
        private const val CLICK_PREFIX = "-CLICK-"
        private const val PERIODS_BOTTOM_SHEET_PREFIX = "PERIODS_BOTTOM_SHEET"
        private const val GROUPS_BOTTOM_SHEET_PREFIX = "GROUPS_BOTTOM_SHEET"
        private const val DATE_FROM_BOTTOM_SHEET_POSTFIX = "DATE_FROM_BOTTOM_SHEET"
        private const val DATE_TO_BOTTOM_SHEET_POSTFIX = "DATE_TO_BOTTOM_SHEET"
        private const val BACK_POSTFIX = "BACK"
        private const val SLIDE_DOWN_POSTFIX = "SCREEN-SLIDE_DOWN"
        private const val END_LIST_POSTFIX = "SCREEN-END_LIST"
        private const val REFRESH_POSTFIX = "REFRESH"
        private const val FILTERS_PREFIX = "FILTERS_"
        private const val WIDGET_NAME = "BUTTON"
    }
}
