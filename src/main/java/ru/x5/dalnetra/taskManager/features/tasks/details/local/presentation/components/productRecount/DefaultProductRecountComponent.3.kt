/*
 * Runs a product recount screen that keeps the product being recounted in a state flow, turns user
 * intents into navigation or actions, and hosts an optional add-to-counted dialog in a child slot.
 * The dialog is built from the current product data when the slot is activated, and its add
 * callback hands the pack and unit counts to addToCounted. Hardware scan events reach a shared
 * handler, and for the remains variant the task info is fetched first. Dependencies are injected
 * lazily through Koin.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorHandler
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.useCase.TaskReassignUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.UpdateProductLocalQuantityUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.localDb.SubscribeToLocalInventoryProductUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.AddProductAndUpdateEmptyTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.DeleteCachedProductUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.DeleteProductLocalInventoryUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.FindLocalAndGkLiProductByBarcodeUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.LiTaskFetchAndReplaceUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.LocalInventoryFirstRecountUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.textComponent.ProductCountTextFieldComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.addToCountedDialog.AddToCountedComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.addToCountedDialog.DefaultAddToCountedComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.analytics.ProductRecountAnalytics
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiLocalInventoryTaskProduct

public class DefaultProductRecountComponent :
    DefaultBaseScreenComponent<ProductRecountComponent.Intent, ProductRecountComponent.State, ProductRecountComponent.Effect, ProductRecountComponent.Route>(),
    ProductRecountComponent {

    /*UseCases*/
    internal val subscribeToLocalInventoryProductUseCase: SubscribeToLocalInventoryProductUseCase by inject()
    private val updateProductLocalQuantityUseCase: UpdateProductLocalQuantityUseCase by inject()

    private val analytics: ProductRecountAnalytics by inject()

    /**
     * Holds the product being recounted; stays null until set, and the dialog arguments read from
     * it, so a dialog opened before that gets all-null fields.
     */
    internal val data = MutableStateFlow<UiLocalInventoryTaskProduct?>(null)
    internal val findLocalAndGkLiProductByBarcodeUseCase: FindLocalAndGkLiProductByBarcodeUseCase by inject()
    private val addProductAndUpdateEmptyTaskUseCase: AddProductAndUpdateEmptyTaskUseCase by inject()
    private val localInventoryFirstRecountUseCase: LocalInventoryFirstRecountUseCase by inject()
    private val liTaskFetchAndReplaceUseCase: LiTaskFetchAndReplaceUseCase by inject()
    private val deleteProductLocalInventoryUseCase: DeleteProductLocalInventoryUseCase by inject()
    private val deleteCachedProductUseCase: DeleteCachedProductUseCase by inject()
    private val taskReassignUseCase: TaskReassignUseCase by inject()
    private val taskManagerErrorHandler: TaskManagerErrorHandler by inject()

    /**
     * The configuration type is Unit, so the slot can show only one kind of dialog, and it is
     * either active or empty.
     */
    private val dialogNavigation = SlotNavigation<Unit>()

    /**
     * The key must stay unique among this component's child slots; handleBackButton set to true
     * makes a back press close the dialog before the screen handles it.
     */
    override val addToCountedDialog: Value<ChildSlot<*, AddToCountedComponent>> = childSlot(
        source = dialogNavigation,
        key = "AddToCountDialogSlot",
        handleBackButton = true,
        childFactory = { _, ctx -> createAddToCountedComponent(ctx) }
    )

    /**
     * The four fields are read from data when the child is created, so later changes to data do
     * not reach a dialog that is already open.
     */
    private fun createAddToCountedComponent(context: ComponentContext): DefaultAddToCountedComponent {
        val args = AddToCountedComponent.State(
            productUnitName = data.value?.productUnitName,
            packageSizeTextHint = data.value?.packageSizeTextHint,
            productUnit = data.value?.productUnit,
            defaultCountText = data.value?.defaultCountText
        )
        // Only the add callback does work; the other two callbacks both just close the slot.
        return DefaultAddToCountedComponent(
            context,
            args,
            { packCount, count -> dialogOnAdd(packCount, count) },
            { dialogNavigation.dismiss() },
            { dialogNavigation.dismiss() }
        )
    }

    /**
     * Product count and pack count use separate field instances, so their text is kept apart.
     */
    override val productCountTextFieldComponent: ProductCountTextFieldComponent = ProductCountTextFieldComponent()
    override val packCountTextFieldComponent: ProductCountTextFieldComponent = ProductCountTextFieldComponent()

    /**
     * The when is used as an expression, so every Intent subtype needs a branch here or the code
     * does not compile.
     */
    override fun handleIntent(intent: Intent): Unit = when (intent) {
        Intent.AddClick -> openAddToCountedDialog()
        Intent.BarScannerClick -> handleBarScannerClick()
        Intent.MovementHistoryClick -> routeToMovementHistory()
        Intent.DeleteClick -> handleDeleteItem()
        Intent.BackClick -> handleBackClick()
        Intent.OnImageClick -> {
            analytics.imageClicked()
            // With no image URL known, the photo viewer is still opened, with an empty string.
            route(Route.PhotoViewer(state.value.uiProductInfo?.imageUrl ?: ""))
        }

        Intent.KeyboardApplyClick -> handleKeyboardApplyClick()
    }

    /**
     * Goes through postIntent so that this back press takes the same path as a BackClick intent
     * from the UI.
     */
    private fun onInitBackClick() = postIntent(Intent.BackClick)

    /**
     * A manual local inventory scan goes straight to the shared scan handler, with no task fetch.
     */
    internal fun handleScanHardwareComponentOutcomingEventByManualLI(outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent) =
        handleScanHardwareComponentOutcomingEvent(outcomingEvent)

    internal fun handleScanHardwareComponentOutcomingEventByRemainsLI(outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent) {
        // Loading is shown while the task info for the route's task id and type is fetched.
        updateStateBy {
            copy(
                isLoading = true,
            )
        }
        launch {
            // When getTaskInfoById returns null, the scan event is dropped and never handled.
            getTaskInfoById(route.taskId, route.taskType.type)?.let {
                // The scan is handled in its own coroutine, started only after the fetch has
                // returned.
                launch {
                    handleScanHardwareComponentOutcomingEvent(outcomingEvent = outcomingEvent)
                }
            }
        }
    }

    /**
     * Applying from the keyboard just leaves the screen.
     */
    private fun handleKeyboardApplyClick() {
        routeBack()
    }

    private fun dialogOnAdd(
        packCount: Int?,
        count: Double?
    ) {
        addToCounted(
            packCount = packCount,
            count = count
        ) {
            // The lambda passed to addToCounted closes the dialog, and routeBack runs only after
            // the dismissal finishes.
            dialogNavigation.dismiss { routeBack() }
        }
    }
}
