/*
 * Contract of the non-commerce purchases root: it exposes an observable stack whose active Child
 * wraps either a capex or a consumables root component, plus a back action. Through
 * BackHandlerOwner, back presses can be routed to it.
 */
package ru.x5.dalnetra.aura.sap.features.ncp

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.ConsumablesRootComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.CapexRootComponent

interface NonCommercePurchasesRootComponent : BackHandlerOwner {
    val stack: Value<ChildStack<*, Child>>

    fun onBackClicked()

    sealed class Child {
        class Capex(val component: CapexRootComponent) : Child()
        class Consumables(val component: ConsumablesRootComponent) : Child()
    }
}
