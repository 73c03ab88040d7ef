/*
 * Enumerates the analytics buttons of the quality positions list as sealed singleton Button
 * subtypes, each with a constant name string. The list covers scanning, bulk and single selection,
 * sorting, opening a position or its options, and deleting. Being sealed and data objects, the
 * values compare by identity and can be matched exhaustively.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import androidx.compose.runtime.Stable
import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class ReclamationQualityPositionsButton: Button() {

    /**
     * This name repeats SCAN from the pallets and alcohol boxes hierarchies, so consumers must
     * keep the parent type to tell them apart.
     */
    @Stable
    data object Scan: ReclamationQualityPositionsButton() {

        override val name = "SCAN"

    }

    @Stable
    data object DeselectAll: ReclamationQualityPositionsButton() {

        override val name = "DESELECT_ALL"

    }

    @Stable
    data object SelectAll: ReclamationQualityPositionsButton() {

        override val name = "SELECT_ALL"

    }

    @Stable
    data object ToggleSelectionState: ReclamationQualityPositionsButton() {

        override val name = "TOGGLE_SELECTION_STATE"

    }

    @Stable
    data object OpenPositionOptions: ReclamationQualityPositionsButton() {

        override val name = "OPEN_POSITION_OPTIONS"

    }

    @Stable
    data object OpenSort: ReclamationQualityPositionsButton() {

        override val name = "OPEN_SORT"

    }

    @Stable
    data object OpenPosition: ReclamationQualityPositionsButton() {

        override val name = "OPEN_POSITION"

    }

    @Stable
    data object DeletePositions: ReclamationQualityPositionsButton() {

        override val name = "DELETE_POSITIONS"

    }

    /**
     * This object has its own name, separate from DeletePositions, so the two delete actions are
     * counted apart.
     */
    @Stable
    data object DeleteOnePosition: ReclamationQualityPositionsButton() {

        override val name = "DELETE_ONE_POSITION"

    }

}
