/*
 * Runs a two-screen print settings flow on a Decompose child stack, with the settings screen at
 * the root and printer selection pushed on top. Each screen reports routes through a callback. The
 * root turns those routes into push or pop operations on one shared StackNavigation, and calls
 * onBack when there is nothing left to pop. A selection result pops back and then posts the chosen
 * printer to the settings screen as an intent.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.presentation.components

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.printerSelection.components.DefaultPrinterSelectionComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.printerSelection.components.PrinterSelectionComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.printerSelection.components.PrinterSelectionParams

@Deprecated("")
internal class DefaultPrintSettingsRootComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit,
) : PrintSettingsRootComponent, ComponentContext by componentContext {

    /**
     * The single navigation source that drives the stack and every route handler below.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * Configs go through Config.serializer() so the stack can be saved and restored, and
     * handleBackButton lets the system back button pop screens as well.
     */
    override val stack: Value<ChildStack<*, PrintSettingsRootComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.PrintSettings,
        handleBackButton = true,
        childFactory = ::child
    )

    /**
     * Pops one screen when more than one is stacked, otherwise leaves the stack unchanged. For
     * example, sizes 2 to 1 is a pop, while 1 to 1 is not, so onComplete calls onBack to let the
     * parent leave the flow.
     */
    override fun onBackClicked() {
        navigation.navigate(
            transformer = { stack ->
                if (stack.size > 1) {
                    stack.dropLast(1)
                } else {
                    stack
                }
            },
            onComplete = { newStack, oldStack ->
                val success = newStack.size < oldStack.size
                if (!success) {
                    onBack()
                }
            }
        )
    }

    /**
     * Each config gets a new child component built with the context the stack supplies.
     */
    private fun child(config: Config, componentContext: ComponentContext): PrintSettingsRootComponent.Child {
        return when (config) {
            Config.PrintSettings -> PrintSettingsRootComponent.Child.PrintSettings(printSettingsComponent(componentContext))
            is Config.PrinterSelection -> PrintSettingsRootComponent.Child.PrinterSelection(printerSelectionComponent(componentContext, config.params))
        }
    }

    private fun printSettingsComponent(componentContext: ComponentContext): PrintSettingsComponent =
        DefaultPrintSettingsComponent(componentContext) { route ->
            when (route) {
                PrintSettingsComponent.Route.Back -> onBackClicked()
                is PrintSettingsComponent.Route.PrinterSelection -> navigation.push(Config.PrinterSelection(route.params))
            }
        }

    private fun printerSelectionComponent(componentContext: ComponentContext, params: PrinterSelectionParams): PrinterSelectionComponent =
        DefaultPrinterSelectionComponent(params, componentContext) { route ->
            when (route) {
                PrinterSelectionComponent.Route.Back -> onBackClicked()
                is PrinterSelectionComponent.Route.Result -> navigation.navigate(
                    transformer = { stack ->
                        if (stack.size > 1) {
                            // Unlike onBackClicked, a single-screen stack is kept as it is and
                            // onBack is not called. If the active child is not a settings screen,
                            // the safe cast yields null and no intent is posted.
                            stack.dropLast(1)
                        } else {
                            stack
                        }
                    },
                    onComplete = { _, _ ->
                        // Hand the chosen printer to the settings screen that is now on top
                        val child = stack.value.active.instance as? PrintSettingsRootComponent.Child.PrintSettings
                        child?.component?.postIntent(PrintSettingsComponent.Intent.PrinterSelectionResult(route.printer, route.layoutGroupType))
                    }
                )
            }
        }

    /**
     * PrinterSelection keeps its params in the config so they come back with a restored stack,
     * which requires PrinterSelectionParams to be serializable too.
     */
    @Serializable
    private sealed interface Config {
        @Serializable
        data object PrintSettings : Config

        @Serializable
        class PrinterSelection(val params: PrinterSelectionParams) : Config
    }
}
