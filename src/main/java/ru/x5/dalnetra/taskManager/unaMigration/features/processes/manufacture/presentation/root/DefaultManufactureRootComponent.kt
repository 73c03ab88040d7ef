/*
 * Runs a three-step manufacture flow on a Decompose child stack: selection, then a scanner for the
 * chosen Manufacture, then a detail screen for the scanned data. Each child gets an onRoute
 * callback. Forward routes push a new Config, and every Back route goes through onBackClicked,
 * which pops a screen or hands control to the parent's onBack. Configs are serializable so the
 * stack can be saved and restored.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import kotlin.coroutines.CoroutineContext
import ru.x5.dalnetra.platform.core.ui.decompose.utils.createCoroutineContext
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.model.Manufacture
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.detail.DefaultManufactureDetailComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.detail.ManufactureDetailComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.detail.ManufactureDetailParam
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.scan.DefaultManufactureScanComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.scan.ManufactureScanComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.selection.DefaultManufactureSelectionComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.selection.ManufactureSelectionComponent

@Deprecated("")
class DefaultManufactureRootComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit
) : ManufactureRootComponent, ComponentContext by componentContext {

    override val coroutineContext: CoroutineContext = createCoroutineContext()

    /**
     * The single navigation source behind stack; every push and pop in this component goes through
     * it.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * The flow starts at Selection. With handleBackButton set, the system back button pops
     * children itself without calling onBackClicked; at the root it is left to the parent.
     */
    override val stack: Value<ChildStack<*, ManufactureRootComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.Selection,
        handleBackButton = true,
        childFactory = ::child,
    )

    // Pops the stack; when already at the root, leaves the flow via onBack.
    override fun onBackClicked() {
        navigation.navigate(
            {
                // Never reduce the stack to empty, because a Decompose child stack must keep at
                // least one configuration.
                if (it.size > 1) {
                    it.dropLast(1)
                } else {
                    it
                }
            },
            onComplete = { newStack, oldStack ->
                val isSuccess = newStack.size < oldStack.size

                if (!isSuccess) {
                    // The stack size is compared to tell a pop from a no-op. For example,
                    // [Selection, Scanner] becomes [Selection], and 1 < 2, so nothing more
                    // happens. [Selection] stays [Selection], and 1 is not < 1, so the parent's
                    // onBack runs.
                    onBack()
                }
            }
        )
    }

    /**
     * The child factory Decompose calls for each configuration in the stack, including ones
     * restored from saved state. It maps each Config case to its wrapped component.
     */
    private fun child(config: Config, componentContext: ComponentContext): ManufactureRootComponent.Child {
        return when (config) {
            is Config.Selection -> ManufactureRootComponent.Child.Selection(selectionComponent(componentContext))
            is Config.Scanner -> ManufactureRootComponent.Child.Scanner(scannerComponent(config, componentContext))
            is Config.Detail -> ManufactureRootComponent.Child.Detail(detailComponent(config, componentContext))
        }
    }

    private fun selectionComponent(context: ComponentContext): ManufactureSelectionComponent {
        return DefaultManufactureSelectionComponent(
            componentContext = context,
            onRoute = { route ->
                when (route) {
                    is ManufactureSelectionComponent.Route.Back -> onBackClicked()
                    is ManufactureSelectionComponent.Route.OpenScan -> {
                        // pushNew adds the Scanner only if an equal config is not already on top,
                        // so a repeated route with the same manufacture is ignored.
                        navigation.pushNew(Config.Scanner(route.manufacture))
                    }
                }
            },
        )
    }

    private fun scannerComponent(
        config: Config.Scanner,
        context: ComponentContext
    ): ManufactureScanComponent {
        return DefaultManufactureScanComponent(
            manufacture = config.manufacture,
            componentContext = context,
            onRoute = { route ->
                when (route) {
                    is ManufactureScanComponent.Route.Back -> onBackClicked()
                    is ManufactureScanComponent.Route.OpenDetail -> {
                        // The scanned result travels as a ManufactureDetailParam inside the
                        // config, so it survives save and restore with the stack.
                        navigation.pushNew(Config.Detail(route.data))
                    }
                }
            },
        )
    }

    private fun detailComponent(
        config: Config.Detail,
        context: ComponentContext
    ): ManufactureDetailComponent {
        // The detail component receives the param's fields separately rather than the param
        // object.
        return DefaultManufactureDetailComponent(
            componentContext = context,
            manufacture = config.param.manufacture,
            product = config.param.product,
            isManuallyEntered = config.param.isManuallyEntered,
            onRoute = {
                when (it) {
                    ManufactureDetailComponent.Route.Back -> onBackClicked()
                }
            }
        )
    }

    @Serializable
    sealed interface Config {
        @Serializable
        data object Selection : Config

        @Serializable
        data class Scanner(val manufacture: Manufacture) : Config

        @Serializable
        data class Detail(val param: ManufactureDetailParam) : Config
    }
}
