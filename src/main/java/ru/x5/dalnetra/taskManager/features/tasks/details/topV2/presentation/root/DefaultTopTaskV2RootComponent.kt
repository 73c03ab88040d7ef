/*
 * Root navigation component for one task's detail flow, built on Decompose. It holds a stack that
 * starts at the task screen and can have price-tag printing, a photo gallery or a barcode scanner
 * pushed on top, plus one slot for a bottom sheet (movements, reassign or instruction). The task
 * screen's routes become stack pushes or slot activations. Pushed screens return by popping
 * themselves and then calling a callback stored in their config, or by posting an intent to the
 * task screen once it is active again. Callbacks in configs are transient, so after state
 * restoration they fall back to no-op defaults.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.DefaultPrintPriceTagRootComponent
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagParams
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.DefaultPhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.products.movementsV2.presentation.DefaultBottomSheetMovementListComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.instruction.DefaultInstructionComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.reassign.DefaultReassignComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.DefaultTopTaskV2Component
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.TopTaskV2Component
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.analytics.model.TopTaskV2Screen

class DefaultTopTaskV2RootComponent(
    componentContext: ComponentContext,
    taskId: String,
    private val onTaskFinished: () -> Unit,
    private val onBack: () -> Unit
) : TopTaskV2RootComponent, ComponentContext by componentContext {

    /**
     * Drives the screen stack. Routes use pushNew, which ignores a push when the top config is
     * already equal to the new one, so a double tap opens a screen only once.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * The stack is created with a Task config for the given id. With handleBackButton set, system
     * back pops pushed screens but leaves the single root entry in place.
     */
    override val stack: Value<ChildStack<*, TopTaskV2RootComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.Task(taskId = taskId),
        handleBackButton = true,
        childFactory = ::stackChildFactory
    )

    /**
     * Drives the bottom-sheet slot. A slot holds at most one child, so activating another sheet
     * replaces the one that is showing.
     */
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    /**
     * The explicit key names this slot's saved state within the shared component context, keeping
     * it apart from the stack's state.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, TopTaskV2RootComponent.BottomSheet>>
            = childSlot(
        source = bottomSheetNavigation,
        serializer = BottomSheetConfig.serializer(),
        handleBackButton = true,
        key = "BottomSheetSlotKey",
        childFactory = ::slotChildFactory
    )

    /**
     * Each sheet's onDismissed closes the slot from within the sheet, and onRoute requests are
     * ignored here.
     */
    private fun slotChildFactory(
        config: BottomSheetConfig,
        componentContext: ComponentContext
    ): TopTaskV2RootComponent.BottomSheet {
        return when (config) {
            is BottomSheetConfig.Movements -> {
                TopTaskV2RootComponent.BottomSheet.Movements(
                    component = DefaultBottomSheetMovementListComponent(
                        componentContext = componentContext,
                        plu = config.plu,
                        onRoute = {},
                        onDismissed = {bottomSheetNavigation.dismiss()}
                    )
                )
            }
            is BottomSheetConfig.Reassign -> {
                // onResult comes from the config. After restoration it is the transient default,
                // so a reassign result is then discarded.
                TopTaskV2RootComponent.BottomSheet.Reassign(
                    component = DefaultReassignComponent(
                        componentContext = componentContext,
                        taskId = config.taskId,
                        screenName = TopTaskV2Screen,
                        assignedEmployeeIdParam = config.employeeId,
                        onRoute = {},
                        onDismissed = { bottomSheetNavigation.dismiss() },
                        onResult = config.onResult
                    )
                )
            }
            is BottomSheetConfig.Instruction -> {
                TopTaskV2RootComponent.BottomSheet.Instruction(
                    component = DefaultInstructionComponent(
                        componentContext = componentContext,
                        screenName = TopTaskV2Screen,
                        instruction = config.instruction,
                        onDismissed = { bottomSheetNavigation.dismiss() }
                    )
                )
            }
        }
    }

    // Leaves the whole flow when there is nothing left to pop.
    override fun onBackClicked() {
        // The pop callback receives false when the stack has only one entry and nothing was
        // removed. In that case control passes to onBack instead.
        navigation.pop { wasDeleted ->
            if (wasDeleted.not()) onBack()
        }
    }

    private fun stackChildFactory(
        config: Config,
        componentContext: ComponentContext
    ): TopTaskV2RootComponent.Child {
        // Builds the child for each config type. The when is exhaustive over the sealed Config, so
        // adding a config type requires a branch here.
        return when (config) {
            is Config.Task -> TopTaskV2RootComponent.Child.Task(topTaskComponent(config, componentContext))
            is Config.PrintPriceTag -> TopTaskV2RootComponent.Child.Print(
                printPriceTagRootComponent(
                    componentContext = componentContext,
                    initialConfig = DefaultPrintPriceTagRootComponent.Config.PrintPriceTag(params = config.params)
                )
            )
            is Config.Gallery -> TopTaskV2RootComponent.Child.Gallery(galleryComponent(componentContext, config))
            is Config.Scan -> TopTaskV2RootComponent.Child.Scan(scannerComponent(componentContext, config))
        }
    }

    private fun topTaskComponent(config: Config.Task, componentContext: ComponentContext): TopTaskV2Component {
        return DefaultTopTaskV2Component(componentContext = componentContext,
            taskId = config.taskId,
            onTaskFinished = onTaskFinished,
            handleRoute = {
                when (it) {
                    // Back from the task screen goes through onBackClicked. Since Task is the root
                    // entry, this usually exits the flow through onBack.
                    TopTaskV2Component.Route.Back -> onBackClicked()
                    is TopTaskV2Component.Route.MovementsScreen -> bottomSheetNavigation.activate(BottomSheetConfig.Movements(it.plu))
                    is TopTaskV2Component.Route.PrintPriceTagScreen -> navigation.pushNew(Config.PrintPriceTag(it.params))
                    is TopTaskV2Component.Route.GalleryScreen -> navigation.pushNew(Config.Gallery(it.photos, it.photoIndex))
                    is TopTaskV2Component.Route.ScannerScreen -> navigation.pushNew(Config.Scan(it.onResult))
                    is TopTaskV2Component.Route.ReassignBottomSheet -> bottomSheetNavigation.activate(BottomSheetConfig.Reassign(it.sapId, it.taskId, it.assignedEmployeeId, it.onResult))
                    is TopTaskV2Component.Route.InstructionScreen -> bottomSheetNavigation.activate(BottomSheetConfig.Instruction(it.instruction))
                }
            }
        )
    }

    /**
     * The printing flow gets its own nested root component. It starts at its print-price-tag
     * screen with the params carried by the pushed config.
     */
    private fun printPriceTagRootComponent(
        componentContext: ComponentContext,
        initialConfig: DefaultPrintPriceTagRootComponent.Config
    ): DefaultPrintPriceTagRootComponent {
        // On a print result, the print screen is popped first. Only in the pop's completion
        // callback is the new active child checked, and if it is the Task child, the printed PLU
        // list is posted to it as an intent. If any other child is on top, the result is dropped.
        return DefaultPrintPriceTagRootComponent(
            componentContext = componentContext,
            initialConfig = initialConfig,
            onPrintResult = { printedPluList ->
                navigation.pop {
                    (stack.value.active.instance as? TopTaskV2RootComponent.Child.Task)?.component
                        ?.postIntent(TopTaskV2Component.Intent.PrintQueueResult(printedPluList))
                }
            },
            onBack = { navigation.pop() }
        )
    }

    private fun galleryComponent(componentContext: ComponentContext, config: Config.Gallery): PhotoViewerComponent {
        return DefaultPhotoViewerComponent(
            componentContext = componentContext,
            photos = config.photos,
            index = config.photoIndex,
            onRoute = {
                when (it) {
                    // Gallery back uses the same pop-or-exit path as the task screen.
                    PhotoViewerComponent.Route.Back -> onBackClicked()
                }
            }
        )
    }

    private fun scannerComponent(componentContext: ComponentContext, config: Config.Scan): ScannerComponent {

        val settings = defaultScannerSettings()
        // A scan result pops the scanner first and then hands the barcodes to the callback
        // captured in the Scan config.
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = { onBackClicked() },
            settings = settings,
            onResult = { barcodes ->
                navigation.pop { config.onResult(barcodes) }
            }
        )
    }

    /**
     * runBlocking holds the calling thread until the settings are ready. This runs each time a
     * scanner child is created, including when one is restored.
     */
    private fun defaultScannerSettings(): ScannerSettings = runBlocking { defaultScannerSettingsBlock() }

    /**
     * Configs are serialized so the stack can be saved and restored. Data classes give the
     * equality that pushNew compares against.
     */
    @Serializable
    private sealed interface Config {
        @Serializable
        data class Task(val taskId: String) : Config
        @Serializable
        data class PrintPriceTag(val params: PrintPriceTagParams) : Config
        @Serializable
        data class Gallery(val photos: List<String>, val photoIndex: Int) : Config
        /**
         * The callback cannot be serialized, so it is transient with an empty default. Scan
         * configs therefore compare equal to each other, and a scanner restored from saved state
         * delivers its results to nothing.
         */
        @Serializable
        data class Scan(@Transient val onResult: (List<UiBarcode>) -> Unit = {}) : Config
    }

    /**
     * Serialized with the same rules as Config so the open sheet survives state restoration.
     */
    @Serializable
    private sealed interface BottomSheetConfig {
        @Serializable
        data class Movements(val plu: String) : BottomSheetConfig
        /**
         * Reassign keeps the task, the optional currently assigned employee id (null when none)
         * and a transient result callback that receives a Long.
         */
        @Serializable
        data class Reassign(
            val sapId: String,
            val taskId: String,
            val employeeId: Long?,
            @Transient
            val onResult: (Long) -> Unit = {}
        ) : BottomSheetConfig
        @Serializable
        data class Instruction(val instruction: String) : BottomSheetConfig
    }
}
