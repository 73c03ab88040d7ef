/*
 * Hosts navigation for a local inventory task. It keeps a stack of screen configurations and a
 * separate slot that holds at most one bottom sheet. Child components report routes through
 * callbacks, and the root turns each route into a push, pop or bring-to-front on the stack, or an
 * activate or dismiss on the slot. One weightAddFlow is created here and passed to every product
 * recount component it builds, so those screens share that state. Private extension functions copy
 * the fields and callbacks from a child's route into the matching bottom sheet configuration.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.bringToFront
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.pushNew
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.Serializable
import org.koin.core.component.KoinComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.DefaultPhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.root.DefaultTaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.LocalInventoryTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.DefaultProductRecountComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.OnceAddedData
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.ProductRecountComponent

/**
 * goToAuth is exposed through the interface override, while goToTasks and onScannerDismiss are
 * held as private callbacks supplied by the parent.
 */
class DefaultLocalInventoryRootComponent(
    componentContext: ComponentContext,
    final override val goToAuth: () -> Unit,
    private val goToTasks: () -> Unit,
    private val onScannerDismiss: () -> Unit,
) : DefaultTaskRootComponent(), KoinComponent, LocalInventoryTaskRootComponent {

    /**
     * Screen stack, changed by pushNew, pop and bringToFront in response to child routes.
     */
    private val navigation: StackNavigation<Config> = StackNavigation()

    /**
     * Bottom sheet slot: activate replaces whatever sheet is shown, and dismiss empties the slot.
     */
    private val bottomSheetNavigation: SlotNavigation<BottomSheetConfig> = SlotNavigation()

    /**
     * Starts with quantity 0.0, dtAdd 0.0 and no ids. Because this one instance is handed to each
     * recount screen, a screen created later receives the latest value left by an earlier one.
     */
    val weightAddFlow: MutableStateFlow<OnceAddedData> = MutableStateFlow(OnceAddedData(quantity = 0.0, dtAdd = 0.0, ids = listOf()))


    /**
     * Builds a fresh list of five formats on each call.
     */
    private fun availableBarcodeFormats(): List<UiBarcodeFormat> {
        return listOf(UiBarcodeFormat.EAN_8, UiBarcodeFormat.EAN_13, UiBarcodeFormat.DATA_MATRIX, UiBarcodeFormat.CODE_128, UiBarcodeFormat.QR_CODE)
    }

    /**
     * Opens the viewer at config.photoIndex within config.photos, and forwards the viewer's Back
     * route to onBackClicked.
     */
    private fun createPhotoViewerComponent( config: Config.PhotoViewer, componentContext: ComponentContext ): PhotoViewerComponent {
        return DefaultPhotoViewerComponent(componentContext = componentContext,photos = config.photos,initialIndex = config.photoIndex, goToRoutes = { route ->
            when (route) {
                PhotoViewerComponent.Route.Back -> onBackClicked()
            }
        })
    }

    /**
     * Only productId, hasDeletePermission, substatus and originTypeLITask change when switching
     * products. taskId and localInventoryId always come from the current config, so a switch stays
     * inside the same task and inventory.
     */
    private fun createProductRecountComponent( config: Config.ProductRecount, componentContext: ComponentContext): ProductRecountComponent {
            val productId = config.productId
            val taskId = config.taskId
            val localInventoryId = config.localInventoryId
            val hasDeletePermission = config.hasDeletePermission
            val originTypeLITask = config.originTypeLITask
            val substatus = config.substatus

            // Captures the shared flow so each recount component receives the same instance.
            val weightAddFlow = this.weightAddFlow
        return DefaultProductRecountComponent(
            componentContext = componentContext,
            goToRoutes = { route ->
                when (route) {
                    is ProductRecountComponent.Route.Back -> navigation.pop()
                    is ProductRecountComponent.Route.BarScanner -> navigation.pushNew(Config.Scan(route.onResult))
                    is ProductRecountComponent.Route.MovementHistory -> bottomSheetNavigation.activate(BottomSheetConfig.Movements(route.plu))
                    is ProductRecountComponent.Route.ProductRecount -> {
                        // Close any open bottom sheet before switching to the other product
                        bottomSheetNavigation.dismiss()
                        // bringToFront moves an equal configuration to the top instead of stacking
                        // a duplicate, so it relies on configuration equality. For example, going
                        // from product A to B and back to A reuses A's entry.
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
     * Named title and text are followed by positional arguments. These work only while they keep
     * the constructor's parameter order: button texts, then the positive, negative and dismiss
     * callbacks.
     */
    private fun LocalInventoryTaskComponent.Route.FinishTaskBottomSheet.toFinishTaskConfig()=
        BottomSheetConfig.FinishTask(title = this.title, text = this.text,
            this.positiveButtonText, this.negativeButtonText,
            this.onPositiveButtonClick, this.onNegativeButtonClick, this.onDismiss)

    /**
     * Passes the current executor id and name for preselection, along with the selection and
     * dismiss callbacks.
     */
    private fun LocalInventoryTaskComponent.Route.ExecutorSelectionBottomSheet.toExecutorSelection() = BottomSheetConfig.ExecutorSelection(
        this.currentExecutorId,
        this.currentExecutorName,
        this.onExecutorSelected,
        this.onDismiss
    )
    /**
     * Two route types, one from the task screen and one from the recount screen, map to the same
     * Warning and DeleteItem configurations, so both screens show identical sheets for these
     * cases.
     */
    private fun LocalInventoryTaskComponent.Route.Warning.toWarningConfig() = BottomSheetConfig.Warning(text = this.text, buttonText = this.buttonText, title = this.title, onButtonClick = this.onButtonClick, onDismiss = this.onDismiss)
    private fun LocalInventoryTaskComponent.Route.DeleteItemDialog.toDeleteItemConfig() = BottomSheetConfig.DeleteItem(fromProduct = this.fromProduct, onDelete = this.onDelete, onDismiss = this.onDismiss)
    private fun ProductRecountComponent.Route.DeleteItemDialog.toDeleteItemConfig() = BottomSheetConfig.DeleteItem(fromProduct = this.fromProduct, onDelete = this.onDelete, onDismiss = this.onDismiss)
    private fun ProductRecountComponent.Route.Warning.toWarningConfig() = BottomSheetConfig.Warning(text = this.text, buttonText = this.buttonText, title = this.title, onButtonClick = this.onButtonClick, onDismiss = this.onDismiss)

    /**
     * Carries the current sort mode and the callback that applies the chosen mode.
     */
    private fun LocalInventoryTaskComponent.Route.SortTask.toSortConfig() = BottomSheetConfig.SortTask(this.sortMode, this.onAccept)

    /**
     * Carries the active filter and the callback that applies the new one.
     */
    private fun LocalInventoryTaskComponent.Route.FilterProduct.toFilterProductConfig() = BottomSheetConfig.FilterProduct(this.currentFilter, this.onAccept)


    // Configurations shown in the bottom sheet slot
    @Serializable
    sealed interface BottomSheetConfig

}
