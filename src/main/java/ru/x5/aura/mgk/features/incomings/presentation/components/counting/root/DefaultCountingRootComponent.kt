/*
 * Hosts a navigation stack for counting a pallet position: a counting bottom sheet at the root,
 * with an EVSD search screen pushed above it on request. Routes from the counting sheet either
 * pop, push the search screen, or pass a position update to the parent through onResult. When the
 * search screen returns a result, the stack pops back and the certificates are posted as an intent
 * to the counting component. Back presses pop while more than one entry exists and otherwise hand
 * control to the parent through onBack.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.counting.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.presentation.components.counting.root.CountingRootComponent.Child
import ru.x5.aura.mgk.features.incomings.presentation.components.counting.root.CountingRootComponent.Config
import ru.x5.aura.mgk.features.incomings.presentation.components.evsd.root.DefaultEvsdSearchRootComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.counting.CountingBottomSheetComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.counting.DefaultCountingBottomSheetComponent

internal class DefaultCountingRootComponent(
    componentContext: ComponentContext,
    receiptId: Long,
    position: IncomingsPalletPosition,
    scannedQuantity: Double?,
    private val onBack: () -> Unit,
    private val onResult: (Result) -> Unit,
) : CountingRootComponent, ComponentContext by componentContext {

    /**
     * Single navigation source shared by onBackClicked, handleSearchEvsdFilter and the search
     * screen's result handler, so every stack change goes through it.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * Starts with a counting config built from the constructor arguments. The serializer lets the
     * stack be saved and restored, and handleBackButton lets system back pop entries above the
     * root.
     */
    override val stack: Value<ChildStack<Config, Child>> =
        childStack(
            source = navigation,
            serializer = Config.serializer(),
            initialConfiguration = Config.Counting(receiptId, position, scannedQuantity),
            handleBackButton = true,
            childFactory = ::child,
        )

    /**
     * Pops the top entry only when one sits above the root. onComplete then compares the stack
     * sizes to learn whether a pop happened.
     */
    override fun onBackClicked() {
        navigation.navigate(
            transformer = { configs ->
                if (configs.size > 1) {
                    configs.dropLast(1)
                } else {
                    configs
                }
            },
            onComplete = { newStack, oldStack ->
                val isPopped = newStack.size < oldStack.size
                if (!isPopped) {
                    // The stack stayed at one entry (sizes 1 and 1), so nothing was popped and the
                    // parent is asked to close the flow.
                    onBack()
                }
            },
        )
    }

    /**
     * Builds the child component for each config and wires its callbacks back into this root's
     * navigation.
     */
    private fun child(config: Config, componentContext: ComponentContext): Child =
        when (config) {
            is Config.Counting -> Child.Counting(
                DefaultCountingBottomSheetComponent(
                    componentContext = componentContext,
                    receiptId = config.receiptId,
                    position = config.position,
                    scannedQuantity = config.scannedQuantity,
                    onRoute = { route ->
                        when (route) {
                            is CountingBottomSheetComponent.Route.Back ->
                                onBackClicked()

                            is CountingBottomSheetComponent.Route.SearchEvsdFilter ->
                                handleSearchEvsdFilter(route)

                            is CountingBottomSheetComponent.Route.PositionUpdated ->
                                onResult(
                                    Result.PositionUpdated(
                                        incomingId = route.incomingId,
                                        positionId = route.positionId,
                                        canCloseDialog = route.canCloseDialog,
                                    )
                                )
                        }
                    },
                )
            )

            is Config.EvsdSearchRoot -> Child.EvsdSearchRoot(
                DefaultEvsdSearchRootComponent(
                    componentContext = componentContext,
                    receiptId = config.receiptId,
                    position = config.position,
                    onBack = { onBackClicked() },
                    onResult = { result ->
                        navigation.navigate(
                            transformer = { configs ->
                                if (configs.size > 1) {
                                    // Removing the search screen leaves the counting sheet active,
                                    // which getCountingComponent relies on below.
                                    configs.dropLast(1)
                                } else {
                                    configs
                                }
                            },
                            onComplete = { newStack, oldStack ->
                                val isPopped = newStack.size < oldStack.size
                                if (!isPopped) {
                                    // Ignore
                                }
                                val component = getCountingComponent()
                                component?.postIntent(
                                    CountingBottomSheetComponent.Intent.EVSDChanged(
                                        receiptId = result.receiptId,
                                        positionId = result.positionId,
                                        certificates = result.certificates,
                                        forceBindEvsd = false,
                                    )
                                )
                            },
                        )
                    }
                )
            )
        }

    /**
     * Pushes the search screen with the receipt and position taken from the route, not from the
     * current config.
     */
    private fun handleSearchEvsdFilter(route: CountingBottomSheetComponent.Route.SearchEvsdFilter) {
        val configuration = Config.EvsdSearchRoot(
            receiptId = route.receiptId,
            position = route.position
        )
        navigation.navigate(
            transformer = { configs ->
                configs + configuration
            },
            onComplete = { _, _ -> },
        )
    }

    /**
     * Returns the counting component only when it is the active child and null otherwise, so the
     * intent above is dropped without notice if another screen is on top.
     */
    private fun getCountingComponent(): CountingBottomSheetComponent? {
        return when (val active = stack.active.instance) {
            is Child.Counting -> active.component
            else -> null
        }
    }
}
