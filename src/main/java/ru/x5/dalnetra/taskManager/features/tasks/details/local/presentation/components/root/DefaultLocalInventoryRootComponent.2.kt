package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.pushNew
import org.koin.core.component.KoinComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.root.DefaultTaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.root.commonBottomSheet.CommonBottomSheetConfig
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.DefaultLocalInventoryTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.LocalInventoryTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiDetailedFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiSortMode

class DefaultLocalInventoryRootComponent(
    componentContext: ComponentContext,
    private val onTaskFinished: (taskId: String) -> Unit,
    private val navigation: StackNavigation<Config>,
    private val bottomSheetNavigation: SlotNavigation<BottomSheetConfig>
) : KoinComponent, DefaultTaskRootComponent(), LocalInventoryTaskRootComponent {

    // Bottom sheet handlers: the sheet is closed first, then the callback of its config runs.
    private fun onWarningButtonClicked(config: BottomSheetConfig) {
        // The cast throws ClassCastException if this handler gets a config other than Warning, so
        // each handler must be wired to its own sheet type.
        bottomSheetNavigation.dismiss()
        (config as BottomSheetConfig.Warning).onButtonClick()
    }

    private fun onWarningDismissed(config: BottomSheetConfig) {
        bottomSheetNavigation.dismiss()
        (config as BottomSheetConfig.Warning).onDismiss()
    }

    private fun onDeleteItemConfirmed(config: BottomSheetConfig) {
        bottomSheetNavigation.dismiss()
        (config as BottomSheetConfig.DeleteItem).onDelete()
    }

    private fun onDeleteItemDismissed(config: BottomSheetConfig) {
        bottomSheetNavigation.dismiss()
        (config as BottomSheetConfig.DeleteItem).onDismiss()
    }

    /**
     * This only dismisses, with no config callback, for sheets that have no dismiss action of
     * their own.
     */
    private fun onBottomSheetDismissed(): Unit = bottomSheetNavigation.dismiss()

    private fun onSortAccepted(config: BottomSheetConfig, it: UiSortMode) {
        bottomSheetNavigation.dismiss()
        (config as BottomSheetConfig.SortTask).onAcceptSort(it)
    }

    private fun onFilterAccepted(config: BottomSheetConfig, it: UiDetailedFilter?) {
        bottomSheetNavigation.dismiss()
        (config as BottomSheetConfig.FilterProduct).onAcceptFilter(it)
    }


    /**
     * The when is an expression without else, so it must cover every Config subtype, and a new
     * Config needs a branch here.
     */
    private fun stackChildFactory(config: Config, componentContext: ComponentContext) =
        when (config) {
            is Config.Task -> LocalInventoryTaskRootComponent.Child.Task(
                createLocalInventoryTaskComponent(config, componentContext)
            )

            is Config.Scan -> LocalInventoryTaskRootComponent.Child.Scan(
                createScannerComponent(config, componentContext)
            )

            is Config.PhotoViewer -> LocalInventoryTaskRootComponent.Child.PhotoViewer(
                createPhotoViewerComponent(config, componentContext)
            )

            is Config.ProductRecount -> LocalInventoryTaskRootComponent.Child.ProductRecount(
                createProductRecountComponent(config, componentContext)
            )
        }

    private fun createLocalInventoryTaskComponent(
        config: Config.Task,
        componentContext: ComponentContext
    ) =
        DefaultLocalInventoryTaskComponent(
            componentContext = componentContext,
            taskId = config.taskId,
            weightAddFlow = getWeightAddFlow(),
            onTaskFinished = onTaskFinished,
            output = { route ->
                when (route) {
                    LocalInventoryTaskComponent.Route.Back -> onBackClicked()
                    is LocalInventoryTaskComponent.Route.FilterProduct -> {
                        // Activating the slot replaces whatever sheet is currently shown, because
                        // only one local sheet exists at a time.
                        bottomSheetNavigation.activate(toFilterProductConfig(route))
                    }

                    is LocalInventoryTaskComponent.Route.ExecutorSelectionBottomSheet -> {
                        bottomSheetNavigation.activate(toExecutorSelection(route))
                    }

                    is LocalInventoryTaskComponent.Route.FinishTaskBottomSheet -> {
                        bottomSheetNavigation.activate(toFinishTaskConfig(route))
                    }

                    is LocalInventoryTaskComponent.Route.DeleteItemDialog -> {
                        bottomSheetNavigation.activate(toDeleteItemConfig(route))
                    }

                    is LocalInventoryTaskComponent.Route.ScannerScreen -> {
                        // pushNew adds nothing if an equal config is already on top, which guards
                        // against a double push from repeated taps.
                        navigation.pushNew(
                            Config.Scan(
                                route.onResult,
                                route.onClose
                            )
                        )
                    }

                    is LocalInventoryTaskComponent.Route.GalleryScreen -> {
                        navigation.pushNew(
                            Config.PhotoViewer(
                                photos = route.photos,
                                photoIndex = route.photoIndex
                            )
                        )
                    }

                    is LocalInventoryTaskComponent.Route.Product -> {
                        // Closes any open local sheet before the recount screen is pushed, so it
                        // does not stay over the new screen. taskId comes from this Task config,
                        // not from the route.
                        bottomSheetNavigation.dismiss()
                        navigation.pushNew(
                            Config.ProductRecount(
                                taskId = config.taskId,
                                localInventoryId = route.localInventoryId,
                                productId = route.productId,
                                hasDeletePermission = route.hasDeletePermission,
                                substatus = route.substatus,
                                originTypeLITask = route.originTypeLITask
                            )
                        )
                    }

                    is LocalInventoryTaskComponent.Route.ReassignBottomSheet -> {
                        // Reassign and Instruction use commonBottomSheetNavigation, a different
                        // slot from bottomSheetNavigation, so activating one does not dismiss the
                        // other.
                        commonBottomSheetNavigation.activate(
                            CommonBottomSheetConfig.Reassign(
                                taskId = route.taskId,
                                assignedEmployeeId = route.assignedEmployeeId,
                                onResult = route.onResult
                            )
                        )
                    }

                    is LocalInventoryTaskComponent.Route.InstructionScreen ->
                        with(route) {
                            commonBottomSheetNavigation.activate(CommonBottomSheetConfig.Instruction(instruction, title))
                        }

                    is LocalInventoryTaskComponent.Route.ProductHistoryScreen -> {
                        // The movements sheet takes only the PLU and has no callback back into the
                        // task screen.
                        bottomSheetNavigation.activate(BottomSheetConfig.Movements(route.plu))
                    }

                    is LocalInventoryTaskComponent.Route.SortTask -> {
                        bottomSheetNavigation.activate(toSortConfig(route))
                    }

                    is LocalInventoryTaskComponent.Route.Warning -> {
                        bottomSheetNavigation.activate(toWarningConfig(route))
                    }
                }
            }
        )

    private fun createScannerComponent(
        config: Config.Scan,
        componentContext: ComponentContext
    ): ScannerComponent {

        // Each scanner child gets its own settings instance. Multiple scans are allowed, but the
        // first result pops the screen.
        val scannerSettings = createScannerSettings()

        return DefaultScannerComponent(
            componentContext,
            {
                // The caller's onClose runs first, then the screen is left through onBackClicked.
                config.onClose()
                onBackClicked()
            },
            scannerSettings,
            { barcodes ->
                navigation.pop {
                    config.onResult(barcodes)
                }
            }
        )
    }

    private fun createScannerSettings(): ScannerSettings {
        return ScannerSettings(
            shouldShowGoodScene = false,
            supportedBarcodeFormats = availableBarcodeFormats(),
            textToBarcodeFormatMapperFactory = runBlocking { createScannerSettingsText() },
            allowMultipleScan = true
        )
    }

}
