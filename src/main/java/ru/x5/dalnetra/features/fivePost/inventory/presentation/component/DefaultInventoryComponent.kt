package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo
import ru.x5.dalnetra.features.fivePost.common.presentation.component.BaseFivePostMviComponent
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.CancelInventoryUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.CheckIsNeedToRedirectUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.FinishInventoryUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.GetActiveInventoryUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.GetInventoryManualReasonsUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.GetInventoryPointInfoUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.GetInventoryUnscannedParcelsUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.GetShelvesUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.GetShipmentMessageUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.GetStatusUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.ObtainCheckUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.ObtainRejectUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.ObtainUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.ScanParcelForInventoryUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.SetManualReasonUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.StartLocalInventoryUseCase
import ru.x5.dalnetra.features.fivePost.inventory.presentation.model.InventoryDialog

class DefaultInventoryComponent(
    componentContext: ComponentContext,
    onRoute: (UnaMigrationInventoryComponent.Route) -> Unit,
) : BaseFivePostMviComponent<
        UnaMigrationInventoryComponent.State,
        UnaMigrationInventoryComponent.Intent,
        UnaMigrationInventoryComponent.Effect,
        UnaMigrationInventoryComponent.Route,
        >(
    componentContext = componentContext,
    initialState = UnaMigrationInventoryComponent.State(),
    onRoute = onRoute
), UnaMigrationInventoryComponent {

    private var pointInfo: PointInfo? = null
    private var suppressStartChooser: Boolean = false

    private val getActiveInventoryUseCase: GetActiveInventoryUseCase by scope.inject()
    private val getInventoryUnscannedParcelsUseCase: GetInventoryUnscannedParcelsUseCase by scope.inject()
    private val getPointInfoUseCase: GetInventoryPointInfoUseCase by scope.inject()
    private val startLocalInventoryUseCase: StartLocalInventoryUseCase by scope.inject()
    private val cancelInventoryUseCase: CancelInventoryUseCase by scope.inject()
    private val finishInventoryUseCase: FinishInventoryUseCase by scope.inject()
    private val getInventoryManualReasonsUseCase: GetInventoryManualReasonsUseCase by scope.inject()
    private val setManualReasonUseCase: SetManualReasonUseCase by scope.inject()
    private val scanParcelForInventoryUseCase: ScanParcelForInventoryUseCase by scope.inject()
    private val getStatusUseCase: GetStatusUseCase by scope.inject()
    private val checkIsNeedToRedirectUseCase: CheckIsNeedToRedirectUseCase by scope.inject()
    private val obtainUseCase: ObtainUseCase by scope.inject()
    private val obtainCheckUseCase: ObtainCheckUseCase by scope.inject()
    private val obtainRejectUseCase: ObtainRejectUseCase by scope.inject()
    private val getShelvesUseCase: GetShelvesUseCase by scope.inject()
    private val getShipmentMessageUseCase: GetShipmentMessageUseCase by scope.inject()

    /**
     * The child context key must be unique among this component's children.
     */
    override val scanHardwareComponent: DefaultScanHardwareComponent =
        DefaultScanHardwareComponent(childContext(key = KEY_SCAN_HARDWARE))

    private var dataJobs: List<Job> = emptyList()
    private var unscannedParcelsJob: Job? = null

    init {
        registerBackHandler(false) { handleSystemBack() }

        // With isOneTime = false this block runs on every start. The four collectors are launched
        // again, and dataJobs holds the latest set.
        doOnStart(false) {
            dataJobs = listOf(
                launchGetAndCollect(
                    getFlow = {
                        getInventoryUnscannedParcelsUseCase(Unit)
                    },
                ) { resultResource: ResultResource<List<String>, NetworkFailure?> ->
                    when (resultResource) {
                        is Resource.SUCCESS -> {
                            val ids: List<String> = resultResource.data
                            updateState {
                                it.copy(
                                    scannedIds = ids,
                                    viewData = ViewData(scannedIds = ids)
                                )
                            }
                        }

                        is Resource.ERROR -> {
                            // The fallback text is used when the failure is null or has no
                            // message. Scanned ids are emptied so an old list is not shown with
                            // the error.
                            val error: String = resultResource.data?.getMessage()
                                ?: "Не удалось получить список отсканированных посылок"
                            updateState {
                                it.copy(
                                    scannedIds = emptyList(),
                                    viewData = ViewData(
                                        error = UnaMigrationInventoryComponent.ErrorUiModel(error)
                                    )
                                )
                            }
                        }
                    }
                },
                launchGetAndCollect(
                    getFlow = { getActiveInventoryUseCase(Unit) },
                ) { resultResource: ResultResource<InventoryModel, NetworkFailure?> ->
                    updateState {
                        // Model and number always change together: both come from the same
                        // success, or both become null on error.
                        it.copy(
                            activeInventoryModel = when (resultResource) {
                                is Resource.SUCCESS -> {
                                    val inventoryModel: InventoryModel = resultResource.data
                                    inventoryModel
                                }

                                is Resource.ERROR -> null
                            },
                            activeInventoryNumber = when (resultResource) {
                                is Resource.SUCCESS -> {
                                    val inventoryModel: InventoryModel = resultResource.data
                                    inventoryModel.number
                                }

                                is Resource.ERROR -> null
                            }
                        )
                    }
                },
                launchGetAndCollectFailure(
                    getFlow = { getPointInfoUseCase(Unit) },
                ) { pointInfo: PointInfo ->
                    setPointInfo(pointInfo)
                },
                launchGetAndCollectFailure(
                    getFlow = { getInventoryManualReasonsUseCase(Unit) },
                ) { reasons: List<ManualInventoryReason> ->
                    updateState { it.copy(manualReasons = reasons) }
                },
            )
        }

        // Barcodes are collected only while the lifecycle is active. Each barcode takes the same
        // path as a manually entered box id.
        launch {
            repeatOnLifecycle {
                scanHardwareComponent.scannedBarcodes.collect { barcode ->
                    handleIntent(UnaMigrationInventoryComponent.Intent.ProceedBoxDialog(barcode))
                }
            }
        }
    }

    override fun handleIntent(intent: UnaMigrationInventoryComponent.Intent) {
        when (intent) {
            is UnaMigrationInventoryComponent.Intent.OnBackClicked -> {
                // On step 0 the component routes out. On other steps back goes through
                // handleSystemBack.
                if (state.value.currentStepIndex == 0) {
                    routeBack()
                } else {
                    handleSystemBack()
                }
            }

            is UnaMigrationInventoryComponent.Intent.ConfirmBasketInventory -> {
                // With an empty basket only the message dialog is shown and no inventory is
                // started.
                if (state.value.isBasketEmpty) {
                    showDialog(
                        InventoryDialog.Simple(
                            message = FivePostUiText.Raw(
                                "Невозможно начать базовую инвентаризацию.\nВ корзине отсутствуют доступные к инвентаризации адреса"
                            )
                        )
                    )
                } else {
                    // startBasketInventory only launches a coroutine, so scanning mode opens
                    // without waiting for the start result.
                    startBasketInventory()
                    openScanningMode()
                }
            }

            is UnaMigrationInventoryComponent.Intent.CancelInventory -> {
                updateState { it.copy(dialog = InventoryDialog.Confirm.CancelInventory) }
            }

            is UnaMigrationInventoryComponent.Intent.FinishInventory -> {
                updateState { it.copy(dialog = InventoryDialog.Confirm.FinishInventory) }
            }

            is UnaMigrationInventoryComponent.Intent.ShowBoxDialog -> {
                updateState { it.copy(dialog = InventoryDialog.BoxIdInput) }
            }

            is UnaMigrationInventoryComponent.Intent.ProceedBoxDialog -> {
                launchOnScope {
                    val resultResource = scanParcelForInventoryUseCase(intent.barcode)
                    // On success the dialog and view data are cleared before going back, so back
                    // handling sees the reset view.
                    handleResponseWithFailureOnly(resultResource) {
                        updateState { it.copy(dialog = null, viewData = ViewData()) }
                        handleSystemBack()
                    }
                }
            }

            is UnaMigrationInventoryComponent.Intent.DismissBoxDialog -> {
                updateState { it.copy(dialog = null) }
            }

            is UnaMigrationInventoryComponent.Intent.ManualReasonSelected -> {
                launchOnScope {
                    val resultResource = setManualReasonUseCase(intent.reason.id)

                    handleResponseWithFailureOnly(resultResource) {
                        updateState {
                            it.copy(
                                manualReason = intent.reason,
                                dialog = null
                            )
                        }
                        // Both refresh calls come after the reason is stored. The
                        // unscanned-parcels collector also clears the dialog when it emits.
                        updateCurrentInventory()
                        updateUnscannedParcels()
                        updateState { it.copy(dialog = null) }
                    }
                }
            }

            is UnaMigrationInventoryComponent.Intent.DismissManualReasonDialog -> {
                updateState { it.copy(dialog = null) }
            }

            is UnaMigrationInventoryComponent.Intent.ConfirmDialog -> {

                // Confirmation takes two steps. The first confirm swaps Cancel/Finish for its
                // Temporary variant, and confirming the Temporary variant closes the dialog. Any
                // other dialog is left as it is.
                updateState {
                    it.copy(
                        dialog = when (it.dialog) {
                            InventoryDialog.Confirm.CancelInventory -> InventoryDialog.Confirm.CancelTemporaryInventory
                            InventoryDialog.Confirm.CancelTemporaryInventory -> null
                            InventoryDialog.Confirm.FinishInventory -> InventoryDialog.Confirm.FinishTemporaryInventory
                            InventoryDialog.Confirm.FinishTemporaryInventory -> null
                            else -> it.dialog
                        }
                    )
                }
            }

            is UnaMigrationInventoryComponent.Intent.ProceedConfirmDialog -> {
                // Only the Temporary variants reach the use cases, so cancel or finish runs after
                // both confirmations. Any other dialog just closes here.
                when (state.value.dialog) {
                    InventoryDialog.Confirm.CancelTemporaryInventory -> {
                        launchOnScope {
                            val resultResource = cancelInventoryUseCase(Unit)
                            handleResponseWithFailureOnly(resultResource) {
                                updateState {
                                    // isStarted is reset only on cancel, not on finish.
                                    it.copy(
                                        dialog = null,
                                        manualReason = null,
                                        isStarted = false,
                                        viewData = ViewData()
                                    )
                                }
                                // The inventory refresh goes through withFivePostDelay with
                                // FIVE_POST_UPDATE_DATA_DELAY_MILLIS (500 ms).
                                withFivePostDelay(FIVE_POST_UPDATE_DATA_DELAY_MILLIS) {
                                    updateCurrentInventory()
                                }
                                handleSystemBack()
                            }
                        }
                    }

                    InventoryDialog.Confirm.FinishTemporaryInventory -> {
                        launchOnScope {
                            val resultResource = finishInventoryUseCase(Unit)
                            handleResponseWithFailureOnly(resultResource) {
                                updateState {
                                    it.copy(
                                        dialog = null,
                                        manualReason = null,
                                        viewData = ViewData()
                                    )
                                }
                                withFivePostDelay(FIVE_POST_UPDATE_DATA_DELAY_MILLIS) {
                                    updateCurrentInventory()
                                }
                                handleSystemBack()
                            }
                        }
                    }

                    else -> {
                        updateState {
                            it.copy(dialog = null)
                        }
                    }
                }
            }

            is UnaMigrationInventoryComponent.Intent.DismissConfirmDialog -> {
                updateState { it.copy(dialog = null) }
            }

            is UnaMigrationInventoryComponent.Intent.DismissShipUnavailablePackages -> {
                // forceShowStartForm stays true until startBasketInventory succeeds and sets it
                // back to false.
                updateState {
                    it.copy(
                        dialog = null,
                        forceShowStartForm = true,
                        viewData = ViewData()
                    )
                }
            }
        }
    }

    private fun openScanningMode() {
        updateState {
            it.copy(
                viewData = notResolvedPackages()
            )
        }
        updateUnscannedParcels()
    }

    private fun startBasketInventory() {
        launchOnScope {
            // The generated name is used only when there are no addresses. If point info has not
            // arrived yet, the template prints "null" in place of the short address.
            val inventoryName: String? = if (state.value.addressesEmpty) {
                "${pointInfo?.shortAddress} от «а» до «а» №1"
            } else {
                null
            }
            val resultResource = startLocalInventoryUseCase(inventoryName)

            handleResponseWithFailureOnly(resultResource) {
                updateState {
                    it.copy(
                        isStarted = true,
                        clearCurrentAddress = false,
                        forceShowStartForm = false,
                        viewData = ViewData()
                    )
                }
                updateCurrentInventory()
            }
        }
    }

    /**
     * Only scannedIds changes. viewData is not rebuilt, unlike in the initial collector.
     */
    override fun onScannedIds(parcelIds: List<String>) {
        updateState { it.copy(scannedIds = parcelIds) }
    }

    private fun checkExpectedStep() {
        val target: Int? = state.value.expectedStepIndex
        // A null expected step means no check. The error is shown only when an expected step is
        // set and differs from the current one.
        if (target != null && target != state.value.currentStepIndex) {
            updateState {
                state.value.copy(
                    viewData = ViewData(error = "Ошибка шага", isSpecialError = true)
                )
            }
        }
    }

    private fun processError(response: (Resource.ERROR<NetworkFailure?>)) {
        // "Ошибка запроса" is used when the response carries no failure.
        val error: String =
            response.failure?.let { getErrorMessage(response, it) } ?: "Ошибка запроса"
        updateState {
            state.value.copy(
                isLoadingAcceptParcel = false,
                error = error,
                viewData = ViewData(
                    error = resolveError(error),
                    isSpecialError = isSpecialError(error)
                )
            )
        }
    }

    private fun handleLoadingAcceptParcel(id: String) {
        updateState {
            state.value.copy(
                isLoadingAcceptParcel = true,
                error = null,
                acceptingId = id
            )
        }
    }

    private fun finishProcessing(resultResource: ResultResource<Unit, NetworkFailure?>) {
        updateState {
            state.value.copy(
                isLoadingAcceptParcel = false,
                viewData = ViewData(),
                error = null
            )
        }
    }

    /**
     * Back handling is tried in order. If the view has a back action, the address screen returns
     * to the unresolved list, and a later step requests a new obtain. Otherwise a started first
     * step clears the current address. Otherwise empty addresses leave the screen. In every other
     * case nothing happens.
     */
    private fun handleSystemBack() {
        launchOnScope {
            if (state.value.viewData.hasBackAction) {
                if (state.value.viewData.isAddressScreen) {
                    updateUnscannedParcels(Unit)
                    updateState {
                        it.copy(
                            viewData = notResolvedPackages()
                        )
                    }
                } else if (state.value.currentStepIndex > 0) {
                    clearErrorState()
                    // The obtain result goes to processObtainResult as ADDRESS_FILLING. Error view
                    // and message are cleared first so a stale error does not stay over the new
                    // data.
                    val resultResource = obtainUseCase(ObtainData(new = true, sync = false))
                    handleResponseWithFailureOnly(resultResource) { col ->
                        processObtainResult(ObtainFlowType.ADDRESS_FILLING, col)
                    }
                }
            } else if (state.value.isStarted && state.value.isFirstStep) {
                // clearCurrentAddress is set before the view data is reset, in two separate
                // updates.
                updateState {
                    it.copy(
                        clearCurrentAddress = true,
                    )
                }
                updateState {
                    it.copy(
                        viewData = ViewData(),
                    )
                }
            } else if (state.value.addressesEmpty) {
                routeBack()
            }
        }
    }

    /**
     * pointInfo is kept for building the inventory name. It stays null until the first point info
     * arrives.
     */
    private fun setPointInfo(pointInfo: PointInfo) {
        this.pointInfo = pointInfo
        updateState {
            state.value.copy(
                shipmentTitle = pointInfo.shortAddress,
                allShelves = getShelvesUseCase(pointInfo.id).length()
            )
        }
    }

    /**
     * Here the refresh only marks loading and clears the error.
     */
    private fun updateCurrentInventory(): Unit {
        updateState { state.value.copy(isLoadingAcceptParcel = true, error = null) }
    }

    private fun updateUnscannedParcels(delay: Unit? = null): Unit {
        // At most one unscanned-parcels collector runs at a time. While the previous job is
        // active, a new call does nothing. A job that has completed or been cancelled lets a new
        // one start.
        if (unscannedParcelsJob?.isActive == true) {
            return
        }

        unscannedParcelsJob = launchGetAndCollect(
            getFlow = {
                getInventoryUnscannedParcelsUseCase(delay)
            },
        ) { resultResource ->
            updateState {
                it.copy(
                    isLoadingUnscannedParcels = resultResource is Resource.SUCCESS,
                    unscannedParcels = resultResource.data ?: emptyList(),
                    unscannedParcelIdsError = resultResource.failure?.getMessage(),
                    dialog = null,
                )
            }
        }
    }

    private fun clearErrorState() {
        updateState {
            state.value.copy(
                viewData = ViewData(),
                error = null
            )
        }
    }

    /**
     * These phrases must match those in resolveError. Both checks ignore case.
     */
    private fun isSpecialError(message: String): Boolean {
        return message.contains(
            "не принадлежит заданию",
            ignoreCase = true
        ) || message.contains("не все посылки привязаны", ignoreCase = true)
    }

    private fun resolveError(message: String): ErrorUiModel {
        return when {
            // Matching errors get localized text. The text depends on scannedOnlyMode:
            // address-not-found in that mode, parcels-not-attached otherwise. All other errors are
            // shown raw.
            message.contains("не принадлежит заданию", ignoreCase = true) ||
                    message.contains("не все посылки привязаны", ignoreCase = true) -> {
                ErrorUiModel(
                    message = FivePostUiText.Res(
                        if (state.value.scannedOnlyMode) R.string.error_address_not_found else R.string.error_some_parcels_not_attached
                    ),
                    additionalMessage = FivePostUiText.Res(
                        if (state.value.scannedOnlyMode) R.string.error_address_not_found_additional_message
                        else R.string.error_some_parcels_not_attached_additional_message
                    )
                )
            }

            else -> ErrorUiModel(message = FivePostUiText.Raw(message))
        }
    }

    private fun setCritical(error: String) {
        updateState {
            state.value.copy(
                viewData = ViewData(
                    error = ErrorUiModel(
                        message = FivePostUiText.Res(R.string.error_critical),
                        additionalMessage = FivePostUiText.Res(R.string.error_critical_timer, "10"),
                    ),
                    isSpecialError = true
                ),
                isLoadingAcceptParcel = true,
                error = error
            )
        }

        launchOnScope {
            // The timer text starts at "10" from the update above. This loop then replaces it with
            // 8 down to 1, one second apart. One more second passes before the error is cleared,
            // so the screen stays about nine seconds.
            for (i in 8 downTo 1) {
                delay(1.seconds)
                updateState {
                    state.value.copy(
                        viewData = ViewData(
                            error = ErrorUiModel(
                                message = FivePostUiText.Res(R.string.error_critical),
                                additionalMessage = FivePostUiText.Res(
                                    R.string.error_critical_timer,
                                    i.toString()
                                ),
                            ),
                            isSpecialError = true
                        )
                    )
                }
            }
            delay(1.seconds)
            // This clears view data, error and acceptingId. isLoadingAcceptParcel keeps the true
            // value set at the start of setCritical.
            updateState {
                state.value.copy(
                    viewData = ViewData(),
                    error = null,
                    acceptingId = null
                )
            }
        }
    }

    private fun showDialog(dialog: InventoryDialog) {
        updateState { it.copy(dialog = dialog) }
    }

    /**
     * Clearing the dialog once it is shown makes every dialog a one-shot event.
     */
    override fun onDialogShown() {
        updateState { it.copy(dialog = null) }
    }

    private companion object {
        const val KEY_SCAN_HARDWARE = "scanHardware"
        const val FIVE_POST_UPDATE_DATA_DELAY_MILLIS = 500L
    }
}
