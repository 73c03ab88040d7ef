/*
 * Analytics button identifiers for the shelf stocking home screen, one per navigation target, each
 * supplying a fixed name string.
 */
package ru.x5.aura.mgk.features.shelfstocking.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class ShelfStockingHomeButton : Button() {
    data object OpenPlacementList : ShelfStockingHomeButton() {
        override val name = "OPEN_PLACEMENT_LIST"
    }

    data object OpenShelfStocking : ShelfStockingHomeButton() {
        override val name = "OPEN_SHELF_STOCKING"
    }
}
