/*
 * Runs a two-screen EVSD search flow on a Decompose child stack. It starts at a filter screen for
 * the given receipt and pallet position, then pushes a result screen that carries the chosen
 * filter. A selection made on the results screen goes to the caller through onResult, and leaving
 * from the root goes out through onBack. One StackNavigation drives both the back handling and the
 * forward push. Configs are serialized so the stack can be restored.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.evsd.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import ru.x5.aura.mgk.features.incomings.presentation.components.evsd.root.EvsdSearchRootComponent.Child
import ru.x5.aura.mgk.features.incomings.presentation.components.evsd.root.EvsdSearchRootComponent.Config

import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.presentation.components.evsd.DefaultEvsdSearchFilterComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.evsd.DefaultEvsdSearchResultComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.evsd.EvsdSearchFilterComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.evsd.EvsdSearchResultComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.evsd.SearchEvsdResult

/**
 * The receiptId and position constructor values only seed the initial filter config; the result
 * screen takes its values from the route the filter screen emits.
 */
internal class DefaultEvsdSearchRootComponent(
    componentContext: ComponentContext,
    receiptId: Long,
    position: IncomingsPalletPosition,
    private val onBack: () -> Unit,
    private val onResult: (SearchEvsdResult) -> Unit,
) : EvsdSearchRootComponent,
    ComponentContext by componentContext {

    /**
     * Single channel for stack commands: childStack observes it, and onBackClicked and
     * handleOpenSearchResult both write to it.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * With handleBackButton set, a system back press pops the stack directly without calling
     * onBackClicked, so onBack is reached only through a child's Back route.
     */
    override val stack: Value<ChildStack<*, Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.EvsdSearchFilter(
            receiptId = receiptId,
            position = position,
        ),
        handleBackButton = true,
        childFactory = ::child
    )

    // Pops the top screen; when only the root is left, leaves the whole flow via onBack.
    override fun onBackClicked() {
        // The transformer drops the last entry only when more than one exists. For example,
        // [Filter, Result] becomes [Filter], sizes 1 < 2, so nothing more happens. For [Filter]
        // the stack is unchanged, sizes 1 = 1, so onBack fires.
        navigation.navigate(transformer = {
            if (it.size > 1)
                it.subList(fromIndex = 0, toIndex = it.lastIndex)
            else
                it
        }) { newStack, oldStack ->
            val popped = newStack.size < oldStack.size
            if (!popped) {
                onBack()
            }
        }
    }

    /**
     * Builds each child from its config and wires its routes back into this component, so all
     * navigation decisions stay here.
     */
    private fun child(config: Config, componentContext: ComponentContext): Child =
        when (config) {
            is Config.EvsdSearchFilter -> Child.EvsdSearchFilter(
                DefaultEvsdSearchFilterComponent(
                    componentContext = componentContext,
                    receiptId = config.receiptId,
                    position = config.position,
                    onRoute = { route ->
                        when (route) {
                            is EvsdSearchFilterComponent.Route.Back -> onBackClicked()
                            is EvsdSearchFilterComponent.Route.OpenSearchResult -> {
                                handleOpenSearchResult(route)
                            }
                        }
                    }
                )
            )

            is Config.EvsdSearchResult -> Child.EvsdSearchResult(
                DefaultEvsdSearchResultComponent(
                    componentContext = componentContext,
                    receiptId = config.receiptId,
                    position = config.position,
                    filter = config.filter,
                    onRoute = { route ->
                        when (route) {
                            is EvsdSearchResultComponent.Route.Back -> onBackClicked()
                            is EvsdSearchResultComponent.Route.BackWithSelection -> onResult(
                                SearchEvsdResult(
                                    route.receiptId,
                                    route.position.id,
                                    route.certificates,
                                )
                            )
                        }
                    }
                )
            )
        }

    /**
     * Appends the result screen on top of the filter screen, so a Back from results pops back to
     * the same filter instance.
     */
    private fun handleOpenSearchResult(route: EvsdSearchFilterComponent.Route.OpenSearchResult) {
        // The result config is rebuilt from the route's receiptId, position and filter, not from
        // the filter screen's own config.
        val config = Config.EvsdSearchResult(
            receiptId = route.receiptId,
            position = route.position,
            filter = route.filter,
        )
        navigation.navigate(
            transformer = { it + config },
            onComplete = { _, _ -> }
        )
    }
}
