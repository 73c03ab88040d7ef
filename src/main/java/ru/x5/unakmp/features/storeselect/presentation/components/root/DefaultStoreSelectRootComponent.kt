/*
 * Runs the store selection flow as a Decompose child stack that starts with one store-list screen
 * for the given selectStoreId. Config entries are serializable, so the stack can be saved and
 * restored. child() turns each config into a list component whose routes come back here. A back
 * request pops the stack, or calls onBack once only the first screen is left. A chosen store goes
 * straight to onBackResult and leaves the stack unchanged.
 */
package ru.x5.unakmp.features.storeselect.presentation.components.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value

import kotlinx.serialization.Serializable

import ru.x5.unakmp.features.storeselect.presentation.components.storeList.DefaultStoreSelectStoreListComponent
import ru.x5.unakmp.features.storeselect.presentation.components.storeList.model.StoreSelectResult

class DefaultStoreSelectRootComponent(
    componentContext: ComponentContext,
    selectStoreId: Long,
    private val onBack: () -> Unit,
    private val onBackResult: (StoreSelectResult) -> Unit,
) : StoreSelectRootComponent, ComponentContext by componentContext {

    @Serializable
    private sealed interface Config {
        @Serializable
        data class StoreSelectList(val selectStoreId: Long): Config
    }

    private val navigation = StackNavigation<Config>()

    /**
     * With handleBackButton, a system back press pops the stack while it has more than one entry;
     * with a single entry, the press is left to the parent.
     */
    override val stack: Value<ChildStack<*, StoreSelectRootComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.StoreSelectList(selectStoreId = selectStoreId),
        handleBackButton = true,
        childFactory = ::child
    )


    /**
     * The transformer drops the top config only when the stack holds more than one, and onComplete
     * compares sizes to see whether anything was popped. For example, sizes 2 to 1 mean a pop,
     * while sizes 1 to 1 mean nothing changed, so onBack is called.
     */
    override fun onBackClicked() {
        navigation.navigate(
            transformer = { stack ->
                if (stack.size > 1) stack.dropLast(1) else stack
            },
            onComplete = { newStack, oldStack ->
                val isSuccess = newStack.size < oldStack.size
                if (!isSuccess) {
                    onBack()
                }
            }
        )
    }

    private fun child(
        config: Config,
        componentContext: ComponentContext
    ): StoreSelectRootComponent.Child {
        return when (config) {
            is Config.StoreSelectList -> storeSelectStoreListComponent(
                componentContext = componentContext,
                selectStoreId = config.selectStoreId,
            )
        }
    }

    private fun storeSelectStoreListComponent(
        componentContext: ComponentContext,
        selectStoreId: Long,
    ): StoreSelectRootComponent.Child {
        val component = DefaultStoreSelectStoreListComponent(
            componentContext = componentContext,
            handleRoute = { route ->
                when (route) {
                    // Back goes through onBackClicked, so a list screen above another screen is
                    // popped instead of leaving the flow.
                    StoreSelectRoute.Back -> onBackClicked()

                    is StoreSelectRoute.BackWithResult -> onBackResult(route.newStore)
                }
            },
            selectStoreId = selectStoreId
        )

        return StoreSelectRootComponent.Child.StoreSelectStoreList(component)
    }
}
