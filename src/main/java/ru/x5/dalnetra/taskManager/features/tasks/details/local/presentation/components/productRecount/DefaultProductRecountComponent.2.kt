/*
 * Drives the product recount screen as a Decompose component. It builds on a base screen component
 * typed by intent, state, effect and route, takes its use cases and services from Koin, and owns
 * two count text-field children, a scan-hardware child and a slot for the add-to-counted dialog.
 * Private mutable flows hold the loaded product, local item and pack counts and the initial
 * counts. On creation it registers a back handler, runs a first-start step once, and re-runs
 * product observation each time the lifecycle reaches RESUMED, stopping it when the component
 * leaves that state.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSubstatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.OriginTypeLITask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.localDb.LoadFromCacheLocalInventoryTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.textComponent.DefaultProductCountTextFieldComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.textComponent.ProductCountTextFieldComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.addToCountedDialog.AddToCountedComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiLocalInventoryTaskProduct
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DefaultProductRecountComponent(
    componentContext: ComponentContext,
    onRoute: (ProductRecountComponent.Route) -> Unit,
    val taskId: String,
    private val localInventoryId: String,
    val productId: String,
    private val hasDeletePermission: Boolean,
    private val substatus: LocalInventoryTaskSubstatus,
    val originTypeLITask: OriginTypeLITask,
    private val weightAddFlow: MutableStateFlow<OnceAddedData>,
) : ProductRecountComponent, DefaultBaseScreenComponent<ProductRecountComponent.Intent, ProductRecountComponent.State, ProductRecountComponent.Effect, ProductRecountComponent.Route>(
    componentContext = componentContext,
    initialState = ProductRecountComponent.State(),
    onRoute = onRoute
) {
    /**
     * Each by inject delegate resolves from Koin lazily on first access, so none of these
     * dependencies is looked up while the component is being constructed.
     */
    private val loadFromCacheLocalInventoryTaskUseCase by inject<LoadFromCacheLocalInventoryTaskUseCase>()
    private val hasPermissionUseCase by inject<HasPermissionUseCase>()
    private val userInfoStorage by inject<UserInfoStorage>()
    private val subscribeToLocalInventoryProductUseCase by inject<SubscribeToLocalInventoryProductUseCase>()
    private val updateProductLocalQuantityUseCase by inject<UpdateProductLocalQuantityUseCase>()
    private val analytics by inject<Analytics>()
    /**
     * Item and pack count updates have separate references, so work on one count is tracked apart
     * from work on the other.
     */
    private val updateItemCountJob: JobReference<Job> = jobReference()
    private val updatePackCountJob: JobReference<Job> = jobReference()
    /**
     * Both start null until a local value is set; packs are whole numbers while item counts are
     * Double and may be fractional.
     */
    private val optimisticPackCount = MutableStateFlow<Int?>(null)
    private val optimisticCount = MutableStateFlow<Double?>(null)
    /**
     * Stays null until product data has been loaded.
     */
    private val data = MutableStateFlow<UiLocalInventoryTaskProduct?>(null)
    private val job: JobReference<Job> = jobReference()
    private val findLocalAndGkLiProductByBarcodeUseCase by inject<FindLocalAndGkLiProductByBarcodeUseCase>()
    private val addProductAndUpdateEmptyTaskUseCase by inject<AddProductAndUpdateEmptyTaskUseCase>()
    private val localInventoryFirstRecountUseCase by inject<LocalInventoryFirstRecountUseCase>()
    private val liTaskFetchAndReplaceUseCase by inject<LiTaskFetchAndReplaceUseCase>()
    private val deleteProductLocalInventoryUseCase by inject<DeleteProductLocalInventoryUseCase>()
    private val deleteCachedProductUseCase by inject<DeleteCachedProductUseCase>()
    private val taskReassignUseCase by inject<TaskReassignUseCase>()
    private val updateTaskScreenFromDbFlow = MutableStateFlow<Boolean>(false)
    private val initialCountsFlow = MutableStateFlow<InitialCounts?>(null)
    /**
     * Resolved from the component's own Koin scope, not the global container that the other inject
     * delegates use.
     */
    private val taskManagerErrorHandler by getScope().inject<TaskManagerErrorHandler>()

    /**
     * Deletion needs all three conditions at once: a user with delete permission on an
     * EMPTY-origin task in COUNT substatus can delete, but the same user on a task with any other
     * origin or substatus cannot.
     */
    private val canDelete = hasDeletePermission && originTypeLITask == OriginTypeLITask.EMPTY &&
            substatus == LocalInventoryTaskSubstatus.COUNT

    private val dialogNavigation = SlotNavigation<Unit>()
    /**
     * With serializer = null the slot is not kept in saved state, so an open dialog is not
     * restored after recreation; handleBackButton = false leaves back presses to the handler
     * registered in init instead of closing the dialog.
     */
    private val addToCountedDialog: Value<ChildSlot<*, AddToCountedComponent>> = childSlot(
        source = dialogNavigation,
        serializer = null,
        key = "ADD_TO_COUNTED_DIALOG",
        handleBackButton = false,
        childFactory = ::createAddToCountedDialog
    )

    /**
     * Child context keys must be unique within one parent, which is why the item and pack fields
     * use different keys; Decompose rejects a duplicate key.
     */
    private val productCountTextFieldComponent: ProductCountTextFieldComponent =
        DefaultProductCountTextFieldComponent(childContext("PRODUCT_COUNT_KEY"))
    private val packCountTextFieldComponent: ProductCountTextFieldComponent =
        DefaultProductCountTextFieldComponent(childContext("PACK_COUNT_KEY"))

    val scanHardwareComponent = DefaultScanHardwareComponent(childContext("scanHardware"))

    init {
        registerBackHandler { handleBackPress() }

        // isOneTime = true runs onFirstStart on the first start only, not again after a stop and
        // restart.
        doOnStart(isOneTime = true) { onFirstStart() }

        // repeatOnLifecycle starts observeProductState each time the component is resumed and
        // cancels it when it leaves RESUMED, so observation runs only while the screen is in the
        // foreground.
        launch { repeatOnLifecycle(Lifecycle.State.RESUMED) { observeProductState() } }
    }

    /**
     * A one-shot signal: code awaiting it suspends until it is completed, and any completion after
     * the first has no effect.
     */
    private val dataCollectedDeferred = CompletableDeferred<Unit>()

}
