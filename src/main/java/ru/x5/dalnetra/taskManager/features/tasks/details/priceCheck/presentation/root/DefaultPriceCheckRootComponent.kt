/*
 * Runs the navigation for one price-check task as a Decompose child stack, with the task screen at
 * the root and scanner, print queue, print settings and photo viewer screens pushed above it. Each
 * child reports routes through a callback, and this component turns them into stack pushes and
 * pops or into configs for the shared bottom-sheet slot inherited from DefaultTaskRootComponent.
 * Scanner labels are kept in a mutable field and handed to a scan child only when that child is
 * created. Back pops one screen, and the external onBack runs only when the task screen is the
 * only one left.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.x5.dalnetra.aura.common.analytics.model.Screen
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.DefaultPhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.aura.common.navigation.platform.PlatformRoute
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.DefaultPrintQueueComponent
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.PrintQueueComponent
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.DefaultPrintSettingsComponent
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.PrintSettingsComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.root.DefaultTaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.root.commonBottomSheet.CommonBottomSheetConfig
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckTask
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.analytics.model.PriceCheckScreen
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.scan.DefaultPriceCheckScanComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.scan.PriceCheckScanComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.task.DefaultPriceCheckTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.task.PriceCheckTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model.PriceCheckScanResult
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model.PriceCheckScannerLabels

class DefaultPriceCheckRootComponent(
    componentContext: ComponentContext,
    private val taskId: String,
    private val externalId: String,
    private val onBack: () -> Unit,
) : DefaultTaskRootComponent(
    commonBottomSheetSlotKey = "PriceCheckBottomSheetSlotKey",
    componentContext = componentContext,
), PriceCheckRootComponent {

    /**
     * Stays null until provideScannerLabels is called. It is read only inside scanComponent, so
     * labels supplied after a scan child exists do not reach that child.
     */
    private var scannerLabels: PriceCheckScannerLabels? = null

    private val navigation = StackNavigation<Config>()
    /**
     * The stack is saved and restored through Config.serializer(), so only the non-transient
     * Config fields survive. With handleBackButton set, Decompose pops the stack on a system back
     * press while more than one entry is present.
     */
    override val stack: Value<ChildStack<*, PriceCheckRootComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.Task,
        handleBackButton = true,
        childFactory = ::stackChildFactory,
    )

    override val rootScreen: Screen = PriceCheckScreen

    override fun provideScannerLabels(labels: PriceCheckScannerLabels) {
        this.scannerLabels = labels
    }

    /**
     * Pops the top entry only when the stack has more than one. onComplete compares sizes to tell
     * whether a pop happened. For example, [Task, Scan] becomes [Task] and onBack is not called,
     * while [Task] stays unchanged and onBack runs.
     */
    override fun onBackClicked() {
        navigation.navigate(
            transformer = { stack ->
                if (stack.size > 1) stack.dropLast(1) else stack
            },
            onComplete = { newStack, oldStack ->
                val isSuccess = newStack.size < oldStack.size
                if (isSuccess.not()) {
                    onBack()
                }
            },
        )
    }

    /**
     * Maps each saved or pushed config to a child. The photo viewer gets only the url, sends its
     * Back route to onBackClicked and ignores every other route.
     */
    private fun stackChildFactory(
        config: Config,
        context: ComponentContext,
    ): PriceCheckRootComponent.Child = when (config) {
        Config.Task -> PriceCheckRootComponent.Child.Task(
            component = taskComponent(context),
        )
        is Config.Scan -> PriceCheckRootComponent.Child.Scan(
            component = scanComponent(context, config),
        )
        is Config.PrintQueue -> PriceCheckRootComponent.Child.PrintQueue(
            component = printQueueComponent(context, config),
        )
        Config.PrintSettings -> PriceCheckRootComponent.Child.PrintSettings(
            component = printSettingsComponent(context),
        )
        is Config.Photo -> PriceCheckRootComponent.Child.Photo(
            component = DefaultPhotoViewerComponent(
                context,
                config.url,
                onRoute = {
                    when (it) {
                        is PhotoViewerComponent.Route.Back -> onBackClicked()
                        else -> Unit
                    }
                },
            ),
        )
    }

    /**
     * The task child receives the root's taskId and externalId, and all of its navigation requests
     * go through onTaskRoute.
     */
    private fun taskComponent(context: ComponentContext) = DefaultPriceCheckTaskComponent(
        componentContext = context,
        taskId = taskId,
        externalId = externalId,
        onRoute = ::onTaskRoute,
    )

    /**
     * Scanner, PrintQueue and Photo push onto the main stack. Reassign and Instruction replace
     * whatever the bottom-sheet slot currently shows. Back follows the same path as the root's own
     * back.
     */
    private fun onTaskRoute(route: PriceCheckTaskComponent.Route) {
        when (route) {
            PriceCheckTaskComponent.Route.Back -> onBackClicked()
            is PriceCheckTaskComponent.Route.Scanner -> {
                // Data-class equality covers externalId, task and onApplied, so the check below
                // treats the top entry as a duplicate only when all three match.
                val config = Config.Scan(
                    externalId = externalId,
                    task = route.task,
                    onApplied = route.onApplied,
                )
                navigation.navigate(
                    transformer = { stack ->
                        if (stack.last() == config) {
                            stack
                        } else {
                            stack + config
                        }
                    },
                    onComplete = { _, _ -> }
                )
            }
            is PriceCheckTaskComponent.Route.Reassign -> {
                // The sheet's result value is dropped, and the task is only told that a result
                // arrived.
                val config = CommonBottomSheetConfig.Reassign(
                    taskId = route.taskId,
                    employeeId = route.assigneeId,
                    onResult = { _ -> route.onResult() },
                )
                // Because the transformer ignores the current slot value, any sheet already open
                // is swapped for this one.
                commonBottomSheetNavigation.navigate(
                    transformer = { _ -> config },
                    onComplete = { _, _ -> },
                )
            }
            is PriceCheckTaskComponent.Route.Instruction -> {
                val config = CommonBottomSheetConfig.Instruction(
                    instruction = route.text,
                )
                commonBottomSheetNavigation.navigate(
                    transformer = { _ -> config },
                    onComplete = { _, _ -> },
                )
            }
            is PriceCheckTaskComponent.Route.PrintQueue -> {
                // printTags is transient, so a restored PrintQueue entry holds PriceTagsV2(null,
                // emptyList()) instead of the tags given here.
                val config = Config.PrintQueue(printTags = route.route)
                navigation.navigate(
                    transformer = { stack ->
                        if (stack.last() == config) {
                            stack
                        } else {
                            stack + config
                        }
                    },
                    onComplete = { _, _ -> }
                )
            }
            is PriceCheckTaskComponent.Route.Photo -> {
                // The url is the only field and it is serialized, so a restored photo entry still
                // has it.
                val config = Config.Photo(
                    url = route.url,
                )
                navigation.navigate(
                    transformer = { stack ->
                        if (stack.last() == config) {
                            stack
                        } else {
                            stack + config
                        }
                    },
                    onComplete = { _, _ -> }
                )
            }
        }
    }

    /**
     * taskId comes from the root. externalId, task and onApplied come from the config, and labels
     * are whatever scannerLabels holds at this moment, possibly null.
     */
    private fun scanComponent(
        context: ComponentContext,
        config: Config.Scan,
    ) = DefaultPriceCheckScanComponent(
        componentContext = context,
        externalId = config.externalId,
        taskId = taskId,
        task = config.task,
        labels = scannerLabels,
        onApplied = config.onApplied,
        onRoute = ::onScanRoute,
    )

    private fun onScanRoute(route: PriceCheckScanComponent.Route) {
        when (route) {
            PriceCheckScanComponent.Route.Back -> onBackClicked()
            PriceCheckScanComponent.Route.PrinterSettings -> {
                // Config.PrintSettings is a data object, so the duplicate check matches whenever
                // settings is already on top.
                navigation.navigate(
                    transformer = { stack ->
                        val config = Config.PrintSettings
                        if (stack.last() == config) {
                            stack
                        } else {
                            stack + config
                        }
                    },
                    onComplete = { _, _ -> },
                )
            }
        }
    }

    /**
     * The queue child is built from the tags stored in its config. Its routes either push settings
     * or close the queue and report the result.
     */
    private fun printQueueComponent(context: ComponentContext, config: Config.PrintQueue) =
        DefaultPrintQueueComponent(
            context,
            config.printTags,
        ) { route ->
            when (route) {
                PrintQueueComponent.Route.Settings -> {
                    // This local name shadows the lambda's route parameter, so the comparison
                    // below refers to the settings config.
                    val route = Config.PrintSettings
                    navigation.navigate(
                        transformer = { stack ->
                            if (stack.last() == route) {
                                stack
                            } else {
                                stack + route
                            }
                        },
                        onComplete = { _, _ -> }
                    )
                }
                is PrintQueueComponent.Route.Result -> {
                    // Pops the queue screen and forwards the ids only if the pop shrank the stack.
                    // For example, [Task, PrintQueue] becomes [Task] and the ids are sent, while a
                    // single-entry stack stays unchanged and sends nothing.
                    navigation.navigate(
                        transformer = { stack ->
                            if (stack.size > 1) stack.dropLast(1) else stack
                        },
                        onComplete = { newStack, oldStack ->
                            val isSuccess = newStack.size < oldStack.size
                            if (isSuccess) {
                                sendPriceTagsPrinted(route.printedIds, route.deletedIds)
                            }
                        },
                    )
                }
            }
        }

    /**
     * Runs from onComplete after the pop, so the active child is the entry that was below the
     * queue. If that entry is not the task screen, or its component is null, the printed and
     * deleted ids are dropped.
     */
    private fun sendPriceTagsPrinted(printedIds: List<String>, deletedIds: List<String>) {
        val task = stack.value.active.instance as? PriceCheckRootComponent.Child.Task
        task?.let {
            it.component?.postIntent(
                PriceCheckTaskComponent.Intent.PriceTagsPrinted(
                    printedIds = printedIds,
                    deletedIds = deletedIds,
                ),
            )
        }
    }

    private fun printSettingsComponent(context: ComponentContext) =
        DefaultPrintSettingsComponent(context) { route ->
            when (route) {
                // Pops one entry but never calls onBack. At the root this therefore does nothing,
                // unlike onBackClicked.
                PrintSettingsComponent.Route.Back -> {
                    navigation.navigate(
                        transformer = { stack ->
                            if (stack.size > 1) stack.dropLast(1) else stack
                        },
                        onComplete = { _, _ -> },
                    )
                }
            }
        }

    @Serializable
    private sealed interface Config {
        @Serializable
        data object Task : Config
        // Only externalId is saved; task and callback fall back to defaults after restoration.
        @Serializable
        data class Scan(
            val externalId: String,
            @Transient val task: PriceCheckTask = PriceCheckTask(),
            @Transient val onApplied: (PriceCheckScanResult) -> Unit = {},
        ) : Config
        /**
         * It has no serialized fields, so every saved print queue entry restores identically, with
         * default tags.
         */
        @Serializable
        data class PrintQueue(
            @Transient val printTags: PlatformRoute.PriceTagsV2 = PlatformRoute.PriceTagsV2(null, emptyList()),
        ) : Config
        /**
         * Settings needs no arguments, so one object serves every push, and equality checks always
         * match it.
         */
        @Serializable
        data object PrintSettings : Config
        @Serializable
        data class Photo(
            val url: String,
        ) : Config
    }
}
