/*
 * Analytics screen identifiers for the three shelf stocking screens (home, placement list and
 * stocking itself), each object overriding name with a fixed string.
 */
package ru.x5.aura.mgk.features.shelfstocking.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Screen

sealed class ShelfStockingScreen : Screen() {
    data object ShelfStockingHome : ShelfStockingScreen() {
        override val name = "SHELF_STOCKING_HOME"
    }

    data object ShelfStockingPlacementList : ShelfStockingScreen() {
        override val name = "SHELF_STOCKING_PLACEMENT_LIST"
    }

    data object ShelfStocking : ShelfStockingScreen() {
        override val name = "SHELF_STOCKING"
    }
}
