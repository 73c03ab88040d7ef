/*
 * Renders the active entry of the non-commerce purchases stack by its type, giving the Capex child
 * to the capex Content and the Consumables child to the consumables Content, each with that
 * child's own component.
 */
package ru.x5.dalnetra.aura.sap.features.ncp

import androidx.compose.runtime.Composable

import com.arkivanov.decompose.Child

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.Content as ConsumablesContent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.Content as CapexContent

@PublishedApi
internal object ComposableSingletonsNonCommercePurchasesRootComponentContent {

    @JvmField
    val lambda: @Composable (Child.Created<*, NonCommercePurchasesRootComponent.Child>) -> Unit =
        { created ->
            when (val child = created.instance) {
                is NonCommercePurchasesRootComponent.Child.Capex -> CapexContent(component = child.component)
                is NonCommercePurchasesRootComponent.Child.Consumables -> ConsumablesContent(component = child.component)
            }
        }
}
