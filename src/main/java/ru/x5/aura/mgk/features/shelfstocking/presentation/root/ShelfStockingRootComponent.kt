/*
 * Declares the navigation contract for the shelf stocking flow: a stack of child screens for a UI
 * layer to render, plus a back action. Back handling comes from BackHandlerOwner.
 */
package ru.x5.aura.mgk.features.shelfstocking.presentation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.home.ShelfStockingHomeComponent
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.placementlist.ShelfStockingPlacementListComponent
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.shelfstocking.ShelfStockingComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent

interface ShelfStockingRootComponent: BackHandlerOwner {
    val stack: Value<ChildStack<*, Child>>

    fun onBackClicked()

    /**
     * Each child wraps the component of one screen. The renderer matches on these four subclasses,
     * so a new subclass needs a branch there.
     */
    sealed class Child {
        class Home(val component: ShelfStockingHomeComponent) : Child()
        class PlacementList(val component: ShelfStockingPlacementListComponent) : Child()
        class ShelfStocking(val component: ShelfStockingComponent) : Child()
        class ShelfStockingScanner(val component: ScannerComponent) : Child()
    }
}
