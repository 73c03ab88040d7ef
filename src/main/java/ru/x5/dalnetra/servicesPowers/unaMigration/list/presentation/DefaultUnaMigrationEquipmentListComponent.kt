/*
 * Drives the equipment list screen for this migration flow. On create it loads equipment and
 * subscribes to the list stream. Each emission is stored unfiltered, then the current filter is
 * re-run over it. Intents either route away (back, filter screen, detail) or change state: an
 * applied filter is converted to the domain model and re-run, and a scanned barcode is classified
 * by the QR use case and matched against the stored list. Every visible-list change goes through
 * update, which sorts by status and flags an active filter. Loads run through
 * launchWithErrorLoading, which toggles isLoading and offers a retry snackbar on failure.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.list.presentation

import evnetra.features.shopequipment.list.presentation.generated.resources.Res
import evnetra.features.shopequipment.list.presentation.generated.resources.features_equipment_list__id_unknown_dto_message
import evnetra.features.shopequipment.list.presentation.generated.resources.features_equipment_list__no_scan_passport_dto_message
import evnetra.features.shopequipment.list.presentation.generated.resources.features_equipment_list__ok
import androidx.compose.runtime.toMutableStateList
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnCreate
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.TimeZone
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.navigation.sap.SapRoute
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.common.features.unaMigration.print.dtoPassport.domain.model.UnaMigrationEquipmentQRScanType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.servicesPowers.unaMigration.list.domain.model.UnaMigrationEquipment
import ru.x5.dalnetra.servicesPowers.unaMigration.list.domain.model.UnaMigrationEquipmentFilter
import ru.x5.dalnetra.servicesPowers.unaMigration.list.domain.useCase.UnaMigrationEquipmentQrCodeUseCase
import ru.x5.dalnetra.servicesPowers.unaMigration.list.domain.useCase.UnaMigrationLoadEquipmentListUseCase
import ru.x5.dalnetra.servicesPowers.unaMigration.list.domain.useCase.UnaMigrationSubscribeEquipmentListUseCase

/**
 * The initial State() is the screen's starting value, and onRoute receives every Route this
 * component emits.
 */
@Deprecated("")
class DefaultUnaMigrationEquipmentListComponent(
    componentContext: ComponentContext,
    onRoute: (UnaMigrationEquipmentListComponent.Route) -> Unit
) : DefaultScreenMviComponent<UnaMigrationEquipmentListComponent.Intent,
        UnaMigrationEquipmentListComponent.State,
        UnaMigrationEquipmentListComponent.Effect,
        UnaMigrationEquipmentListComponent.Route>(
    componentContext,
    UnaMigrationEquipmentListComponent.State(),
    onRoute
), UnaMigrationEquipmentListComponent {

    /**
     * Injected lazily by delegate and passed to observeScreenLifecycle together with this
     * component's class.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        observeScreenLifecycle(
            screenTelemetry,
            componentContext,
            this::class,
        )
    }


    /**
     * All three use cases are resolved from scope, not from the global container used for
     * screenTelemetry.
     */
    private val equipmentLoadUseCase by scope.inject<UnaMigrationLoadEquipmentListUseCase>()
    private val equipmentSubscribeUseCase by scope.inject<UnaMigrationSubscribeEquipmentListUseCase>()
    private val equipmentQrCodeUseCase by scope.inject<UnaMigrationEquipmentQrCodeUseCase>()

    /**
     * Holds the latest emission from the subscription, unfiltered. It is null until the first
     * emission, and applyScan searches this list.
     */
    private var equipmentList: List<UnaMigrationEquipment>? = null
    /**
     * The last filter passed to applyFilter, or null when none is active. It is kept so each new
     * emission is filtered the same way.
     */
    private var currentFilter: UnaMigrationEquipmentFilter? = null

    init {
        // Create runs once and both loads and subscribes. Start runs handleLoad again each time
        // the lifecycle enters the started state.
        lifecycle.doOnCreate { handleInit() }
        lifecycle.doOnStart { handleLoad() }
    }

    /**
     * Every intent is handled synchronously here. Routing intents only forward a Route, and
     * ShowScreen is accepted without any action.
     */
    override fun handleIntent(intent: UnaMigrationEquipmentListComponent.Intent) {
        when (intent) {
            is UnaMigrationEquipmentListComponent.Intent.Back -> route(UnaMigrationEquipmentListComponent.Route.Back)
            is UnaMigrationEquipmentListComponent.Intent.ShowScreen -> {}
            is UnaMigrationEquipmentListComponent.Intent.OpenFilter -> {
                // A null currentFilter is passed as a null filter, so the filter screen opens with
                // no preselection.
                route(
                    UnaMigrationEquipmentListComponent.Route.OpenFilter(
                        filter = currentFilter?.let {
                            SapRoute.UnaMigrationEquipmentFilter(
                                chosenStatuses = it.chosenStatuses,
                                startDate = it.startDate,
                                endDate = it.endDate,
                                chosenCategoriesIds = it.chosenCategoriesIds,
                                chosenCategoriesNames = it.chosenCategoriesNames
                            )
                        }
                    )
                )
            }

            is UnaMigrationEquipmentListComponent.Intent.ApplyFilter -> {
                // A null incoming filter clears filtering, and applyFilter then shows the whole
                // stored list.
                applyFilter(
                    filter = intent.filter?.let {
                        UnaMigrationEquipmentFilter(
                            chosenStatuses = it.chosenStatuses,
                            startDate = it.startDate,
                            endDate = it.endDate,
                            chosenCategoriesIds = it.chosenCategoriesIds,
                            chosenCategoriesNames = it.chosenCategoriesNames
                        )
                    }
                )
            }
            is UnaMigrationEquipmentListComponent.Intent.Scan -> applyScan(barCode = intent.barCode)
            is UnaMigrationEquipmentListComponent.Intent.OpenEquipmentDetail -> route(
                UnaMigrationEquipmentListComponent.Route.OpenEquipmentDetail(
                    equipmentId = intent.equipmentId
                )
            )
        }

    }

    /**
     * Called only from doOnCreate, so only one subscription is collecting per component.
     */
    private fun handleInit() {
        handleLoad()
        subscribeOnEquipmentList()
    }

    /**
     * On failure, the retry action in the snackbar calls handleLoad again, restarting the same
     * load with the same error handling.
     */
    private fun handleLoad() {
        launchWithErrorLoading(ShowErrorConfig.SnackbarRetry { handleLoad() }) {
            equipmentLoadUseCase()
        }
    }

    private fun subscribeOnEquipmentList() {
        launch {
            // The collector runs until the component's scope is cancelled.
            equipmentSubscribeUseCase.invoke().collect { equipmentList ->
                this@DefaultUnaMigrationEquipmentListComponent.equipmentList = equipmentList
                // Re-applies the stored filter so that new data keeps the filter the user chose.
                applyFilter(currentFilter)
            }
        }
    }

    /**
     * The QR use case runs synchronously on the raw barcode value, and its scan type selects one
     * of the outcomes below.
     */
    private fun applyScan(barCode: UiBarcode) {
        val qrCodeData = equipmentQrCodeUseCase(barCode.value)
        when (qrCodeData.equipmentQRScanType) {
            // Both NOTHING and PASSPORT_NOT_VALID end silently, with no dialog and no navigation.
            UnaMigrationEquipmentQRScanType.NOTHING -> return
            UnaMigrationEquipmentQRScanType.PASSPORT_NOT_VALID -> return
            UnaMigrationEquipmentQRScanType.UNKNOWN -> showDialog(
                Dialog.Alert(
                    config = DialogConfig.Alert(
                        message = noScanPassportMessage,
                        buttonText = okMessage
                    )
                )
            )

            // The id is looked up in the full stored list, not the visible filtered items, so
            // equipment hidden by the filter can still be opened. If nothing has been loaded yet,
            // the list is null and the lookup finds nothing.
            UnaMigrationEquipmentQRScanType.PASSPORT_CONFIRM -> {
                val equipmentFound = equipmentList?.firstOrNull { item ->
                    item.id == qrCodeData.equipmentId
                }
                if (equipmentFound != null) {
                    route(
                        UnaMigrationEquipmentListComponent.Route.OpenEquipmentDetail(
                            equipmentId = qrCodeData.equipmentId!!
                        )
                    )
                    return
                }

                showDialog(
                    Dialog.Alert(
                        config = DialogConfig.Alert(
                            message = unknownEquipmentIdMessage,
                            buttonText = okMessage
                        )
                    )
                )
            }
        }
    }

    /**
     * The filter is saved before the null check, so passing null also clears any previous filter.
     */
    private fun applyFilter(filter: UnaMigrationEquipmentFilter?) {
        currentFilter = filter
        if (filter == null) {
            updateState {
                it.update(
                    equipmentList = equipmentList ?: listOf(),
                    filter = currentFilter
                )
            }
            return
        }
        // Dates are converted using the device's current default zone.
        val timeZone = TimeZone.currentSystemDefault()
        val filterEquipmentList = equipmentList?.filter { equipment ->
            // Missing filter dates fall back to the equipment's own dates
            val filterStartMillis = (filter.startDate ?: equipment.startDate).startOfDay(timeZone)
            // Conditions with a null list or date pass. For example, with the filter start at day
            // 10 and no end date, equipment running days 12 to 15 is kept. Equipment starting on
            // day 8 is dropped, because 10 is not less than or equal to 8.
            val filterEndWindowEndMillis = (filter.endDate ?: equipment.endDate).endExclusive(timeZone)
            val eqStartMillis = (equipment.startDate).startOfDay(timeZone)
            val eqEndWindowEndMillis = (equipment.endDate).endExclusive(timeZone)

            // The equipment's period has to lie within the filter's period
            (filter.chosenCategoriesNames?.contains(equipment.categoryName) ?: true) &&
                (filter.chosenStatuses?.contains(equipment.state?.id) ?: true) &&
                (filterStartMillis <= eqStartMillis && eqEndWindowEndMillis <= filterEndWindowEndMillis)
        }
        // If no list has arrived yet, the filtered result is null and an empty list is shown.
        updateState {
            it.update(
                equipmentList = filterEquipmentList ?: listOf(),
                filter = currentFilter
            )
        }
    }

    /**
     * sortedBy is stable, and a missing state counts as sortId 0. Input sortIds 2, none, 1
     * therefore become none, 1, 2, and items with equal ids keep their order. isFilterApply is
     * true exactly when a non-null filter was applied.
     */
    private fun UnaMigrationEquipmentListComponent.State.update(
        equipmentList: List<UnaMigrationEquipment>,
        filter: UnaMigrationEquipmentFilter?
    ) = copy(
        items = equipmentList.sortedBy { it.state?.sortId ?: 0 }
            .toMutableStateList(),
        isFilterApply = filter != null,
    )

    /**
     * Each of these getters loads its string resource again on every read through runBlocking;
     * nothing is cached.
     */
    val noScanPassportMessage: String
        get() = runBlocking {
            getString(Res.string.features_equipment_list__no_scan_passport_dto_message)
        }

    val unknownEquipmentIdMessage: String
        get() = runBlocking {
            getString(Res.string.features_equipment_list__id_unknown_dto_message)
        }

    val okMessage: String
        get() = runBlocking {
            getString(Res.string.features_equipment_list__ok)
        }

    // Runs the block with the loading indicator, logs a failure and shows it to the user
    private inline fun <T> CoroutineScope.launchWithErrorLoading(
        showConfig: ShowErrorConfig,
        crossinline onError: (Throwable) -> Unit = {},
        crossinline block: suspend CoroutineScope.() -> T,
    ) {
        // Launched in the receiver scope, so the work ends when that scope is cancelled.
        launch {
            val result = try {
                // The block runs with this component as its CoroutineScope receiver, not the
                // coroutine that was just launched.
                withLoading { block(this@DefaultUnaMigrationEquipmentListComponent) }
                Result.success(Unit)
            } catch (throwable: Throwable) {
                // Every failure is logged before it is classified, including cancellation.
                Logger.e("", throwable)
                // When this coroutine itself is cancelled, ensureActive rethrows, so the
                // cancellation propagates and no error is shown. A CancellationException thrown
                // while the coroutine is still active is treated as an ordinary failure.
                if (throwable is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(throwable)
            }
            // Only failures reach showError. onError runs after it and does nothing by default.
            result.exceptionOrNull()?.let { throwable ->
                showError(showConfig, throwable)
                onError(throwable)
            }
        }
    }

    /**
     * The finally block clears the loading flag even when the block throws or is cancelled.
     */
    private inline fun withLoading(block: () -> Unit) {
        try {
            showLoading()
            block()
        } finally {
            hideLoading()
        }
    }

    /**
     * isLoading is a single flag, not a counter, so the first of several overlapping loads to
     * finish clears it.
     */
    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

}
