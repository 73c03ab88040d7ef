/*
 * Runs the local inventory task flow. It holds a navigation stack of task, scanner, photo viewer
 * and product recount screens, plus one slot for this flow's bottom sheets; the common bottom
 * sheet slot inherited from DefaultTaskRootComponent sits alongside it. Child screens report what
 * they want through route callbacks, and the root turns each route into a stack push, pop or
 * bring-to-front, or into a sheet activation. Most sheet actions dismiss the slot before running
 * the callback carried in the sheet's config. Configs are serializable so state can be restored,
 * but their callbacks are transient, so restored entries fall back to no-op handlers. The task
 * screen and every product recount screen share one weightAddFlow that the root owns.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.ExperimentalDecomposeApi
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.x5.aura.common.features.overlayBanner.presentation.visibilityManager.OverlayBannerVisibilityManager
import ru.x5.dalnetra.aura.common.analytics.model.Screen
import ru.x5.dalnetra.taskManager.features.products.movements.domain.model.SalesGroupCriteria
import ru.x5.dalnetra.taskManager.features.products.movementsV2.presentation.DefaultBottomSheetMovementListComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.employeesPicker.DefaultEmployeePickerComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.root.DefaultTaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.analytics.model.LocalInventoryTaskScreen
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.deleteItem.DefaultDeleteItemDialogComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.executorSelectionBottomSheet.DefaultExecutorSelectionComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.filter.DefaultFilterProductBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.finishTaskBottomSheet.DefaultFinishTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.OnceAddedData
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.sort.DefaultSortTaskBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.warningBottomSheet.DefaultWarningBottomSheetComponent
import com.arkivanov.decompose.router.stack.pushNew
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.root.commonBottomSheet.CommonBottomSheetConfig
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.DefaultLocalInventoryTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.LocalInventoryTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiDetailedFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiSortMode
import com.arkivanov.decompose.router.stack.bringToFront
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.DefaultPhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.DefaultProductRecountComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.ProductRecountComponent
import kotlinx.serialization.Transient
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSubstatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.OriginTypeLITask
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode

/**
 * The taskId becomes the initial Task config. onTaskFinished is handed to the task screen
 * unchanged. onBack runs only when a back action finds nothing left to pop in this flow's stack.
 */
internal class DefaultLocalInventoryRootComponent(
    componentContext: ComponentContext,
    taskId: String,
    private val onTaskFinished: (taskReportId: String) -> Unit,
    private val onBack: () -> Unit,
) : LocalInventoryTaskRootComponent,
    DefaultTaskRootComponent(
        commonBottomSheetSlotKey = "CommonBottomSheetSlotKey",
        componentContext = componentContext
    ),
    KoinComponent {

    /**
     * Koin resolves this lazily through inject; the first access happens in init.
     */
    private val overlayBannerVisibilityManager by inject<OverlayBannerVisibilityManager>()

    /**
     * Drives the screen stack. Every push, pop and bringToFront in this class goes through it.
     */
    private val navigation: StackNavigation<Config> = StackNavigation()

    /**
     * Drives this flow's own bottom sheet slot. A slot holds at most one child, so activate
     * replaces any sheet already shown.
     */
    private val bottomSheetNavigation: SlotNavigation<BottomSheetConfig> = SlotNavigation()

    /**
     * One flow shared by every ProductRecount screen this root creates, so weight additions
     * outlive any single screen while the root lives; it starts with no weight and no product.
     */
    override val weightAddFlow: MutableStateFlow<OnceAddedData> = MutableStateFlow(OnceAddedData(id = ""))

    init {
        // Ties banner hiding to this root's lifecycle, so banners stay hidden for as long as the
        // flow exists.
        overlayBannerVisibilityManager.hideWithinLifecycle(lifecycle)
    }

    /**
     * The stack starts with the task screen alone, so popping from it fails and onBackClicked
     * falls through to onBack. The serializer lets Decompose save the configs and restore the
     * stack. Only non-transient fields come back.
     */
    override val stack: Value<ChildStack<*, LocalInventoryTaskRootComponent.Child>> =
        childStack(
            source = navigation,
            serializer = Config.serializer(),
            initialConfiguration = Config.Task(taskId = taskId),
            handleBackButton = true,
            childFactory = ::stackChildFactory,
        )

    /**
     * The opt-in covers the experimental Decompose API used by the slot declaration below.
     */
    @OptIn(ExperimentalDecomposeApi::class)

    override val bottomSheetSlot: Value<ChildSlot<*, LocalInventoryTaskRootComponent.BottomSheet>> =
        childSlot(
            source = bottomSheetNavigation,
            serializer = BottomSheetConfig.serializer(),
            key = "BottomSheetSlotKey",
            handleBackButton = true,
            childFactory = ::slotChildFactory
        )

    /**
     * Used for analytics, and also passed as screenName to the employee picker sheet.
     */
    override val rootScreen: Screen
        get() = LocalInventoryTaskScreen

    /**
     * Shared back path for the task screen's Back route, the scanner's close callback and the
     * photo viewer's Back route.
     */
    override fun onBackClicked() {
        // When there is nothing left to pop inside this flow, leave it entirely
        navigation.pop { isSuccess ->
            if (!isSuccess) {
                onBack()
            }
        }
    }

    /**
     * Builds the component for whichever sheet config is active. Each branch wraps a Default
     * component in the matching BottomSheet child type and forwards the config's data fields.
     * Callbacks are wired so the slot is dismissed before the config's own callback runs; that way
     * a callback that opens another sheet is not closed straight away by a later dismiss.
     */
    private fun slotChildFactory(
        bottomSheetConfig: BottomSheetConfig,
        componentContext: ComponentContext
    ): LocalInventoryTaskRootComponent.BottomSheet {
        // Movements ignores its routes and always groups sales by operations. SortTask,
        // FilterProduct and ExecutorListSelection only dismiss on close and have no config
        // callback for it.
        return when (bottomSheetConfig) {

            is BottomSheetConfig.Movements -> LocalInventoryTaskRootComponent.BottomSheet.Movements(
                DefaultBottomSheetMovementListComponent(
                    componentContext = componentContext,
                    plu = bottomSheetConfig.plu,
                    salesGroupCriteria = SalesGroupCriteria.BY_OPERATIONS,
                    onRoute = { },
                    onDismissed = { bottomSheetNavigation.dismiss() }
                )
            )

            is BottomSheetConfig.FinishTask -> LocalInventoryTaskRootComponent.BottomSheet.FinishTask(
                DefaultFinishTaskComponent(
                    componentContext = componentContext,
                    title = bottomSheetConfig.title,
                    text = bottomSheetConfig.text,
                    positiveButtonText = bottomSheetConfig.positiveButtonText,
                    negativeButtonText = bottomSheetConfig.negativeButtonText,
                    onPositiveButtonClick = {
                        bottomSheetNavigation.dismiss()
                        bottomSheetConfig.onPositiveButtonClick()
                    },
                    onNegativeButtonClick = {
                        bottomSheetNavigation.dismiss()
                        bottomSheetConfig.onNegativeButtonClick()
                    },
                    onDismiss = {
                        bottomSheetNavigation.dismiss()
                        bottomSheetConfig.onDismiss()
                    },
                )
            )

            is BottomSheetConfig.ExecutorSelection -> LocalInventoryTaskRootComponent.BottomSheet.ExecutorSelection(
                DefaultExecutorSelectionComponent(
                    componentContext = componentContext,
                    currentExecutorId = bottomSheetConfig.currentExecutorId,
                    currentExecutorName = bottomSheetConfig.currentExecutorName,
                    onExecutorSelected = {
                        bottomSheetNavigation.dismiss()
                        bottomSheetConfig.onExecutorSelected(it)
                    },
                    onChooseFromList = { initialExecutorId ->
                        bottomSheetNavigation.activate(
                            BottomSheetConfig.ExecutorListSelection(
                                initialSelectedExecutorId = initialExecutorId,
                                onResult = { executorId ->
                                    bottomSheetNavigation.dismiss()
                                    bottomSheetConfig.onExecutorSelected(executorId)
                                }
                            )
                        )
                    },
                    onDismiss = {
                        bottomSheetNavigation.dismiss()
                        bottomSheetConfig.onDismiss()
                    }
                )
            )

            is BottomSheetConfig.ExecutorListSelection -> LocalInventoryTaskRootComponent.BottomSheet.ExecutorListSelection(
                DefaultEmployeePickerComponent(
                    componentContext = componentContext,
                    screenName = rootScreen,
                    assignedEmployeeIdParam = bottomSheetConfig.initialSelectedExecutorId,
                    onDismissed = { bottomSheetNavigation.dismiss() },
                    onResult = {
                        bottomSheetNavigation.dismiss()
                        bottomSheetConfig.onResult(it)
                    }
                )
            )

            is BottomSheetConfig.Warning -> LocalInventoryTaskRootComponent.BottomSheet.Warning(
                DefaultWarningBottomSheetComponent(
                    componentContext = componentContext,
                    text = bottomSheetConfig.text,
                    buttonText = bottomSheetConfig.buttonText,
                    title = bottomSheetConfig.title,
                    onButtonClick = {
                        bottomSheetNavigation.dismiss()
                        bottomSheetConfig.onButtonClick()
                    },
                    onDismiss = {
                        bottomSheetNavigation.dismiss()
                        bottomSheetConfig.onDismiss()
                    },
                )
            )

            is BottomSheetConfig.DeleteItem -> LocalInventoryTaskRootComponent.BottomSheet.DeleteItem(
                DefaultDeleteItemDialogComponent(
                    componentContext = componentContext,
                    fromProduct = bottomSheetConfig.fromProduct,
                    onDelete = {
                        bottomSheetNavigation.dismiss()
                        bottomSheetConfig.onDelete()
                    },
                    onDismiss = {
                        bottomSheetNavigation.dismiss()
                        bottomSheetConfig.onDismiss()
                    },
                )
            )

            is BottomSheetConfig.SortTask -> LocalInventoryTaskRootComponent.BottomSheet.SortTask(
                DefaultSortTaskBottomSheetComponent(
                    componentContext = componentContext,
                    config = bottomSheetConfig.config,
                    onDismiss = {
                        bottomSheetNavigation.dismiss()
                    },
                    onAcceptSort = {
                        bottomSheetNavigation.dismiss()
                        bottomSheetConfig.onAcceptSort(it)
                    }
                )
            )

            is BottomSheetConfig.FilterProduct -> LocalInventoryTaskRootComponent.BottomSheet.FilterProduct(
                DefaultFilterProductBottomSheetComponent(
                    componentContext = componentContext,
                    config = bottomSheetConfig.filter,
                    onDismiss = {
                        bottomSheetNavigation.dismiss()
                    },
                    onAcceptFilter = {
                        bottomSheetNavigation.dismiss()
                        bottomSheetConfig.onAcceptFilter(it)
                    }
                )
            )
        }
    }

    // Bottom sheet handlers: the sheet is closed first, then the callback of its config runs.
    private fun onWarningButtonClicked(config: BottomSheetConfig) {
        // Expects a Warning config; any other type fails the cast with a ClassCastException after
        // the sheet is already dismissed.
        bottomSheetNavigation.dismiss()
        (config as BottomSheetConfig.Warning).onButtonClick()
    }

    private fun onWarningDismissed(config: BottomSheetConfig) {
        bottomSheetNavigation.dismiss()
        (config as BottomSheetConfig.Warning).onDismiss()
    }

    /**
     * Expects a DeleteItem config. The sheet is dismissed before onDelete runs, the same order the
     * factory uses.
     */
    private fun onDeleteItemConfirmed(config: BottomSheetConfig) {
        bottomSheetNavigation.dismiss()
        (config as BottomSheetConfig.DeleteItem).onDelete()
    }

    private fun onDeleteItemDismissed(config: BottomSheetConfig) {
        bottomSheetNavigation.dismiss()
        (config as BottomSheetConfig.DeleteItem).onDismiss()
    }

    private fun onBottomSheetDismissed(): Unit = bottomSheetNavigation.dismiss()

    /**
     * Expects a SortTask config. The chosen mode goes to onAcceptSort after the sheet is
     * dismissed.
     */
    private fun onSortAccepted(config: BottomSheetConfig, it: UiSortMode) {
        bottomSheetNavigation.dismiss()
        (config as BottomSheetConfig.SortTask).onAcceptSort(it)
    }

    /**
     * Expects a FilterProduct config. A null filter is passed through as is to onAcceptFilter.
     */
    private fun onFilterAccepted(config: BottomSheetConfig, it: UiDetailedFilter?) {
        bottomSheetNavigation.dismiss()
        (config as BottomSheetConfig.FilterProduct).onAcceptFilter(it)
    }

    /**
     * Maps each stack config to its child wrapper. The when is exhaustive over the sealed Config,
     * so a new config type must get a branch here.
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

    /**
     * The task screen gets the shared weightAddFlow and the root's onTaskFinished. Its handleRoute
     * decides every navigation the task screen can trigger: sheets go to this root's slot or to
     * the inherited common slot, and full screens go onto the stack.
     */
    private fun createLocalInventoryTaskComponent(
        config: Config.Task,
        componentContext: ComponentContext
    ) =
        DefaultLocalInventoryTaskComponent(
            componentContext = componentContext,
            taskId = config.taskId,
            weightAddFlow = weightAddFlow,
            onTaskFinished = onTaskFinished,
            handleRoute = { route ->
                when (route) {
                    // On the initial task screen this pop fails, so onBack leaves the whole flow.
                    LocalInventoryTaskComponent.Route.Back -> onBackClicked()
                    is LocalInventoryTaskComponent.Route.FilterProduct -> {
                        // The filter route is converted to a FilterProduct config carrying the
                        // current filter and the accept callback.
                        bottomSheetNavigation.activate(route.toFilterProductConfig())
                    }

                    is LocalInventoryTaskComponent.Route.ExecutorSelectionBottomSheet -> {
                        // Opening executor selection replaces any sheet shown in this slot.
                        // Choosing from the list later swaps it for the employee picker.
                        bottomSheetNavigation.activate(route.toExecutorSelection())
                    }

                    is LocalInventoryTaskComponent.Route.FinishTaskBottomSheet -> {
                        // The finish sheet's texts survive restore; its button callbacks do not.
                        bottomSheetNavigation.activate(route.toFinishTaskConfig())
                    }

                    is LocalInventoryTaskComponent.Route.DeleteItemDialog -> {
                        // Delete confirmation from the task screen. fromProduct comes from the
                        // route, and the same config type also serves the recount screen.
                        bottomSheetNavigation.activate(route.toDeleteItemConfig())
                    }

                    is LocalInventoryTaskComponent.Route.ScannerScreen -> {
                        // Pushes a scanner carrying both of the route's callbacks. The scanner
                        // factory later runs onResult after popping, and onClose before popping.
                        navigation.pushNew(
                            Config.Scan(
                                route.onResult,
                                route.onClose
                            )
                        )
                    }

                    is LocalInventoryTaskComponent.Route.GalleryScreen -> {
                        // The photo list and start index are copied into the config, so the viewer
                        // can be rebuilt after restore.
                        navigation.pushNew(
                            Config.PhotoViewer(
                                photos = route.photos,
                                photoIndex = route.photoIndex
                            )
                        )
                    }

                    is LocalInventoryTaskComponent.Route.Product -> {
                        // Any open sheet is closed before the recount screen is pushed, so it does
                        // not stay over the new screen.
                        bottomSheetNavigation.dismiss()
                        // taskId comes from the Task config rather than the route. The other
                        // fields come from the route, and together they identify the product being
                        // recounted.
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
                        // Reassign uses the commonBottomSheetNavigation inherited from the base
                        // root, a separate slot from bottomSheetNavigation, so it can coexist with
                        // this flow's sheets.
                        commonBottomSheetNavigation.activate(
                            CommonBottomSheetConfig.Reassign(
                                taskId = route.taskId,
                                employeeId = route.assignedEmployeeId,
                                onResult = route.onResult
                            )
                        )
                    }

                    is LocalInventoryTaskComponent.Route.InstructionScreen ->
                        with(route) {
                            // Instruction also goes to the inherited common slot, built from the
                            // route's instruction and title.
                            commonBottomSheetNavigation.activate(CommonBottomSheetConfig.Instruction(instruction, title))
                        }

                    is LocalInventoryTaskComponent.Route.ProductHistoryScreen -> {
                        // Product history opens the movements sheet keyed only by PLU.
                        bottomSheetNavigation.activate(BottomSheetConfig.Movements(route.plu))
                    }

                    is LocalInventoryTaskComponent.Route.SortTask -> {
                        // The current sort mode seeds the sort sheet. The accepted mode returns
                        // through the route's onAccept.
                        bottomSheetNavigation.activate(route.toSortConfig())
                    }

                    is LocalInventoryTaskComponent.Route.Warning -> {
                        // Warnings from the task screen and from the recount screen share the
                        // Warning sheet config.
                        bottomSheetNavigation.activate(route.toWarningConfig())
                    }
                }
            }
        )

    /**
     * The scanner's close path runs the config's onClose first and then pops through
     * onBackClicked. The result path pops first and delivers the barcodes in the pop completion.
     */
    private fun createScannerComponent(
        config: Config.Scan,
        componentContext: ComponentContext
    ): ScannerComponent {

        // A new settings object is built each time a scanner component is created.
        val scannerSettings = createScannerSettings()

        return DefaultScannerComponent(
            componentContext,
            {
                // For a Scan restored from saved state, or one pushed from the recount screen,
                // onClose is the no-op default and only the pop happens.
                config.onClose()
                onBackClicked()
            },
            scannerSettings,
            { barcodes ->
                navigation.pop {
                    // The completion's success flag is ignored, so onResult receives the barcodes
                    // whether or not the pop succeeded.
                    config.onResult(barcodes)
                }
            }
        )
    }

    /**
     * Multi-scan is enabled, so the result callback receives a list of barcodes. The title is
     * obtained synchronously through the runBlocking helper while the settings are built.
     */
    private fun createScannerSettings(): ScannerSettings {
        return ScannerSettings(
            isMultiScan = true,
            availableBarcodeFormats = availableBarcodeFormats(),
            title = runBlocking { scannerSettingsTitle() },
        )
    }

    /**
     * The scanner is limited to these five formats: EAN-8, EAN-13, Data Matrix, Code 128 and QR.
     */
    private fun availableBarcodeFormats(): List<UiBarcodeFormat> {
        return listOf(UiBarcodeFormat.EAN_8, UiBarcodeFormat.EAN_13, UiBarcodeFormat.DATA_MATRIX, UiBarcodeFormat.CODE_128, UiBarcodeFormat.QR_CODE)
    }

    /**
     * photoIndex selects the starting photo within photos. Back goes through the shared
     * onBackClicked path.
     */
    private fun createPhotoViewerComponent( config: Config.PhotoViewer, componentContext: ComponentContext ): PhotoViewerComponent {
        return DefaultPhotoViewerComponent(componentContext = componentContext,photos = config.photos,index = config.photoIndex, onRoute = { route ->
            when (route) {
                // Back is the only viewer route handled here.
                PhotoViewerComponent.Route.Back -> onBackClicked()
            }
        })
    }

    /**
     * Each recount screen is built from its own config plus the root's shared weightAddFlow. Its
     * routes can pop back to the task screen with quantity changes, open a scanner, sheets or the
     * photo viewer, or switch to another product in the same task.
     */
    private fun createProductRecountComponent( config: Config.ProductRecount, componentContext: ComponentContext): ProductRecountComponent {
            val productId = config.productId
            val taskId = config.taskId
            val localInventoryId = config.localInventoryId
            val hasDeletePermission = config.hasDeletePermission
            val originTypeLITask = config.originTypeLITask
            val substatus = config.substatus

            // The same flow object held by the root, not a new one, so weight data passes between
            // the recount screens and the task screen.
            val weightAddFlow = this.weightAddFlow
        return DefaultProductRecountComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    is ProductRecountComponent.Route.Back -> navigation.pop { isSuccess ->
                        // Falls back to onBack when the stack could not be popped
                        if (!isSuccess) onBack()
                        // This runs after the pop, so the active child is the screen below.
                        // Quantity changes reach the task screen only when that screen is the Task
                        // child; otherwise the as? cast yields null and nothing is called.
                        route.liProductQuantityChanges?.let {
                            (stack.value.active.instance as? LocalInventoryTaskRootComponent.Child.Task)?.component?.onProductRecountSuccess(it)
                        }
                    }
                    is ProductRecountComponent.Route.BarScanner -> navigation.pushNew(Config.Scan(route.onResult))
                    is ProductRecountComponent.Route.MovementHistory -> bottomSheetNavigation.activate(BottomSheetConfig.Movements(route.plu))
                    is ProductRecountComponent.Route.ProductRecount -> {
                        // Close any open bottom sheet before switching to the other product
                        bottomSheetNavigation.dismiss()
                        // The positional arguments follow ProductRecount's field order. taskId and
                        // localInventoryId are kept from the current screen's config; productId,
                        // delete permission (from canDeleteProduct), substatus and origin come
                        // from the route.
                        navigation.bringToFront(Config.ProductRecount(config.taskId, config.localInventoryId, route.productId, route.canDeleteProduct, route.substatus, route.originTypeLITask))
                    }
                    is ProductRecountComponent.Route.PhotoViewer -> navigation.pushNew(configuration = Config.PhotoViewer(listOf(route.imageUrl), 0))
                    is ProductRecountComponent.Route.Warning -> bottomSheetNavigation.activate(configuration = route.toWarningConfig())
                    is ProductRecountComponent.Route.DeleteItemDialog -> bottomSheetNavigation.activate(configuration = route.toDeleteItemConfig())
                }
            },
            taskId = taskId,
            localInventoryId = localInventoryId,
            productId = productId,
            hasDeletePermission = hasDeletePermission,
            weightAddFlow = weightAddFlow,
            originTypeLITask = originTypeLITask,
            substatus = substatus
        )
    }

    /**
     * The first two arguments are named and the rest are positional in FinishTask's field order:
     * button texts, then the positive, negative and dismiss callbacks.
     */
    private fun LocalInventoryTaskComponent.Route.FinishTaskBottomSheet.toFinishTaskConfig()=
        BottomSheetConfig.FinishTask(title = this.title, text = this.text,
            this.positiveButtonText, this.negativeButtonText,
            this.onPositiveButtonClick, this.onNegativeButtonClick, this.onDismiss)

    /**
     * Positional arguments match ExecutorSelection's order: id, name, selection callback, dismiss
     * callback.
     */
    private fun LocalInventoryTaskComponent.Route.ExecutorSelectionBottomSheet.toExecutorSelection() = BottomSheetConfig.ExecutorSelection(
        this.currentExecutorId,
        this.currentExecutorName,
        this.onExecutorSelected,
        this.onDismiss
    )

    private fun LocalInventoryTaskComponent.Route.Warning.toWarningConfig() = BottomSheetConfig.Warning(text = this.text, buttonText = this.buttonText, title = this.title, onButtonClick = this.onButtonClick, onDismiss = this.onDismiss)

    private fun LocalInventoryTaskComponent.Route.DeleteItemDialog.toDeleteItemConfig() = BottomSheetConfig.DeleteItem(fromProduct = this.fromProduct, onDelete = this.onDelete, onDismiss = this.onDismiss)

    /**
     * Same mapping as the task screen's delete route, applied to the recount screen's route type.
     */
    private fun ProductRecountComponent.Route.DeleteItemDialog.toDeleteItemConfig() = BottomSheetConfig.DeleteItem(fromProduct = this.fromProduct, onDelete = this.onDelete, onDismiss = this.onDismiss)

    private fun ProductRecountComponent.Route.Warning.toWarningConfig() = BottomSheetConfig.Warning(text = this.text, buttonText = this.buttonText, title = this.title, onButtonClick = this.onButtonClick, onDismiss = this.onDismiss)

    /**
     * The route's sortMode becomes the config field, and onAccept becomes onAcceptSort.
     */
    private fun LocalInventoryTaskComponent.Route.SortTask.toSortConfig() = BottomSheetConfig.SortTask(this.sortMode, this.onAccept)

    /**
     * currentFilter may be null, and the filter sheet accepts that as is.
     */
    private fun LocalInventoryTaskComponent.Route.FilterProduct.toFilterProductConfig() = BottomSheetConfig.FilterProduct(this.currentFilter, this.onAccept)

    // Configurations shown in the bottom sheet slot
    @Serializable

    private sealed interface BottomSheetConfig {
        // Opened from ExecutorSelection's choose-from-list action. onResult carries the captured
        // onExecutorSelected of the sheet it replaced.
        @Serializable

        data class ExecutorListSelection(
            val initialSelectedExecutorId: Long?,
            @Transient
            val onResult: (Long) -> Unit = {}
        ) : BottomSheetConfig

        // fromProduct is the only restorable field. It tells the dialog whether the delete started
        // from a product screen.
        @Serializable

        data class DeleteItem(
            val fromProduct: Boolean,
            @Transient
            val onDelete: () -> Unit = {},
            @Transient
            val onDismiss: () -> Unit = {}
        ) : BottomSheetConfig

        // The filter may be null, and the accepted filter may be null too.
        @Serializable

        data class FilterProduct(
            val filter: UiDetailedFilter?,
            @Transient val onAcceptFilter: (UiDetailedFilter?) -> Unit = {},
        ) : BottomSheetConfig

        // Both the id and the name may be null. The selection callback receives a nullable id; the
        // list picker passes a non-null one.
        @Serializable

        data class ExecutorSelection(
            val currentExecutorId: Long?,
            val currentExecutorName: String?,
            @Transient val onExecutorSelected: (Long?) -> Unit = {},
            @Transient val onDismiss: () -> Unit = {},
        ) : BottomSheetConfig

        // Only the texts are serialized; the click and dismiss callbacks fall back to no-ops after restore.
        @Serializable

        data class FinishTask(
            val title: String,
            val text: String,
            val positiveButtonText: String? = null,
            val negativeButtonText: String? = null,
            @Transient val onPositiveButtonClick: () -> Unit = {},
            @Transient val onNegativeButtonClick: () -> Unit = {},
            @Transient val onDismiss: () -> Unit = {},
        ) : BottomSheetConfig

        // Has no callbacks, so it restores fully from the PLU alone.
        @Serializable

        data class Movements(val plu: String) : BottomSheetConfig

        // config holds the sort mode the sheet opens with.
        @Serializable

        data class SortTask(
            val config: UiSortMode,
            @Transient val onAcceptSort: (UiSortMode) -> Unit = {},
        ) : BottomSheetConfig

        // title is optional and defaults to null; text and buttonText are required.
        @Serializable

        data class Warning(
            val text: String,
            val buttonText: String,
            val title: String? = null,
            @Transient val onButtonClick: () -> Unit = {},
            @Transient val onDismiss: () -> Unit = {},
        ) : BottomSheetConfig
    }

    // Only the data fields are serialized; callbacks fall back to no-ops after restore.
    @Serializable
    private sealed interface Config {
        /**
         * Every field is serializable, so a restored recount screen is rebuilt fully. Only
         * weightAddFlow comes from the root rather than the config.
         */
        @Serializable

        data class ProductRecount(
            val taskId: String,
            val localInventoryId: String,
            val productId: String,
            val hasDeletePermission: Boolean,
            val substatus: LocalInventoryTaskSubstatus,
            val originTypeLITask: OriginTypeLITask,
        ) : Config

        /**
         * The recount screen pushes a single-photo list with index 0; the task screen passes its
         * own list and index.
         */
        @Serializable

        data class PhotoViewer(
            val photos: List<String>,
            val photoIndex: Int,
        ) : Config

        // Callbacks are not serialized; a restored Scan gets no-op callbacks.
        @Serializable

        data class Scan(
            @Transient val onResult: (List<UiBarcode>) -> Unit = {},
            @Transient val onClose: () -> Unit = {},
        ) : Config

        /**
         * The initial stack entry. Its taskId is also reused for every ProductRecount config
         * pushed from the task screen.
         */
        @Serializable

        data class Task(
            val taskId: String,
        ) : Config
    }
}
