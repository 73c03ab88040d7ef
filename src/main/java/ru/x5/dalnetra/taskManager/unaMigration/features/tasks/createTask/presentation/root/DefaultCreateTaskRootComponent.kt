/*
 * Runs the create-task flow as a Decompose child stack that starts on the main create-task screen
 * and can push a barcode scanner or a photo screen above it. The main screen's routes push a
 * config, and each pushed screen pops itself on back or on result. Results reach the main screen
 * through a completion callback that runs after the pop: it reads the now-active child and posts
 * an intent to it. The single `navigation` instance is the state every callback changes.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.DefaultTakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.model.TakePhotoParams
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main.CreateTaskComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main.DefaultCreateTaskComponent

class DefaultCreateTaskRootComponent(
    componentContext: ComponentContext,
    private val onNavigateBack: () -> Unit,
) : CreateTaskRootComponent, ComponentContext by componentContext {

    /**
     * The only source of stack changes; every child callback below changes the stack through it.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * Starts with `CreateTask` alone. The config serializer lets the stack be saved and restored,
     * and `handleBackButton` lets system back pop the top child when there is one above the root.
     */
    override val childStack: Value<ChildStack<Config, CreateTaskRootComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.CreateTask,
        handleBackButton = true,
        childFactory = ::createChild,
    )

    private fun createChild(
        config: Config,
        componentContext: ComponentContext,
    ): CreateTaskRootComponent.Child {
        // The `when` covers every `Config` subtype, so adding a config without a branch will not
        // compile. Only `Scanner` passes data from its config into the child.
        return when (config) {
            is Config.CreateTask -> CreateTaskRootComponent.Child.CreateTask(
                createTaskComponent(componentContext),
            )

            is Config.Scanner -> CreateTaskRootComponent.Child.Scanner(
                scannerComponent(config, componentContext),
            )

            is Config.TakePhoto -> CreateTaskRootComponent.Child.TakePhoto(
                takePhotoComponent(componentContext),
            )
        }
    }

    private fun createTaskComponent(
        componentContext: ComponentContext,
    ): DefaultCreateTaskComponent {
        // `Back` leaves the whole flow through the parent's callback instead of changing this
        // stack.
        return DefaultCreateTaskComponent(componentContext) { route ->
            when (route) {
                is CreateTaskComponent.Route.Back -> onNavigateBack()
                is CreateTaskComponent.Route.Scanner -> {
                    // The transformer keeps the stack unchanged when an equal config is already on
                    // top, so a repeated route (e.g. a double tap) does not push a second scanner.
                    // `[CreateTask, Scanner(s)]` stays as it is, while `[CreateTask]` becomes
                    // `[CreateTask, Scanner(s)]`.
                    navigation.navigate({
                        // The scanner is opened for a single scan that stops after one detected
                        // barcode.
                        val config = Config.Scanner(
                            ScannerSettings(isMultiScan = false, detectedBarcodesLimit = 1)
                        )
                        if (it.last() == config) {
                            // стек уже в нужном состоянии.
                            it
                        } else {
                            it + config
                        }
                    }, { new, old ->
                        if (new.size > old.size) {
                            // Добавился новый конфиг.
                            // можно что-то сделать.
                        }
                    })
                }

                is CreateTaskComponent.Route.TakePhoto -> {
                    navigation.navigate({
                        // `TakePhoto` is a data object, so any `TakePhoto` on top counts as equal
                        // and nothing is pushed.
                        val config = Config.TakePhoto
                        if (it.last() == config) {
                            // стек уже в нужном состоянии.
                            it
                        } else {
                            it + config
                        }
                    }, { new, old ->
                        if (new.size > old.size) {
                            // Добавился новый конфиг.
                            // можно что-то сделать.
                        }
                    })
                }
            }
        }
    }

    private fun scannerComponent(
        config: Config.Scanner,
        componentContext: ComponentContext,
    ): ScannerComponent {
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = {
                navigation.navigate({
                    // Pops only when at least two configs exist, so the root `CreateTask` is never
                    // removed: `[CreateTask, Scanner]` becomes `[CreateTask]`, and `[CreateTask]`
                    // stays unchanged.
                    if (it.isNotEmpty() && it.size > 1) {
                        it.dropLast(1)
                    } else it
                }, { new, old ->
                    if (new.size < old.size) {
                        // Верхний конфиг удалён.
                        // можно что-то сделать.
                    }
                })
            },
            config.settings
        ) { data ->
            navigation.navigate({
                // Same guarded pop as on back, but the scanned data is delivered in the completion
                // callback, after the stack has changed.
                if (it.isNotEmpty() && it.size > 1) {
                    it.dropLast(1)
                } else it
            }, { new, old ->
                if (new.size < old.size) {
                    // Верхний конфиг удалён.
                    // можно что-то сделать.
                }
                // After the pop the active child should be the main screen. If it is not, e.g.
                // because the stack held only the root and nothing was popped, the cast fails and
                // the data is dropped.
                val component = childStack.active.instance as? CreateTaskRootComponent.Child.CreateTask
                    ?: return@navigate
                // `component` is read with a safe call, so when it is null the intent is silently
                // skipped.
                component.component?.postIntent(
                    CreateTaskComponent.Intent.ScannedPluList(data)
                )
            })
        }
    }

    private fun takePhotoComponent(componentContext: ComponentContext): TakePhotoRootComponent {
        // The photo screen is created with default `TakePhotoParams`; no value from the config is
        // passed.
        val config = TakePhotoParams()

        return DefaultTakePhotoRootComponent(
            componentContext,
            config
        ) { route ->
            when (route) {
                is TakePhotoRootComponent.Route.Back -> {
                    // Plain back from the photo screen pops it with the same two-config guard and
                    // delivers nothing.
                    navigation.navigate({
                        if (it.isNotEmpty() && it.size > 1) {
                            it.dropLast(1)
                        } else it
                    }, { new, old ->
                        if (new.size < old.size) {
                            // Верхний конфиг удалён.
                            // можно что-то сделать.
                        }
                    })
                }

                is TakePhotoRootComponent.Route.BackWithResult -> {

                    navigation.navigate({
                        if (it.isNotEmpty() && it.size > 1) {
                            it.dropLast(1)
                        } else it
                    }, { new, old ->
                        if (new.size < old.size) {
                            // Верхний конфиг удалён.
                            // можно что-то сделать.
                        }
                        // Delivery follows the scanner pattern: it runs only if the main screen is
                        // active after the pop.
                        val component = childStack.active.instance as? CreateTaskRootComponent.Child.CreateTask
                            ?: return@navigate
                        // Only the first entry of `route.photos` is forwarded, as one added list
                        // item.
                        component.component?.postIntent(
                            CreateTaskComponent.Intent.AddPhotoListItem(route.photos.first())
                        )
                    })
                }
            }
        }
    }

    /**
     * Every config is serializable so the stack can be restored. `Scanner` stores its settings, so
     * a restored scanner is rebuilt with the same settings.
     */
    @Serializable
    sealed interface Config {
        @Serializable
        data object CreateTask : Config

        @Serializable
        data class Scanner(
            val settings: ScannerSettings
        ) : Config

        @Serializable
        data object TakePhoto : Config

    }
}
