/*
 * Defines the fixed set of button events that the external incoming positions screen reports to
 * analytics. Each subclass is a singleton data object that overrides `name` with a getter
 * returning a constant upper-case string. Code that reports an event passes one of these objects
 * wherever a `Button` is expected. The set is sealed, so a `when` over `ExternalPositionsButton`
 * can be exhaustive and must change whenever an object is added or removed.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

/**
 * The buttons of an external incoming's positions screen that its analytics reports. Each name is a fixed string, independent of the object name, so renaming an object does
 * not change it.
 */
internal sealed class ExternalPositionsButton : Button() {
    /**
     * Because it is a data object, `toString()` gives the object name ("ApplyClick"), not the
     * reported `name` ("APPLY_CLICK"). Logs that print the object therefore show a different text
     * than analytics receives.
     */
    data object ApplyClick : ExternalPositionsButton() {
        override val name: String get() = "APPLY_CLICK"
    }

    data object ChangeSortSettings : ExternalPositionsButton() {
        override val name: String get() = "CHANGE_SORT_SETTINGS"
    }

    data object ClearSelectedClick : ExternalPositionsButton() {
        override val name: String get() = "CLEAR_SELECTED_CLICK"
    }

    /**
     * `DeselectAll` and `SelectAll` are separate events with separate names, so the two directions
     * of the select-all action can be counted apart.
     */
    data object DeselectAll : ExternalPositionsButton() {
        override val name: String get() = "DESELECT_ALL"
    }

    data object OpenGoodsInfo : ExternalPositionsButton() {
        override val name: String get() = "OPEN_GOODS_INFO"
    }

    data object PackingUnitClick : ExternalPositionsButton() {
        override val name: String get() = "PACKING_UNIT_CLICK"
    }

    data object PositionClick : ExternalPositionsButton() {
        override val name: String get() = "POSITION_CLICK"
    }

    data object Scan : ExternalPositionsButton() {
        override val name: String get() = "SCAN"
    }

    data object SelectAll : ExternalPositionsButton() {
        override val name: String get() = "SELECT_ALL"
    }

    data object SelectSortClick : ExternalPositionsButton() {
        override val name: String get() = "SELECT_SORT_CLICK"
    }

    data object SetEnteredTn : ExternalPositionsButton() {
        override val name: String get() = "SET_ENTERED_TN"
    }

    data object ShowEvsdHint : ExternalPositionsButton() {
        override val name: String get() = "SHOW_EVSD_HINT"
    }

    data object ShowReportClick : ExternalPositionsButton() {
        override val name: String get() = "SHOW_REPORT_CLICK"
    }

    data object ShowVeterinaryCertificateHint : ExternalPositionsButton() {
        override val name: String get() = "SHOW_VETERINARY_CERTIFICATE_HINT"
    }

    data object StartScanClick : ExternalPositionsButton() {
        override val name: String get() = "START_SCAN_CLICK"
    }

    /**
     * `TogglePositionSelection` and `ToggleSelectionState` have distinct names, so these two
     * toggles are reported as separate events.
     */
    data object TogglePositionSelection : ExternalPositionsButton() {
        override val name: String get() = "TOGGLE_POSITION_SELECTION"
    }

    data object ToggleSelectionState : ExternalPositionsButton() {
        override val name: String get() = "TOGGLE_SELECTION_STATE"
    }

    data object ViolationClick : ExternalPositionsButton() {
        override val name: String get() = "VIOLATION_CLICK"
    }
}
