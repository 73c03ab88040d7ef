/*
 * Chooses the screen for each child of the incomings filter root, rendering the entry's live
 * instance by its concrete child type.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.root

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.main.Content
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.selector.common.Content as SelectorContent
import ru.x5.aura.mgk.features.movementsparticipants.presentation.components.supplier.search.Content as SupplierSearchContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent

/**
 * The lambda takes a Child.Created entry from the Decompose navigation and reads its instance.
 * Four of the seven branches (TTN, order, pallet and TN number) share the selector Content, which
 * is imported as SelectorContent so it does not clash with the main filter's Content. The main
 * filter, the scanner and the supplier search each have their own screen. A new child type needs
 * its own branch here.
 */
private val childContentLambda: @Composable (Child.Created<*, IncomingsFilterRootComponent.Child>) -> Unit =
    { created ->
        when (val child = created.instance) {
            is IncomingsFilterRootComponent.Child.FilterMain -> Content(child.component)
            is IncomingsFilterRootComponent.Child.FilterScanner -> ScannerContent(child.component)
            is IncomingsFilterRootComponent.Child.FilterTtnNumber -> SelectorContent(child.component)
            is IncomingsFilterRootComponent.Child.FilterOrderNumber -> SelectorContent(child.component)
            is IncomingsFilterRootComponent.Child.FilterPalletNumber -> SelectorContent(child.component)
            is IncomingsFilterRootComponent.Child.FilterTnNumber -> SelectorContent(child.component)
            is IncomingsFilterRootComponent.Child.FilterSupplier -> SupplierSearchContent(child.component)
        }
    }
