/*
 * Defines a sealed family of Button singletons, one per action, each overriding name with a
 * distinct uppercase snake-case string; because the hierarchy is sealed, a when over these values
 * can be exhaustive without an else branch.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class ReclamationQuantityPositionsButton : Button() {
    data object Scan : ReclamationQuantityPositionsButton() {
        override val name: String = "SCAN"
    }

    data object OpenSort : ReclamationQuantityPositionsButton() {
        override val name: String = "OPEN_SORT"
    }

    data object OpenPosition : ReclamationQuantityPositionsButton() {
        override val name: String = "OPEN_POSITION"
    }

    data object DeleteWithoutDiscrepancy : ReclamationQuantityPositionsButton() {
        override val name: String = "DELETE_WITHOUT_DISCREPANCY"
    }

    data object RemoveDatamatrix : ReclamationQuantityPositionsButton() {
        override val name: String = "REMOVE_DATAMATRIX"
    }

    /**
     * SelectAll, DeselectAll and ToggleSelectionState are separate objects, so each of these three
     * selection actions reports its own name rather than a shared one.
     */
    data object SelectAll : ReclamationQuantityPositionsButton() {
        override val name: String = "SELECT_ALL"
    }

    data object DeselectAll : ReclamationQuantityPositionsButton() {
        override val name: String = "DESELECT_ALL"
    }

    data object ToggleSelectionState : ReclamationQuantityPositionsButton() {
        override val name: String = "TOGGLE_SELECTION_STATE"
    }

    /**
     * DeletePositions and DeleteAllStamps carry different names, so anything reading Button.name
     * can tell the two deletion actions apart.
     */
    data object DeletePositions : ReclamationQuantityPositionsButton() {
        override val name: String = "DELETE_POSITIONS"
    }

    data object DeleteAllStamps : ReclamationQuantityPositionsButton() {
        override val name: String = "DELETE_ALL_STAMPS"
    }
}
