/*
 * Runs a two-screen navigation stack for one task flow: the task screen sits at the root, and a
 * barcode scanner is pushed on top when the task screen asks for one. The configurations are
 * serializable so that the stack can be saved and restored, and createChild turns each
 * configuration into its child component. Back presses pop the scanner, and a back press on the
 * task screen calls onBack. A scan result reaches the task screen only after the scanner has been
 * popped, so the task screen is active again when it receives the intent.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component.DefaultDigitalCoreTaskScreenComponent
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component.DigitalCoreTaskCardScannerRequest
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component.DigitalCoreTaskScreenComponent

class DefaultDigitalCoreTaskRootComponent(
    componentContext: ComponentContext,
    autoStartSearch: Boolean,
    private val onBack: () -> Unit,
) : DigitalCoreTaskRootComponent, ComponentContext by componentContext {

    /**
     * Every Config, including the scanner request it holds, must stay serializable because
     * childStack saves and restores the stack through Config.serializer().
     */
    @Serializable
    sealed interface Config {
        @Serializable
        data class Task(
            val autoStartSearch: Boolean,
        ) : Config

        @Serializable
        data class Scanner(
            val request: DigitalCoreTaskCardScannerRequest,
        ) : Config
    }

    private val navigation = StackNavigation<Config>()

    /**
     * The initial configuration carries the constructor's autoStartSearch, so a restored stack
     * keeps the value it was first built with.
     */
    override val stack: Value<ChildStack<*, DigitalCoreTaskRootComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.Task(
            autoStartSearch = autoStartSearch,
        ),
        handleBackButton = true,
        childFactory = ::createChild,
    )

    override fun onBackClicked() {
        // isPopped is false when only the task screen is left, so a back press there leaves the
        // flow instead of emptying the stack.
        navigation.pop { isPopped ->
            // Nothing left to pop: leave the task flow
            if (!isPopped) {
                onBack()
            }
        }
    }

    private fun createChild(
        config: Config,
        componentContext: ComponentContext,
    ): DigitalCoreTaskRootComponent.Child {
        return when (config) {
            is Config.Task -> DigitalCoreTaskRootComponent.Child.Task(
                component = createTaskComponent(
                    config = config,
                    componentContext = componentContext,
                ),
            )

            is Config.Scanner -> DigitalCoreTaskRootComponent.Child.Scanner(
                component = createScannerComponent(
                    config = config,
                    componentContext = componentContext,
                ),
            )
        }
    }

    private fun createTaskComponent(
        config: Config.Task,
        componentContext: ComponentContext,
    ): DigitalCoreTaskScreenComponent {
        return DefaultDigitalCoreTaskScreenComponent(
            componentContext = componentContext,
            autoStartSearch = config.autoStartSearch,
            onRoute = { route ->
                when (route) {
                    // A Back route goes through the same path as a back press: it pops the scanner
                    // if one is open, and otherwise it ends in onBack.
                    DigitalCoreTaskScreenComponent.Route.Back -> onBackClicked()
                    is DigitalCoreTaskScreenComponent.Route.OpenTaskCardScanner ->
                        openScanner(route.request)
                }
            },
        )
    }

    private fun createScannerComponent(
        config: Config.Scanner,
        componentContext: ComponentContext,
    ): ScannerComponent {
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = ::onBackClicked,
            settings = config.request.settings,
            onResult = { barcodes ->
                barcodes.firstOrNull()?.value?.let { result ->
                    val intent = DigitalCoreTaskScreenComponent.Intent.TaskCardScannerResultReceived(
                        cardKey = config.request.cardKey,
                        barcode = result,
                    )
                    // Deliver the scan result to the task screen once the scanner is closed
                    navigation.pop { isPopped ->
                        if (isPopped) {
                            // After the pop, the active child is the one below the scanner. If
                            // that child is not a task screen, the intent is dropped.
                            activeTaskComponent()?.postIntent(intent)
                        }
                    }
                }
            },
        )
    }

    private fun openScanner(
        request: DigitalCoreTaskCardScannerRequest,
    ) {
        navigation.push(
            Config.Scanner(
                request = request,
            ),
        )
    }

    private fun activeTaskComponent(): DigitalCoreTaskScreenComponent? {
        // Returns null whenever the active child is a scanner rather than a task screen.
        return (stack.value.active.instance as? DigitalCoreTaskRootComponent.Child.Task)?.component
    }
}
