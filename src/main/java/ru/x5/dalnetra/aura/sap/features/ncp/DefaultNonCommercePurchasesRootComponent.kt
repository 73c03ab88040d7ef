/*
 * Builds the root of the non-commerce purchases section as a Decompose child stack that starts
 * with one entry chosen from the incoming NcpRoute. Each child component gets onBackClicked as its
 * back callback, so a back press inside a child first pops this stack and calls the outer onBack
 * only when a single entry is left. The configs are serializable so the stack can be saved and
 * restored.
 */
package ru.x5.dalnetra.aura.sap.features.ncp

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value

import kotlinx.serialization.Serializable

import org.koin.core.component.KoinComponent

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.ConsumablesRootComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.DefaultConsumablesRootComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.CapexRootComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.DefaultCapexRootComponent

class DefaultNonCommercePurchasesRootComponent internal constructor(
    componentContext: ComponentContext,
    route: NcpRoute,
    private val onBack: () -> Unit
) : NonCommercePurchasesRootComponent, KoinComponent, ComponentContext by componentContext {

    @Serializable
    private sealed interface Config {
        @Serializable
        data object Capex : Config

        @Serializable
        data object Consumables : Config
    }

    private val navigation = StackNavigation<Config>()

    override val stack: Value<ChildStack<*, NonCommercePurchasesRootComponent.Child>> =
        childStack(
            source = navigation,
            serializer = Config.serializer(),
            initialConfiguration = when (route) {
                NcpRoute.Consumables -> Config.Consumables
                NcpRoute.Capex -> Config.Capex
            },
            handleBackButton = true,
            childFactory = ::createChild,
        )

    override fun onBackClicked() {
        // With two entries, the transformer drops the top one and onComplete sees 1 < 2, so onBack
        // is not called. With one entry, the stack is kept as is, both sizes are equal and onBack
        // leaves the section.
        navigation.navigate(
            transformer = { stack -> if (stack.size > 1) stack.dropLast(1) else stack },
            onComplete = { newStack, oldStack ->
                val popped = newStack.size < oldStack.size
                if (!popped) onBack()
            },
        )
    }

    private fun createChild(
        config: Config,
        componentContext: ComponentContext,
    ): NonCommercePurchasesRootComponent.Child =
        when (config) {
            is Config.Consumables -> NonCommercePurchasesRootComponent.Child.Consumables(
                consumablesComponent(
                    componentContext
                )
            )

            is Config.Capex -> NonCommercePurchasesRootComponent.Child.Capex(
                capexComponent(
                    componentContext
                )
            )
        }

    private fun consumablesComponent(componentContext: ComponentContext): ConsumablesRootComponent =
        DefaultConsumablesRootComponent(
            componentContext = componentContext,
            onBack = ::onBackClicked,
        )

    private fun capexComponent(componentContext: ComponentContext): CapexRootComponent =
        DefaultCapexRootComponent(
            componentContext = componentContext,
            onBack = ::onBackClicked,
        )
}
