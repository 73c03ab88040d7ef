/*
 * Declares the contract of the incomings filter root. It is a back-handler owner that exposes an
 * event bus, an observable stack of filter screens and a back action, and it names the routes it
 * can finish with.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.aura.mgk.common.utils.eventbus.MessageEventBus
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsFilter
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.main.IncomingsFilterMainComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.selector.common.SelectorFilterComponent
import ru.x5.aura.mgk.features.movementsparticipants.presentation.components.supplier.search.SupplierSearchComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface IncomingsFilterRootComponent : BackHandlerOwner {
    val eventBus: MessageEventBus
    /**
     * Observable child stack whose config type is hidden behind a star projection, so callers work
     * only with Child values.
     */
    val stack: Value<ChildStack<*, Child>>

    fun onBackClicked()

    /**
     * There is one variant per screen. The OrderNumber, TnNumber, TtnNumber and PalletNumber
     * variants all wrap the same SelectorFilterComponent type, so the variant alone tells them
     * apart.
     */
    sealed class Child {
        class FilterMain(val component: IncomingsFilterMainComponent) : Child()
        class FilterSupplier(val component: SupplierSearchComponent) : Child()
        class FilterOrderNumber(val component: SelectorFilterComponent) : Child()
        class FilterTnNumber(val component: SelectorFilterComponent) : Child()
        class FilterTtnNumber(val component: SelectorFilterComponent) : Child()
        class FilterPalletNumber(val component: SelectorFilterComponent) : Child()
        class FilterScanner(val component: ScannerComponent) : Child()
    }

    /**
     * Exit routes: Back carries nothing, while BackWithResult carries the chosen IncomingsFilter
     * back to the caller.
     */
    sealed interface Route : UiRoute {
        data object Back : Route
        data class BackWithResult(val filter: IncomingsFilter) : Route
    }
}
