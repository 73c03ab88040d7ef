/*
 * Builds the Koin module for the full inventory feature: it pulls in the domain module and gives
 * each screen its own named scope that holds one state manager.
 */
package ru.x5.mrm.inventory.full.ui

import org.koin.core.qualifier.named
import org.koin.dsl.module

import ru.x5.mrm.inventory.full.domain.fullInventoryDomainModule
import ru.x5.mrm.inventory.full.ui.countingArea.CountingAreaStateManager
import ru.x5.mrm.inventory.full.ui.detail.FullInventoryDetailStateManager
import ru.x5.mrm.inventory.full.ui.list.FullInventoryDocumentListStateManager
import ru.x5.mrm.inventory.full.ui.positionCounting.PositionCountingStateManager
import ru.x5.mrm.inventory.full.ui.scan.FullInventoryScanStateManager

val fullInventoryModule = module {
    includes(fullInventoryDomainModule)
    // Each scope is named by a Screens constant's name, and scoped means one instance per open
    // scope, released when that scope closes.
    scope(named(Screens.LIST.toString())) {
        scoped {
            FullInventoryDocumentListStateManager()
        }
    }
    scope(named(Screens.COUNTING_AREA.toString())) {
        scoped {
            CountingAreaStateManager()
        }
    }
    scope(named(Screens.INVENTORY_DETAIL.toString())) {
        scoped {
            FullInventoryDetailStateManager()
        }
    }
    scope(named(Screens.POSITION_COUNTING.toString())) {
        scoped {
            // get() has Koin supply the constructor argument when the scope first creates it.
            PositionCountingStateManager(get())
        }
    }

    scope(named(Screens.SCAN.toString())) {
        scoped {
            FullInventoryScanStateManager(get())
        }
    }

}
