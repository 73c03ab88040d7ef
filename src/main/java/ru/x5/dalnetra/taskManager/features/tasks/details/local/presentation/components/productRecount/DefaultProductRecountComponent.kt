/*
 * Drives the recount screen of one product in a local inventory task. On the first start it loads
 * the product once, seeds the optimistic unit and pack counts from it, and recombines those counts
 * into data, which feeds the text fields and the state. Edits from the two text fields update the
 * optimistic counts and, unless the cached task has no substatus, save them to the local database.
 * Hardware and camera scans either add a product to an empty-origin task or look a product up; a
 * barcode weight is added here or handed to another product's screen through weightAddFlow.
 * Failures are resolved into warning routes, a reassign dialog or error snackbars.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.features_tasks_details_local_inventory__default_error_text
import evmebex.features.tasks.details.local.presentation.generated.resources.features_tasks_details_local_inventory__default_error_title
import evmebex.features.tasks.details.local.presentation.generated.resources.features_tasks_details_local_inventory__unknown_error_text
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__dialog_title_ok
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__reassign
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__to_complete_this_task_reassign_it
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_cancellation
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_close
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_position_not_found
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_scan_another_product
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDateTime
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.aura.common.network.gk.error.legacyGkErrorHandler
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorHandler
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerResolvedError
import ru.x5.dalnetra.taskManager.features.errorHandler.mapper.asException
import ru.x5.dalnetra.taskManager.features.errorHandler.model.AuraTasksException
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.useCase.TaskReassignUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.UpdateProductLocalQuantityUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LiProductQuantityChanges
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSubstatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.OriginTypeLITask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.localDb.LoadFromCacheLocalInventoryTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.localDb.SubscribeToLocalInventoryProductUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.AddProductAndUpdateEmptyTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.BarcodeSearchException
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.DeleteCachedProductUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.DeleteProductLocalInventoryUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.FindLocalAndGkLiProductByBarcodeUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.LiTaskFetchAndReplaceUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.LocalInventoryFirstRecountUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.format.LI_COUNT_ROUND_FACTOR
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.textComponent.DefaultProductCountTextFieldComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.textComponent.ProductCountTextFieldComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.ProductRecountComponent.Intent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.ProductRecountComponent.Route
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.addToCountedDialog.AddToCountedComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.addToCountedDialog.DefaultAddToCountedComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.analytics.ProductRecountAnalytics
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.model.mapper.toUiProductInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiLocalInventoryTaskProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.toUiLocalInventoryTaskProduct
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.error.toLocalInventoryTransactionError
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.model.PollResult
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.usecase.PollStatusFailureException
import kotlin.math.round
import kotlin.uuid.Uuid

/**
 * weightAddFlow is written by findProduct before it routes to another product's recount, and read
 * by observeWeightAddedFlow, which consumes only entries whose productId matches this screen.
 */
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
    private val loadFromCacheLocalInventoryTaskUseCase by inject<LoadFromCacheLocalInventoryTaskUseCase>()

    private val hasPermissionUseCase by inject<HasPermissionUseCase>()

    private val userInfoStorage by inject<UserInfoStorage>()

    private val subscribeToLocalInventoryProductUseCase: SubscribeToLocalInventoryProductUseCase by inject()

    private val updateProductLocalQuantityUseCase by inject<UpdateProductLocalQuantityUseCase>()

    private val analytics: ProductRecountAnalytics by inject()

    /**
     * The unit-only save in onlySaveToDbUnits is launched through exchange on this reference; the
     * combined units-and-packs save does not use it.
     */
    private val updateItemCountJob: JobReference<Job> = jobReference()

    /**
     * The pack-only save in onlySaveToDbPacks goes through this reference in the same way.
     */
    private val updatePackCountJob: JobReference<Job> = jobReference()

    // Значения, отображаемые на UI до сохранения в БД.
    private val optimisticPackCount = MutableStateFlow<Int?>(null)

    /**
     * Unit count shown before saving; it stays null until subscribeToData seeds it from the stored
     * product.
     */
    private val optimisticCount = MutableStateFlow<Double?>(null)

    // ───── Internal data for updates ─────
    private val data = MutableStateFlow<UiLocalInventoryTaskProduct?>(null)

    private val findLocalAndGkLiProductByBarcodeUseCase: FindLocalAndGkLiProductByBarcodeUseCase by inject()

    private val addProductAndUpdateEmptyTaskUseCase by inject<AddProductAndUpdateEmptyTaskUseCase>()

    private val localInventoryFirstRecountUseCase by inject<LocalInventoryFirstRecountUseCase>()

    private val liTaskFetchAndReplaceUseCase by inject<LiTaskFetchAndReplaceUseCase>()

    private val deleteProductLocalInventoryUseCase by inject<DeleteProductLocalInventoryUseCase>()

    private val deleteCachedProductUseCase by inject<DeleteCachedProductUseCase>()

    private val taskReassignUseCase by inject<TaskReassignUseCase>()

    private val updateTaskScreenFromDbFlow = MutableStateFlow<Boolean>(false)

    /**
     * Counts captured when the product is first read; while this is null, checkForChanges reports
     * no changes.
     */
    private val initialCountsFlow = MutableStateFlow<InitialCounts?>(null)

    private val taskManagerErrorHandler: TaskManagerErrorHandler by scope.inject()

    /**
     * Fixed at construction: deletion is offered only with the permission, an EMPTY origin and the
     * COUNT substatus. The same value is passed on to every product recount route opened from
     * here.
     */
    private val canDelete = hasDeletePermission && originTypeLITask == OriginTypeLITask.EMPTY &&
            substatus == LocalInventoryTaskSubstatus.COUNT

    /**
     * The slot configuration is Unit, so at most one add-to-counted dialog exists at a time.
     */
    private val dialogNavigation: SlotNavigation<Unit> = SlotNavigation()

    /**
     * With a null serializer the dialog slot is not saved for state restoration. Because
     * handleBackButton is false, the back press reaches the callback registered in init rather
     * than closing the dialog.
     */
    override val addToCountedDialog: Value<ChildSlot<*, AddToCountedComponent>> = childSlot(
        source = dialogNavigation,
        serializer = null,
        key = "ADD_TO_COUNTED_DIALOG",
        handleBackButton = false,
        childFactory = { _, context -> createAddToCountedComponent(context) }
    )

    override val productCountTextFieldComponent: ProductCountTextFieldComponent =
        DefaultProductCountTextFieldComponent(childContext("PRODUCT_COUNT_KEY"))

    override val packCountTextFieldComponent: ProductCountTextFieldComponent =
        DefaultProductCountTextFieldComponent(childContext("PACK_COUNT_KEY"))

    /**
     * Its outcoming events are collected in init only while the lifecycle is at least RESUMED.
     */
    private val scanHardwareComponent = DefaultScanHardwareComponent(childContext("scanHardware"))

    /**
     * Completed by the first product data, so weights wait for the product to be known.
     */
    private val dataCollectedDeferred = CompletableDeferred<Unit>()

    init {
        // Back presses become a BackClick intent, which saves nothing and routes back carrying any
        // pending changes.
        backHandler.register(BackCallback { postIntent(Intent.BackClick) })

        // The one-time flag means this runs on the first start only, not again after a stop and
        // restart.
        doOnStart(isOneTime = true) {
            launch {
                // isFirstCount is true only when the cached task's substatus is NULL_STATUS; it is
                // false when the task is not cached.
                val isFirstCount = retrieveIfFirstCount()
                updateStateBy { it.copy(isFirstCount = isFirstCount) }
            }
            // subscribeToData fills data; the collector launched next has nothing to process until
            // data becomes non-null.
            launch { subscribeToData() }
            launch { collectProductData() }
            // Weight handling waits on dataCollectedDeferred, so it cannot run before the first
            // product emission.
            observeWeightAddedFlow()
            subscribeToProductCount()
            subscribeToPackCount()
        }

        launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Collection stops when the screen leaves RESUMED and restarts on resume, so scans
                // arriving while paused are not handled here.
                scanHardwareComponent.outcomingEvents.collect { handleScanOutcomingEvent(it) }
            }
        }
    }

    /**
     * Builds the dialog from data as it is when the dialog opens; every field is null if the
     * product has not loaded yet. The add callback goes through dialogOnAdd, and both other
     * callbacks just dismiss the slot.
     */
    private fun createAddToCountedComponent(context: ComponentContext): AddToCountedComponent {
        val args = AddToCountedComponent.State(
            countUnitName = data.value?.productUnitName,
            packSize = data.value?.packageSizeTextHint,
            productUnit = data.value?.productUnit,
            defaultCountText = data.value?.defaultCountText
        )
        return DefaultAddToCountedComponent(
            context,
            args,
            { packCount, count -> dialogOnAdd(packCount, count) },
            { dialogNavigation.dismiss() },
            { dialogNavigation.dismiss() }
        )
    }

    override fun handleIntent(intent: Intent): Unit = when (intent) {
        Intent.AddClick -> openAddToCountedDialog()
        Intent.BarScannerClick -> handleBarScannerClick()
        Intent.MovementHistoryClick -> routeToMovementHistory()
        Intent.DeleteClick -> handleDeleteItem()
        Intent.BackClick -> handleBackClick()
        Intent.OnImageClick -> {
            analytics.imageClicked()
            // A missing image URL is routed as an empty string.
            route(Route.PhotoViewer(state.value.uiProductInfo?.imageUrl ?: ""))
        }

        // Applying from the keyboard behaves like back: it routes back with the pending changes.
        Intent.KeyboardApplyClick -> handleKeyboardApplyClick()
    }

    /**
     * Reads the product once for its initial counts, then merges the optimistic counts into it for
     * every update of the screen.
     */
    private suspend fun subscribeToData() {
        // If the subscription ends without emitting, or its first value is null, the method
        // returns: data stays null, dataCollectedDeferred never completes and queued weights are
        // never applied.
        val initialProduct = subscribeToLocalInventoryProductUseCase(productId)
            .firstOrNull()
            ?: return
        val initialCounts = InitialCounts(
            initialProduct.countedQuantityUnits,
            initialProduct.countedQuantityPacks
        )
        // The same counts go to the flow and the state: checkForChanges reads the flow, while
        // ifNewSaveDataAndActivateLiOnScreenLeave reads the state.
        initialCountsFlow.update { initialCounts }
        updateStateBy { it.copy(initialCounts = initialCounts) }
        // The optimistic values are seeded before combine starts, so the first merged product
        // shows the stored counts.
        optimisticCount.value = initialProduct.countedQuantityUnits
        optimisticPackCount.value = initialProduct.countedQuantityPacks
        // Only the two counts change after this point; every other field stays as it was in the
        // single initial read. Each edit of either count yields a new data value.
        combine(optimisticCount, optimisticPackCount) { units, packs ->
            initialProduct.copy(
                countedQuantityUnits = units,
                countedQuantityPacks = packs
            )
        }.collectLatest { mergedProduct ->
            data.value = mergedProduct.toUiLocalInventoryTaskProduct()
        }
    }

    /**
     * Same pipeline as the file-level collectProductData extension, but writing this class's state
     * fields such as canDelete, packSizeTextHint and addAvailable.
     */
    private suspend fun collectProductData() {
        data
            .filterNotNull()
            .collectLatest { uiLocalInventoryTaskProduct ->
                val isFirstLoad = dataCollectedDeferred.isActive.also {
                    dataCollectedDeferred.complete(Unit)
                }
                val uiProductInfo = uiLocalInventoryTaskProduct.toUiProductInfo()
                val showPackageCounter = uiLocalInventoryTaskProduct.quantityPerPackage != null
                val hasShowFullProductInfoPermission =
                    hasPermissionUseCase("AURA:LOC_INV:COUNT:SHOW_FULL_PRODUCT_INFO")
                // The fields are re-initialised with the merged counts on every emission,
                // including emissions caused by the user's own edits.
                productCountTextFieldComponent.sendIncomingEvent(
                    ProductCountTextFieldComponent.IncomingEvent.Init(
                        uiLocalInventoryTaskProduct.countedQuantityUnits,
                        uiLocalInventoryTaskProduct.productUnit
                    )
                )
                packCountTextFieldComponent.sendIncomingEvent(
                    ProductCountTextFieldComponent.IncomingEvent.Init(
                        uiLocalInventoryTaskProduct.countedQuantityPacks?.toDouble(),
                        ProductUnit.UP
                    )
                )
                // Called after the deferred has completed, so observeWeightAddedFlow may already
                // be consuming a pending weight.
                ifWasCountedAndDoesntHaveWeight(uiLocalInventoryTaskProduct, isFirstLoad)
                // addAvailable is true only for an accounted quantity strictly above zero.
                updateStateBy {
                    it.copy(
                        hasShowFullProductInfoPermission = hasShowFullProductInfoPermission,
                        canDelete = canDelete,
                        uiLocalInventoryTaskProduct = uiLocalInventoryTaskProduct,
                        uiProductInfo = uiProductInfo,
                        packSizeTextHint = uiLocalInventoryTaskProduct.packageSizeTextHint,
                        addAvailable = uiLocalInventoryTaskProduct.accountedQuantity != null && uiLocalInventoryTaskProduct.accountedQuantity > 0.0,
                        showPackageCounter = showPackageCounter,
                        originTypeLITask = originTypeLITask,
                    )
                }
            }
    }

    /**
     * A hardware scan on a task without an origin adds the scanned product; on other tasks it saves
     * the pending count first and then looks the product up. Reader start and stop are ignored.
     */
    private suspend fun handleScanOutcomingEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        when (event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                // Any visible snackbar, such as an earlier scan-another-product message, is
                // cleared before the new scan is handled.
                hideSnackbar()
                // The origin type is read from the current state on every scan.
                if (state.value.originTypeLITask == OriginTypeLITask.EMPTY) addProductToTask(event.barcode.value)
                // Scans are ignored while the full screen loader is shown; if the save fails the barcode is dropped.
                else if (!state.value.fullScreenLoader && ifNewSaveDataAndActivateLiOnScreenLeave()) {
                    // Only the barcode value goes to the search; the mapped format travels in the
                    // UiBarcode.
                    findProduct(UiBarcode(event.barcode.value, event.barcode.format.mapUiBarcodeFormat()))
                }
            }
            is ScanHardwareComponentEvents.OutcomingEvent.Error -> errorHandler(event.exception).showErrorDialog()
            ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted -> {}
            ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> {}
        }
    }

    /**
     * Leaves the screen the same way as back, carrying pending changes in the route.
     */
    private fun handleKeyboardApplyClick() {
        routeBack()
    }

    /**
     * Adds the dialog's amounts on top of the current optimistic counts. The dialog closes and the
     * screen routes back only when onComplete runs: right away when isFirstCount is set, otherwise
     * after a successful save. If both amounts are null, nothing is updated and the dialog stays
     * open.
     */
    private fun dialogOnAdd(
        packCount: Int?,
        count: Double?
    ) {
        addToCounted(
            packCount = packCount,
            count = count
        ) {
            dialogNavigation.dismiss { routeBack() }
        }
    }

    private fun observeWeightAddedFlow() {
        // A StateFlow replays its current value, so a weight published before this screen existed
        // is seen once collection starts.
        weightAddFlow
            .onStart {
                // Waiting here ensures the weight is added to optimistic counts that were already
                // seeded from the stored product.
                dataCollectedDeferred.await()
            }
            .onEach { data ->
                if (!data.added && data.productId == productId) {
                    // Marking the entry as added before adding prevents the re-emission caused by
                    // this update, or a later restart of collection, from adding the same weight
                    // twice.
                    weightAddFlow.update { data.copy(added = true) }
                    // With a null weight, addToCounted changes nothing, onAdded never runs and no
                    // WeightAdded effect is posted.
                    addWeightToCounted(data.weight) {
                        data.weight?.let {
                            onWeightAdded(it)
                        }
                    }
                }
            }
            .catch { handleErrors(it) }
            .launchIn(this)
    }

    private fun addWeightToCounted(
        weight: Double?,
        onAdded: () -> Unit
    ) {
        // если первый пересчет, не нужно ждать обновления данных
        if (state.value.isFirstCount) {
            // No database save happens in this branch, so onAdded is called directly after the
            // optimistic update.
            addToCounted(packCount = null, count = weight)
            onAdded()
        } else {
            // Here onAdded runs only after the unit save succeeds; a failed save shows an error
            // and posts no WeightAdded effect.
            addToCounted(packCount = null, count = weight, onComplete = onAdded)
        }
    }

    /**
     * Stores the weight in the state and emits a one-shot effect for the UI.
     */
    private fun onWeightAdded(weight: Double) {
        updateStateBy { it.copy(lastAddedWeight = weight) }
        postEffect(ProductRecountComponent.Effect.WeightAdded(weight))
    }

    /**
     * A task missing from the cache yields null, and that compares unequal to NULL_STATUS, so the
     * result is false.
     */
    private suspend fun retrieveIfFirstCount(): Boolean {
        return loadFromCacheLocalInventoryTaskUseCase.invoke(taskId)?.substatus == LocalInventoryTaskSubstatus.NULL_STATUS
    }

    private fun subscribeToProductCount() {
        // ValueChange updates and possibly saves the units, ApplyClick leaves the screen, and the
        // plus/minus clicks are only reported to analytics.
        productCountTextFieldComponent.outcomingEvents.onEach { event ->
            when (event) {
                is ProductCountTextFieldComponent.OutcomingEvent.ValueChange -> {
                    newUpdateProductCount(event.value)
                }

                ProductCountTextFieldComponent.OutcomingEvent.ApplyClick -> {
                    postIntent(ProductRecountComponent.Intent.KeyboardApplyClick)
                }

                is ProductCountTextFieldComponent.OutcomingEvent.DecrementClick -> {
                    analytics.minusClicked(event.productUnit)
                }
                is ProductCountTextFieldComponent.OutcomingEvent.IncrementClick -> {
                    analytics.plusClicked(event.productUnit)
                }
            }
        }.launchIn(this)
    }

    private fun subscribeToPackCount() {
        packCountTextFieldComponent.outcomingEvents.onEach { event ->
            when (event) {
                is ProductCountTextFieldComponent.OutcomingEvent.ValueChange -> {
                    // The field value is a Double, and toInt truncates it: 2.7 becomes 2 packs,
                    // while null stays null.
                    newUpdatePackCount(event.value?.toInt())
                }

                ProductCountTextFieldComponent.OutcomingEvent.ApplyClick -> {
                    postIntent(ProductRecountComponent.Intent.KeyboardApplyClick)
                }
                is ProductCountTextFieldComponent.OutcomingEvent.DecrementClick -> {
                    analytics.minusClicked(event.productUnit)
                }
                is ProductCountTextFieldComponent.OutcomingEvent.IncrementClick -> {
                    analytics.plusClicked(event.productUnit)
                }
            }
        }.launchIn(this)
    }

    /**
     * The optimistic count keeps the exact value, including null, but a null is saved to the
     * database as 0.0. When isFirstCount is set, nothing is saved and onComplete runs at once.
     */
    private fun newUpdateProductCount(
        newCount: Double?,
        onComplete: () -> Unit = {}
    ) {
        val isFirstCount = state.value.isFirstCount
        optimisticCount.update { newCount }
        if (!isFirstCount) {
            onlySaveToDbUnits(newCount ?: 0.0, onComplete)
        } else {
            onComplete.invoke()
        }
    }

    /**
     * Обновляет количество товара и упаковок локально, а затем сохраняет их в базу данных.
     *
     *
     * Обновляет StateFlow-переменные [optimisticCount] и [optimisticPackCount] и сохраняет
     * в локальную БД только в том случае, если это не первый пересчёт
     *
     * @param newCount Новое количество единичного товара. Может быть `null`, если значение отсутствует.
     * @param newPacks Новое количество упаковок. Может быть `null`, если значение отсутствует.
     * @param onComplete Функция обратного вызова, которая вызывается после завершения обновления.
     */
    private fun updateProductCountAndPacks(newCount: Double?, newPacks: Int?, onComplete: () -> Unit = {}) {
        val isFirstCount = state.value.isFirstCount
        optimisticCount.update { newCount }
        optimisticPackCount.update { newPacks }
        if (isFirstCount.not()) {
            // Nulls are saved as 0.0 units and 0 packs, while the optimistic values keep the
            // nulls.
            onlySaveToDbUnitsAndPacks(newCount ?: 0.0, newPacks ?: 0, onComplete)
        } else {
            onComplete()
        }
    }

    /**
     * Обновляет количество упаковок товара локально, а затем сохраняет в базу данных.
     *
     * Обновляет StateFlow-переменную [optimisticPackCount] и сохраняет в локальную БД
     * только в том случае, если это второй пересчёт
     *
     * @param newPacks Новое количество упаковок. Может быть `null`, если значение отсутствует.
     * @param onComplete Функция обратного вызова, которая вызывается после завершения обновления.
     */
    private fun newUpdatePackCount(newPacks: Int?, onComplete: () -> Unit = {}) {
        val isFirstCount = state.value.isFirstCount
        optimisticPackCount.update { newPacks }
        if (isFirstCount.not()) {
            onlySaveToDbPacks(newPacks ?: 0, onComplete)
        } else {
            onComplete()
        }
    }

    /**
     * Выполняет сохранение пересчитанных данных только если у задачи нет подстатуса
     * и количество товара изменилось.
     * Возвращает `false`, если задача не найдена в кеше или произошла ошибка.
     */
    private suspend fun ifNewSaveDataAndActivateLiOnScreenLeave(): Boolean {
        // The early return false inside the lambda leaves the whole function, so a task missing
        // from the cache yields false without any error being shown.
        return runCatching {
            val taskDbModel = loadFromCacheLocalInventoryTaskUseCase(taskId)
                ?: return false
            // Reads the initial counts from the state, not from initialCountsFlow; both are set
            // together in subscribeToData.
            val initialCounts = state.value.initialCounts
            // When there are no changes, or the task already has a substatus, nothing is sent and
            // the result is still true.
            if (hasChanges(initialCounts) && taskDbModel.substatus == LocalInventoryTaskSubstatus.NULL_STATUS) {
                updateStateBy { it.copy(fullScreenLoader = true) }
                val inventoryId = taskDbModel.inventoryId
                val liProductQuantityChanges = LiProductQuantityChanges(
                    productId = productId,
                    countedQuantityUnits = optimisticCount.value,
                    updatedInClientAt = LocalDateTime.now(),
                    countedQuantityPacks = optimisticPackCount.value
                )
                // Sends the optimistic counts, not the database values, to the first recount use
                // case.
                localInventoryFirstRecountUseCase(taskId, liProductQuantityChanges, inventoryId)
                // Refetches the task so the local copy reflects the first recount.
                liTaskFetchAndReplaceUseCase(taskId, true)
                updateTaskScreenFromDbFlow.update {
                    true
                }
                // Only the success path clears the loader here; on failure, handleErrors clears
                // it.
                updateStateBy { it.copy(fullScreenLoader = false) }
            }
        }.onFailure {
            Logger.e("", it)
            // ensureActive throws only if this coroutine is itself cancelled. A
            // CancellationException from elsewhere continues to handleErrors, and the result is
            // false.
            if (it is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            handleErrors(it)
        }.isSuccess
    }

    private fun handleBarScannerClick() {
        launch {
            // Pending first-count changes are sent before the camera scanner opens; if sending
            // fails, the scanner is not opened.
            val firstCountSuccess = ifNewSaveDataAndActivateLiOnScreenLeave()
            // The origin type is captured now and used later when the scanner returns barcodes;
            // only the first barcode is handled.
            val originType = state.value.originTypeLITask
            if (firstCountSuccess) {
                route(
                    Route.BarScanner { barcodes ->
                        when (originType) {
                            OriginTypeLITask.EMPTY -> addProductToTask(barcodes.first().value)
                            else -> findProduct(barcodes.first())
                        }
                    }
                )
            }
        }
    }

    private fun handleBackClick() {
        routeBack()
    }

    private fun routeBack() {
        // Routing runs in a coroutine; a failure is only logged, and the screen stays open.
        launch {
            runCatching {
                val liProductQuantityChanges = getLiProductQuantityChanges()
                route(Route.Back(productId, liProductQuantityChanges))
            }.onFailure {
                Logger.e(it) { "" }
                if (it is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
            }
        }
    }

    /**
     * Returns null when the counts are unchanged or the initial counts are not known yet, so Back
     * then carries no changes.
     */
    private fun getLiProductQuantityChanges(): LiProductQuantityChanges? =
        if (checkForChanges()) {
            LiProductQuantityChanges(
                productId = productId,
                countedQuantityUnits = optimisticCount.value,
                updatedInClientAt = LocalDateTime.now(),
                countedQuantityPacks = optimisticPackCount.value
            )
        } else {
            null
        }

    /**
     * Compares exactly, without rounding, unlike hasChanges. For example, initial units 1.0 and
     * optimistic 1.0000001 count as a change here.
     */
    private fun checkForChanges(): Boolean {
        val initialCounts = initialCountsFlow.value ?: return false
        return initialCounts.countedQuantityUnits != optimisticCount.value ||
                initialCounts.countedQuantityPacks != optimisticPackCount.value
    }

    private fun addProductToTask(itemId: String) {
        // The loader is set synchronously, before the add coroutine starts.
        updateStateBy { it.copy(fullScreenLoader = true) }

        launch {
            runCatching {
                // The successful result is used as an optional poll result, which may carry a
                // warning or a product id to open.
                addProductAndUpdateEmptyTaskUseCase(localInventoryId, taskId, itemId)
            }.onFailure {
                Logger.e(it) { "" }
                // Cancellation is rethrown here, before fold runs, so a cancelled add leaves the
                // loader set.
                if (it is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
            }.fold(
                onSuccess = { warning ->
                    liTaskFetchAndReplaceUseCase(taskId, true)
                    updateStateBy { it.copy(fullScreenLoader = false) }
                    when (warning) {
                        is PollResult.Warning -> {
                            // A warning opens a dialog whose OK button goes to the product named
                            // in the warning, if there is one.
                            val productId = warning.extraInfo?.productId
                            showWarningDialog(warning.text, productId)
                        }

                        else -> {
                            // Without a warning, the screen navigates only when the result names a
                            // product; otherwise it stays here.
                            val productId = warning?.extraInfo?.productId
                            if (productId != null) {
                                navigateToProduct(productId)
                            }
                        }
                    }

                },
                onFailure = { error ->
                    updateStateBy { it.copy(fullScreenLoader = false) }
                    when (error) {
                        is BarcodeSearchException.ProductDoesNotBelongToTask -> {
                            // A product outside the task shows a snackbar, not the warning route
                            // that findProduct uses for the same error.
                            showSnackbar(
                                SnackbarProperties(
                                    type = SnackbarProperties.Type.ERROR,
                                    title = getString(Res.string.local_inventory_scan_another_product)
                                )
                            )
                        }

                        else -> {
                            handleErrors(error)
                        }
                    }

                }
            )
        }
    }

    /**
     * Looks the barcode up off the main thread and then picks one of four outcomes: a weight for
     * this product is added here; a weight for another product is published in weightAddFlow and
     * that product's screen is opened; another product without a weight is just opened; and this
     * product without a weight only hides the loader.
     */
    private fun findProduct(productBarcode: UiBarcode) {
        analytics.scannerClicked()
        val productCodeAfterSearch = productBarcode.value

        updateStateBy { it.copy(fullScreenLoader = true) }

        launch {
            val result = try {
                Result.success(
                    withContext(Dispatchers.IO) {
                        // productCodeAfterSearch is exactly the scanned value; nothing transforms
                        // it.
                        findLocalAndGkLiProductByBarcodeUseCase(taskId, productCodeAfterSearch)
                    }
                )
            } catch (e: Throwable) {
                Logger.e("", e)
                // A cancelled coroutine stays cancelled instead of ending up as a failed search
                if (e is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(e)
            }

            // Any failure that is not a cancellation becomes a failed Result and is handled in
            // onFailure below.
            result.onSuccess { product ->
                val barcodeWeight = product.localInventoryGkProduct?.barcodeWeight
                if (barcodeWeight != null) {
                    if (product.localInventoryTaskProduct.id == productId) {
                        addWeightToCounted(barcodeWeight, onAdded = {
                            onWeightAdded(barcodeWeight)
                        })
                        // The loader is hidden right after the add is started; it does not wait
                        // for the database save.
                        updateStateBy { it.copy(fullScreenLoader = false) }
                    } else {
                        updateStateBy { it.copy(fullScreenLoader = false) }
                        // A fresh random id with added set to false makes this a new entry, which
                        // the opened screen's observeWeightAddedFlow will consume once for the
                        // matching productId.
                        weightAddFlow.update {
                            OnceAddedData(
                                id = Uuid.random().toString(),
                                weight = barcodeWeight,
                                productId = product.localInventoryTaskProduct.id,
                                added = false
                            )
                        }
                        // The opened screen gets this screen's canDelete, origin type and
                        // substatus, not values of its own.
                        route(
                            Route.ProductRecount(
                                taskId = taskId,
                                localInventoryId = localInventoryId,
                                productId = product.localInventoryTaskProduct.id,
                                canDeleteProduct = canDelete,
                                originTypeLITask = originTypeLITask,
                                substatus = substatus
                            )
                        )
                    }
                } else {

                    updateStateBy { it.copy(fullScreenLoader = false) }

                    if (product.localInventoryTaskProduct.id != productId) {
                        route(
                            Route.ProductRecount(
                                taskId = taskId,
                                localInventoryId = localInventoryId,
                                productId = product.localInventoryTaskProduct.id,
                                canDeleteProduct = canDelete,
                                originTypeLITask = originTypeLITask,
                                substatus = substatus
                            )
                        )
                    }
                }
            }.onFailure { e ->
                updateStateBy { it.copy(fullScreenLoader = false) }
                // A product outside the task opens a warning route built from three localized
                // strings.
                if (e is BarcodeSearchException.ProductDoesNotBelongToTask) {
                    val scanAnotherString =
                        getString(Res.string.local_inventory_scan_another_product)
                    val closeString = getString(Res.string.local_inventory_close)
                    val positionNotFoundString =
                        getString(Res.string.local_inventory_position_not_found)
                    route(
                        Route.Warning(
                            scanAnotherString,
                            closeString,
                            positionNotFoundString
                        )
                    )
                } else {
                    handleErrors(e)
                }
            }
        }
    }

    /**
     * Opens the add dialog only on the first product load, and only when the accounted quantity is
     * above zero. If a weight is waiting to be added (weight set, added false), the dialog stays
     * closed and observeWeightAddedFlow adds the weight instead. With no weight, or with a weight
     * already consumed, the dialog opens.
     */
    private fun ifWasCountedAndDoesntHaveWeight(uiLocalInventoryTaskProduct: UiLocalInventoryTaskProduct, isFirstLoad: Boolean) {
        if (uiLocalInventoryTaskProduct.accountedQuantity != null && uiLocalInventoryTaskProduct.accountedQuantity > 0.0) {
            val isAddWeight = weightAddFlow.value.weight == null
            val allWeightsUsed = weightAddFlow.value.weight != null && weightAddFlow.value.added
            if (isAddWeight || allWeightsUsed) {
                if (isFirstLoad) {
                    openAddToCountedDialog()
                }
            }
        }
    }

    /**
     * Saves the units to the local database; onComplete runs only after a successful save.
     */
    private fun onlySaveToDbUnits(newCount: Double, onComplete: () -> Unit) =
        updateItemCountJob.exchange(launch {
            // The use case returns a Result; getOrThrow turns its failure into an exception so
            // that runCatching catches it.
            runCatching { updateProductLocalQuantityUseCase(taskId, productId, newCount, null).getOrThrow() }
                .onFailure {
                    Logger.e("", it)
                    if (it is CancellationException) currentCoroutineContext().ensureActive()
                }
                .also { if (it.isSuccess) onComplete() }
                .onFailure { handleErrors(it) }
        })

    /**
     * Same flow as onlySaveToDbUnits, for the whole-pack count.
     */
    private fun onlySaveToDbPacks(newPacks: Int, onComplete: () -> Unit) =
        updatePackCountJob.exchange(launch {
            // Passes null for the units, so only the pack count is written.
            runCatching { updateProductLocalQuantityUseCase(taskId, productId, null, newPacks).getOrThrow() }
                .onFailure {
                    Logger.e("", it)
                    if (it is CancellationException) currentCoroutineContext().ensureActive()
                }
                .also { if (it.isSuccess) onComplete() }
                .onFailure { handleErrors(it) }
        })

    /**
     * A plain launch, not passed through either job reference. It writes units and packs in one
     * call, and onComplete runs only after success.
     */
    private fun onlySaveToDbUnitsAndPacks(newCount: Double, newPacks: Int, onComplete: () -> Unit) = launch {
        runCatching { updateProductLocalQuantityUseCase(taskId, productId, newCount, newPacks).getOrThrow() }
            .onFailure {
                Logger.e("", it)
                if (it is CancellationException) currentCoroutineContext().ensureActive()
            }
            .also {
                if (it.isSuccess) onComplete()
            }
            .onFailure {
                handleErrors(it)
            }
    }

    /**
     * Adds the given amounts to the current optimistic counts, treating a null current count as
     * zero. Units are rounded with LI_COUNT_ROUND_FACTOR, and packs add exactly: with current
     * packs 2 and packCount 3, newPacks is 5. A null amount leaves that count untouched, and the
     * matching branch updates only what changed. If both amounts are null, no branch runs and
     * onComplete is never called.
     */
    private fun addToCounted(packCount: Int?, count: Double?, onComplete: () -> Unit = {}) {
        val currentCount = optimisticCount.value ?: 0.0
        val newCount = count?.let { round((currentCount + it) * LI_COUNT_ROUND_FACTOR) / LI_COUNT_ROUND_FACTOR }

        val currentPacks = optimisticPackCount.value ?: 0
        val newPacks = packCount?.let { currentPacks + it }

        when {
            (newCount != null && newPacks != null) -> updateProductCountAndPacks(newCount, newPacks, onComplete)
            (newCount != null) -> newUpdateProductCount(newCount, onComplete)
            (newPacks != null) -> newUpdatePackCount(newPacks, onComplete)
        }
    }

    private fun routeToMovementHistory() {
        // Does nothing until the product has loaded and has a PLU.
        data.value?.plu?.let { plu ->
            route(Route.MovementHistory(plu))
        }
    }

    // //─────────────────────────────────────────────── Delete Product ──────────────────────────────────

    private fun handleDeleteItem() {
        // The delete dialog runs deleteItem on confirm; dismissing it does nothing.
        route(Route.DeleteItemDialog(
            fromProduct = true,
            onDelete = { deleteItem() }, onDismiss = {})
        )
    }

    private fun deleteItem() {
        // Uses the PLU from the state's product; nothing happens if the product is not loaded.
        state.value.uiLocalInventoryTaskProduct?.plu?.let { pluId ->
            launch {
                updateStateBy { it.copy(fullScreenLoader = true) }
                runCatching { deleteProductLocalInventoryUseCase(localInventoryId, plues = listOf(pluId)) }
                    .onFailure {
                        Logger.e("", it)
                        // Propagate cancellation of the running coroutine
                        if (it is CancellationException) currentCoroutineContext().ensureActive()
                    }
                    .also {
                        if (it.isSuccess) {
                            // The cached product is removed only after the inventory deletion
                            // succeeds; then the screen routes back.
                            deleteCachedProductUseCase(productId)
                            updateStateBy { it.copy(fullScreenLoader = false) }
                            routeBack()
                        } else updateStateBy { it.copy(fullScreenLoader = false) }
                    }
                    .onFailure { handleErrors(it) }
            }
        }
    }

    private fun openAddToCountedDialog() {
        // Activating the Unit slot while the dialog is already open does not create a second one.
        dialogNavigation.activate(Unit)
    }

    // Compares the latest known counts (stored, optimistic or initial data) with the counts captured at start.
    private suspend fun hasChanges(initialCounts: InitialCounts?): Boolean {
        // No loaded data means no changes.
        val currentData = data.value ?: return false
        // Takes one fresh value from the database subscription rather than relying on data.
        val currentProduct = subscribeToLocalInventoryProductUseCase(productId).first()
        // The database value wins when present; otherwise the optimistic count is used, and then
        // the count held in data.
        val currentUnits = currentProduct?.countedQuantityUnits
            ?: optimisticCount.value
            ?: currentData.countedQuantityUnits
        val currentPacks = currentProduct?.countedQuantityPacks
            ?: optimisticPackCount.value
            ?: currentData.countedQuantityPacks
        val initialPacks = initialCounts?.countedQuantityPacks
        val initialUnits = initialCounts?.countedQuantityUnits

        // Only units are rounded, and a null unit count counts as 0.0. So initial null and current
        // 0.0 are equal, while packs null and 0 are compared as they are and differ.
        val normalizedCurrentUnits = (currentUnits ?: 0.0).normalizeCount()
        val normalizedInitialUnits = (initialUnits ?: 0.0).normalizeCount()

        return currentPacks != initialPacks || normalizedCurrentUnits != normalizedInitialUnits
    }

    private fun Double.normalizeCount(): Double =
        kotlin.math.round(this * LI_COUNT_ROUND_FACTOR) / LI_COUNT_ROUND_FACTOR

    /**
     * The loader is cleared only if it is showing, so the state is left unchanged otherwise.
     */
    private suspend fun handleErrors(throwable: Throwable, disableLoaderIfActive: Boolean = true) {
        if (disableLoaderIfActive) {
            updateStateBy {
                if (it.fullScreenLoader) {
                    it.copy(fullScreenLoader = false)
                } else {
                    it
                }
            }
        }

        // The error is resolved into four kinds; Platform errors that are not poll-status
        // failures, and Legacy errors, end in an error snackbar.
        when (val error = taskManagerErrorHandler.resolve(throwable.asException())) {
            is TaskManagerResolvedError.Gk -> {
                // GK errors show their description in a warning, or an empty text if the
                // description is null.
                handleGkError(error.exception.description.orEmpty())
            }

            is TaskManagerResolvedError.AuraTasks -> {
                handleAuraTaskHttpError(error.exception)
            }

            is TaskManagerResolvedError.Platform -> {
                when (val source = error.source) {
                    is PollStatusFailureException -> {
                        handlePollStatusException(source)
                    }

                    else -> {
                        handleOtherErrors(throwable)
                    }
                }
            }

            is TaskManagerResolvedError.Legacy -> {
                handleOtherErrors(throwable)
            }
        }
    }

    private suspend fun handleGkError(gkErrorMessage: String) {
        val title = getString(Res.string.features_tasks_details_local_inventory__default_error_title)
        val buttonText = getString(Res.string.local_inventory_close)
        route(
            Route.Warning(
                gkErrorMessage, buttonText, title, {}, {}
            )
        )
    }

    private suspend fun handlePollStatusException(pollStatusFailureException: PollStatusFailureException) {
        val buttonText = getString(Res.string.local_inventory_close)
        // The default title, unknown-error text and close label are passed for the converter to
        // use when the failure does not provide its own.
        val error = pollStatusFailureException.toLocalInventoryTransactionError(
            getString(Res.string.features_tasks_details_local_inventory__default_error_title),
            getString(Res.string.features_tasks_details_local_inventory__unknown_error_text),
            getString(Res.string.local_inventory_close),
        )
        route(ProductRecountComponent.Route.Warning(error.text, buttonText, error.title, {}, {}))
    }

    private suspend fun handleAuraTaskHttpError(auraTasksHttpError: AuraTasksException) {
        // 422 is answered with the reassign dialog instead of a warning
        if (auraTasksHttpError.httpCode == 422) {
            showReassignDialog()
            return
        }
        // The title is taken from the exception; the text falls back to the unknown-error string
        // when the exception has no message.
        val title = auraTasksHttpError.title
        val text = auraTasksHttpError.message
            ?: getString(Res.string.features_tasks_details_local_inventory__unknown_error_text)
        val buttonText = getString(Res.string.local_inventory_close)
        route(ProductRecountComponent.Route.Warning(text, buttonText, title, {}, {}))
    }

    /**
     * Cancel only hides the dialog. Reassign hides it and then starts assignToSelf.
     */
    private suspend fun showReassignDialog() {
        val icon = Icons.EXCLAMATION
        val text = getString(Res.string.local_inventory__to_complete_this_task_reassign_it)
        val buttons = listOf(
            BaseScreenComponent.DialogConfig.Button(
                getString(Res.string.local_inventory_cancellation),
                { hideDialog() },
                false,
            ),
            BaseScreenComponent.DialogConfig.Button(
                text = getString(Res.string.local_inventory__reassign),
                onClick = {
                    hideDialog()
                    assignToSelf()
                },
            ),
        )
        val dialogConfig = BaseScreenComponent.DialogConfig.Empty(
            icon = icon,
            description = text,
            buttons = buttons,
        )

        showDialog(dialogConfig)
    }

    /**
     * The title parameter receives the warning text, which is shown as the title of a
     * success-style dialog.
     */
    private suspend fun showWarningDialog(title: String, productId: String?) {
        val icon = Icons.EXCLAMATION
        // The single OK button hides the dialog and opens the named product, if any.
        val onGoToTaskAction: () -> Unit = {
            onWarningDialogConfirmed(productId)
        }
        val buttons = listOf(
            BaseScreenComponent.DialogConfig.Button(
                text = getString(Res.string.local_inventory__dialog_title_ok),
                onClick = onGoToTaskAction,
            )
        )
        val dialogConfig = BaseScreenComponent.DialogConfig.Success(
            icon = icon,
            title = title,
            buttons = buttons,
        )

        showDialog(dialogConfig)
    }

    // Confirm action of the warning dialog shown by showWarningDialog.
    private fun onWarningDialogConfirmed(productId: String?) {
        hideDialog()
        productId?.let(::navigateToProduct)
    }

    /**
     * The new screen inherits this screen's canDelete, origin type and substatus.
     */
    private fun navigateToProduct(productId: String) {
        route(
            ProductRecountComponent.Route.ProductRecount(
                taskId = taskId,
                localInventoryId = localInventoryId,
                productId = productId,
                canDeleteProduct = canDelete,
                originTypeLITask = originTypeLITask,
                substatus = substatus,
            ),
        )
    }

    private fun assignToSelf() {
        launch {
            // The loader is cleared after both a successful reassignment and a handled failure.
            updateStateBy { state -> state.copy(fullScreenLoader = true) }
            try {
                // A missing user or user id throws a NullPointerException here, which is caught
                // and passed to handleErrors like any other failure.
                val userId = userInfoStorage.get()?.id!!
                taskReassignUseCase(taskId, userId)
            } catch (t: Throwable) {
                Logger.e("", t)
                // Rethrow if the coroutine itself was cancelled
                if (t is CancellationException) {
                    ensureActive()
                }
                handleErrors(t)
            }
            updateStateBy { state -> state.copy(fullScreenLoader = false) }
        }
    }

    private suspend fun handleOtherErrors(throwable: Throwable) {
        // A NonGk error gives null, so the snackbar falls back to the default error text.
        val gkErrorMessage = legacyGkErrorHandler(throwable).tryToGetOnlyGkMessage()
        showUniversalErrorSnackBar(gkErrorMessage)
    }

    private suspend fun showUniversalErrorSnackBar(text: String? = null) {
        showSnackbar(
            snackbarProperties = SnackbarProperties(
                type = SnackbarProperties.Type.ERROR,
                title = text ?: getString(
                    Res.string.features_tasks_details_local_inventory__default_error_text
                ),
            )
        )
    }

    private fun LegacyHandledGkError.tryToGetOnlyGkMessage(): String? = when (this) {
        is LegacyHandledGkError.NonGk -> null
        else -> errorMessage
    }

    /**
     * Exceptions reported to the base component are shown as an error dialog from a new coroutine.
     */
    override fun onException(exception: Exception) {
        launch {
            errorHandler(exception).showErrorDialog()
        }
    }
}
