/*
 * Drives the screen for one arrival's pallets: it keeps a live copy of the arrival in state,
 * handles the user's intents, and turns hardware scans into the same ScanResult intent the scan
 * screen delivers. On first start a coroutine collects the arrival subscription, storing each
 * value in data and mapping it into state, while loadArrival runs separately to load the arrival.
 * Scan handling and the photo upload read data, so both depend on at least one emission having
 * arrived. Photos are kept in an ordered set beside a set of already uploaded paths, and their
 * difference decides whether leaving needs a warning or an upload. Every server call is wrapped so
 * it shows the loading flag and offers a snackbar retry that repeats the same call.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview

import evmebex.features.processes.acceptance.presentation.generated.resources.*
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.CancellationException
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.dalnetra.aura.common.features.products.domain.model.GKBarcodeType
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.ConsignmentNoteData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.ElectronicNumberData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.PalletDataUi
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.Affordance
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletsOverview.ArrivalOverviewData
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletsOverview.PalletOverviewData
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview.AddPalletToArrivalUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview.DeletePalletUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview.GetPhotosUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview.IsArrivalExistUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview.LoadArrivalUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview.SendPhotosUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview.SubscribeOnArrivalDataUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails.GetBarcodeTypeUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails.IncomingReleaseUseCase

/*
    Экран обзора паллет поставки
 */
internal class DefaultPalletsOverviewComponent(
    componentContext: ComponentContext,
    private val arrivalId: Long,
    onRoute: (PalletsOverviewComponent.Route) -> Unit,
) : DefaultScreenMviComponent<
    PalletsOverviewComponent.Intent,
    PalletsOverviewComponent.State,
    PalletsOverviewComponent.Effect,
    PalletsOverviewComponent.Route,
>(
    componentContext = componentContext,
    initialState = PalletsOverviewComponent.State(),
    onRoute = onRoute,
),
    PalletsOverviewComponent {

    /**
     * Latest arrival from the subscription; being lateinit, reading it before the first emission
     * throws.
     */
    private lateinit var data: ArrivalOverviewData

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Records this screen's lifecycle for telemetry, keyed by the runtime class.
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    /**
     * Use cases come from the component's own scope, while the telemetry recorder and store
     * storage use plain inject.
     */
    private val subscribeOnArrivalDataUseCase: SubscribeOnArrivalDataUseCase by scope.inject()
    private val loadArrivalUseCase: LoadArrivalUseCase by scope.inject()
    private val deletePalletUseCase: DeletePalletUseCase by scope.inject()
    private val addPalletToArrivalUseCase: AddPalletToArrivalUseCase by scope.inject()
    private val isArrivalExistUseCase: IsArrivalExistUseCase by scope.inject()
    private val getBarcodeTypeUseCase: GetBarcodeTypeUseCase by scope.inject()
    private val getPhotosUseCase: GetPhotosUseCase by scope.inject()
    private val sendPhotosUseCase: SendPhotosUseCase by scope.inject()
    private val incomingReleaseUseCase: IncomingReleaseUseCase by scope.inject()
    private val storeInfoStorage: StoreInfoStorage by inject()

    /**
     * Child context key "scanHardware" must stay unique among this component's children.
     */
    private val scanHardwareComponent = DefaultScanHardwareComponent(
        componentContext = childContext("scanHardware"),
    )

    /**
     * Tag falls back to an empty string when the class has no simple name.
     */
    private val logger = Logger.withTag(this::class.simpleName.orEmpty())

    /**
     * mutableSetOf keeps insertion order, so toList and indexOf agree on positions; adding a path
     * twice keeps one entry.
     */
    private val photos: MutableSet<String> = mutableSetOf()
    /**
     * Grows only after a successful upload; deleting a photo does not remove it here, which leaves
     * the difference below unaffected.
     */
    private val sentPhotos: MutableSet<String> = mutableSetOf()
    /**
     * For photos {a, b, c} and sentPhotos {a} this gives {b, c}.
     */
    private fun getPhotosToBeSent() = photos - sentPhotos

    init {
        launch {
            // Collection stops when the lifecycle leaves the active state and starts again on the
            // next activation, so scans are ignored while the screen is stopped.
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect { event ->
                    handleScanHardwareComponentOutcomingEvent(event)
                }
            }
        }

        // The true argument makes handleInit run on the first start only, so the subscription is
        // not duplicated on later restarts.
        lifecycle.doOnStart(true) {
            handleInit()
        }
    }

    /**
     * Photo intents change the local set and republish it as a list; the rest route or delegate.
     */
    override fun handleIntent(intent: PalletsOverviewComponent.Intent) {
        when (intent) {
            PalletsOverviewComponent.Intent.ReleaseClick -> {
                handleReleaseClick()
            }

            PalletsOverviewComponent.Intent.SearchPallet -> {
                route(PalletsOverviewComponent.Route.SearchPallets)
            }
            PalletsOverviewComponent.Intent.AddPhotoClick -> {
                route(PalletsOverviewComponent.Route.TakePhoto)
            }

            is PalletsOverviewComponent.Intent.DeletePhotoClick -> {
                // Removing an absent path does nothing, but state is still republished.
                photos.remove(intent.photoPath)
                updateState { state ->
                    state.copy(photos = photos.toList())
                }
            }

            is PalletsOverviewComponent.Intent.PhotoClick -> {
                // indexOf gives -1 when the path is not in the set, and that value is passed to
                // the gallery as is.
                val index = photos.indexOf(intent.photoPath)
                route(PalletsOverviewComponent.Route.Gallery(photos.toList(), index))
            }

            is PalletsOverviewComponent.Intent.TakePhotoResult -> {
                // Paths already present are not added twice.
                photos.addAll(intent.photos)
                updateState { state ->
                    state.copy(photos = photos.toList())
                }
            }

            is PalletsOverviewComponent.Intent.DeleteClick -> {
                handleDeleteClick(intent.palletId)
            }

            is PalletsOverviewComponent.Intent.PalletClick -> {
                handlePalletClick(intent.id)
            }

            is PalletsOverviewComponent.Intent.ScanResult -> {
                handleScanResult(intent)
            }

            // Launched because getString suspends; the three texts are resolved before the route
            // is issued.
            PalletsOverviewComponent.Intent.ScanClick -> launch {
                route(
                    PalletsOverviewComponent.Route.OpenScan(
                        title = getString(Res.string.features_acceptance__scan_pallet_barcode),
                        manualEnterTitle = getString(Res.string.features_acceptance__enter_barcode_manually),
                        wrongBarcodeFormatMessage = getString(Res.string.features_acceptance__invalid_barcode_pallet),
                    )
                )
            }

            PalletsOverviewComponent.Intent.BackClick -> {
                onBackClick()
            }

            PalletsOverviewComponent.Intent.CompleteClick -> {
                onCompleteClick()
            }

            is PalletsOverviewComponent.Intent.PalletPhotosSent -> {
                launch {
                    postMessage(
                        SnackbarMessage(
                            getString(
                                Res.string.features_acceptance__photos_were_sent_to_remote_resource,
                                intent.sentPhotosCount,
                            )
                        )
                    )
                    // Reload after the snackbar so the arrival reflects the sent photos.
                    loadArrival(arrivalId)
                }
            }
        }
    }

    private fun handleReleaseClick() {
        // Empty when every pallet is confirmed or when state holds no pallet list yet.
        val emptyPallets = getPalletsNonConfirmationAsOneString()
        // Both branches lead to the same release on the positive button; only the wording differs,
        // the second naming the unconfirmed pallets.
        if (emptyPallets.isEmpty()) {
            launch {
                showDialog(
                    Dialog.Confirmation(
                        config = DialogConfig.Confirmation(
                            title = getString(Res.string.features_acceptance__release_document),
                            message = getString(Res.string.features_acceptance__after_editing_be_impossible),
                            positiveButtonText = getString(Res.string.features_acceptance__release),
                            negativeButtonText = getString(Res.string.features_acceptance__cancel),
                        ),
                        onPositiveButtonClicked = ::incomingRelease,
                    )
                )
            }
        } else {
            launch {
                showDialog(
                    Dialog.Confirmation(
                        config = DialogConfig.Confirmation(
                            title = getString(Res.string.features_acceptance__all_cargo_checked),
                            message = getString(
                                Res.string.features_acceptance__pallets_not_confirmed,
                                emptyPallets
                            ),
                            positiveButtonText = getString(Res.string.features_acceptance__everything_checked),
                            negativeButtonText = getString(Res.string.features_acceptance__cancel),
                        ),
                        onPositiveButtonClicked = ::incomingRelease
                    )
                )
            }
        }
    }

    /**
     * Retrying from the snackbar repeats the whole release.
     */
    private fun incomingRelease(): Unit = launchWithErrorLoading(
        showConfig = ShowErrorConfig.SnackbarRetry { incomingRelease() },
    ) {
        incomingReleaseUseCase(arrivalId)
        // The dialog is reached only after the use case returns normally, so a thrown error skips
        // it. Navigation back happens only when the user taps the dialog's button.
        showDialog(
            Dialog.Alert(
                config = DialogConfig.Alert(
                    message = getString(Res.string.features_acceptance__document_successfully_completed),
                    buttonText = getString(Res.string.features_acceptance__ok),
                ),
                onButtonClicked = { route(PalletsOverviewComponent.Route.Back) },
            )
        )
    }

    /**
     * Only the main list in state is checked, not the manually added pallets. For pallets A
     * (confirmed), B and C this returns "B,\nC".
     */
    private fun getPalletsNonConfirmationAsOneString(): String {
        return state.value.pallets?.filterNot { it.isConfirmed }
            ?.joinToString(",\n") {
                it.number
            }.orEmpty()
    }

    /*
        Если есть неотправленные фото, просим подтвердить выход с экрана, иначе просто возвращаемся назад.
     */
    private fun onBackClick() {
        if (getPhotosToBeSent().isNotEmpty()) {
            launch {
                // The positive "stay" button has no handler; leaving happens through the negative
                // "yes" button.
                showDialog(
                    Dialog.Confirmation(
                        config = DialogConfig.Confirmation(
                            title = getString(Res.string.features_acceptance__warning),
                            message =
                            getString(Res.string.features_acceptance__photos_will_be_deleted_you_want_to_leave),
                            positiveButtonText = getString(Res.string.features_acceptance__no_stay),
                            negativeButtonText = getString(Res.string.features_acceptance__yes)

                        ),
                        onNegativeButtonClicked = { route(PalletsOverviewComponent.Route.Back) }
                    )
                )
            }
        } else {
            route(PalletsOverviewComponent.Route.Back)
        }
    }

    private fun onCompleteClick() {
        // With nothing left to upload the screen returns without a result.
        if (getPhotosToBeSent().isEmpty()) {
            route(PalletsOverviewComponent.Route.Back)
        } else {
            trySendPhotos {
                // Passes the total of all paths ever uploaded: two sent earlier plus three now
                // gives 5.
                route(PalletsOverviewComponent.Route.BackWithResult(sentPhotos.size))
            }
        }
    }

    private fun handlePalletClick(palletId: Long) {
        route(PalletsOverviewComponent.Route.OpenPallet(palletId = palletId))
    }

    private fun handleScanResult(event: PalletsOverviewComponent.Intent.ScanResult) {
        val code = event.barcode

        // The retry re-runs the whole handling with the same event, including the barcode type
        // lookup.
        launchWithErrorLoading(
            showConfig = ShowErrorConfig.SnackbarRetry { handleScanResult(event) }
        ) {
            // Matching is an exact compare of the pallet number with the scanned value. A known
            // pallet is opened. Another pallet code is offered for adding where the arrival allows
            // extra pallets, else it belongs to another arrival; any other code gets the locked alert.
            val barcodeType = getBarcodeTypeUseCase(code.value)
            // Exact, case-sensitive comparison against the current data, so a pallet added on the
            // server appears only after the subscription emits it.
            val pallet = data.pallets.firstOrNull { it.number == code.value }
            when {
                barcodeType == GKBarcodeType.PALLET && pallet != null -> handlePalletClick(pallet.id)
                barcodeType == GKBarcodeType.PALLET && Affordance.ADDITIONAL_AFFORDANCE.type in data.affordances ->
                    handlePalletAdditional(arrivalId, code.value, null)
                else -> showDialog(
                    Dialog.Alert(
                        DialogConfig.Alert(
                            message = getString(
                                if (barcodeType == GKBarcodeType.PALLET) Res.string.features_acceptance__another_arrivals_pallet_message
                                else Res.string.features_acceptance__arrival_is_locked
                            ),
                            buttonText = getString(Res.string.features_acceptance__ok),
                        )
                    )
                )
            }
        }
    }

    /**
     * A hardware barcode becomes a UiBarcode marked as not entered manually; every other event
     * kind is ignored.
     */
    private fun handleScanHardwareComponentOutcomingEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        when (event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                val uiBarcode = UiBarcode(
                    value = event.barcode.value,
                    format = event.barcode.format.mapUiBarcodeFormat(),
                    isManuallyEntered = false
                )

                // Posted as an intent so hardware scans follow the same path as results returned
                // from the scan screen.
                postIntent(PalletsOverviewComponent.Intent.ScanResult(uiBarcode))
            }

            else -> {}
        }
    }

    private fun handlePalletAdditional(arrivalId: Long, barcode: String, palletId: Long?) {
        // Retrying repeats the existence check as well as the dialog.
        launchWithErrorLoading(
            showConfig = ShowErrorConfig.SnackbarRetry { handlePalletAdditional(arrivalId, barcode, palletId) }
        ) {
            // A pallet that belongs to an arrival only gets the alert; otherwise the user is asked
            // whether to add it ("yes" is the negative button).
            if (isArrivalExistUseCase(barcode)) {
                showDialog(
                    Dialog.Alert(
                        DialogConfig.Alert(
                            message = getString(Res.string.features_acceptance__another_arrivals_pallet_message),
                            buttonText = getString(Res.string.features_acceptance__ok),
                        )
                    )
                )
            } else {
                showDialog(
                    Dialog.Confirmation(
                        DialogConfig.Confirmation(
                            message = getString(Res.string.features_acceptance__add_pallet_to_arrival_question),
                            negativeButtonText = getString(Res.string.features_acceptance__yes),
                            positiveButtonText = getString(Res.string.features_acceptance__no),
                        ),
                        onNegativeButtonClicked = { addPalletToArrival(arrivalId, barcode, palletId) },
                    )
                )
            }
        }
    }

    /**
     * Adds the pallet, then opens it if the reloaded pallets contain that number; if none matches,
     * nothing is routed.
     */
    private fun addPalletToArrival(arrivalId: Long, barcode: String, palletId: Long?) {
        launchWithErrorLoading(
            showConfig = ShowErrorConfig.SnackbarRetry { addPalletToArrival(arrivalId, barcode, palletId) }
        ) {
            addPalletToArrivalUseCase(arrivalId, barcode)
            // the added pallet opens (read from the reloaded arrival: the subscription's data may not hold it yet)
            subscribeOnArrivalDataUseCase(arrivalId).first().pallets.find { it.number == barcode }?.let { route(PalletsOverviewComponent.Route.OpenPallet(it.id)) }
        }
    }

    /**
     * Deletion runs only after confirmation; cancel leaves the pallet as is.
     */
    private fun handleDeleteClick(palletId: Long) {
        launch {
            showDialog(
                Dialog.Confirmation(
                    config = DialogConfig.Confirmation(
                        message = getString(Res.string.features_acceptance__confirm_delete_pallet),
                        positiveButtonText = getString(Res.string.features_acceptance__confirm),
                        negativeButtonText = getString(Res.string.features_acceptance__cancel),
                    ),
                    onPositiveButtonClicked = {
                        deletePallet(
                            arrivalId = arrivalId,
                            palletId = palletId,
                        )
                    }
                )
            )
        }
    }

    /**
     * The snackbar retry repeats the deletion with the same identifiers.
     */
    private fun deletePallet(
        arrivalId: Long,
        palletId: Long,
    ): Unit = launchWithErrorLoading(
        showConfig = ShowErrorConfig.SnackbarRetry { deletePallet(arrivalId, palletId) }
    ) {
        deletePalletUseCase(arrivalId, palletId)
    }

    /**
     * The collector runs in its own coroutine because collect suspends for as long as the flow is
     * open; loadArrival is started outside it so loading is not blocked behind that collection.
     */
    private fun handleInit() {
        launch {
            // Uppercasing makes the comparison below independent of case; with no stored info or
            // network the value is null.
            val currentStoreNetwork = storeInfoStorage.get()
                ?.commercialNetwork
                ?.uppercase()

            // Настроечные поля
            val acceptancePluSearch = currentStoreNetwork != "TSX"
            // Both flags are true for every network other than TSX, null included, and are
            // computed once per init.
            val isVisibleOnlyInternal = currentStoreNetwork != "TSX"

            val arrivalFlow = subscribeOnArrivalDataUseCase(arrivalId)
            // data is assigned before state is updated, so intent handlers that read data see the
            // values just shown.
            arrivalFlow.collect { arrivalData ->
                data = arrivalData
                updateState { state ->
                    state.updateData(
                        data = arrivalData,
                        photos = photos,
                        acceptancePluSearch = acceptancePluSearch,
                        isVisibleOnlyInternal = isVisibleOnlyInternal,
                    )
                }
            }
        }

        // Runs under the loading flag with a snackbar retry of the same load.
        loadArrival(arrivalId)
    }

    /**
     * Only triggers the load; the screen's values come through the subscription collected in
     * handleInit.
     */
    private fun loadArrival(arrivalId: Long): Unit = launchWithErrorLoading(
        showConfig = ShowErrorConfig.SnackbarRetry { loadArrival(arrivalId) }
    ) {
        loadArrivalUseCase(arrivalId)
    }

    /**
     * Uses plain launch rather than launchWithErrorLoading, so loading and failure handling are
     * done by hand here.
     */
    private fun trySendPhotos(onSuccess: () -> Unit) {
        launch {
            // Taken before the upload, so photos added while it runs are not marked as sent.
            val toSend = getPhotosToBeSent().toList()
            // runCatching also catches CancellationException, which is why the failure branch
            // checks for it.
            runCatching {
                showLoading()
                try {
                    // The supplier name is passed as the DC name, empty when absent; the photos
                    // passed are what getPhotosUseCase returns for the snapshot paths.
                    sendPhotosUseCase(dcName = data.supplierName.orEmpty(), palletNumber = null, photos = getPhotosUseCase(toSend))
                } finally {
                    hideLoading()
                }
            }.onSuccess {
                // Only the snapshot is marked as sent, then the caller's continuation runs.
                sentPhotos.addAll(toSend)
                onSuccess()
            }.onFailure { error ->
                Logger.e("", error)
                // A cancelled job shows no failure dialog.
                if (error is CancellationException) currentCoroutineContext().ensureActive()
                // The user either accepts the failure or tries the upload again.
                showDialog(
                    Dialog.Confirmation(
                        config = DialogConfig.Confirmation(
                            title = getString(Res.string.features_acceptance__cannot_save_photos_on_remote_resource, toSend.size),
                            message = getString(Res.string.features_acceptance__retry_or_make_photo_manually_on_phone),
                            positiveButtonText = getString(Res.string.features_acceptance__clearly),
                            negativeButtonText = getString(Res.string.features_acceptance__try_an_again),
                        ),
                        onNegativeButtonClicked = { trySendPhotos(onSuccess) },
                    )
                )
            }
        }
    }

    /**
     * Returns exactly what updateData returns for the same arguments.
     */
    private fun PalletsOverviewComponent.State.updateDataWithPhoto(
        data: ArrivalOverviewData,
        photos: Set<String>,
        acceptancePluSearch: Boolean,
        isVisibleOnlyInternal: Boolean,
    ): PalletsOverviewComponent.State = updateData(data, photos, acceptancePluSearch, isVisibleOnlyInternal)

    private fun PalletsOverviewComponent.State.updateData(
        data: ArrivalOverviewData,
        photos: Set<String>,
        acceptancePluSearch: Boolean,
        isVisibleOnlyInternal: Boolean,
    ): PalletsOverviewComponent.State {
        // updateData is not a suspend function, so the suspending getString is wrapped in
        // runBlocking; an unblocked arrival clears the banner to null.
        val blockedMessage = if (data.isBlocked) runBlocking {
            getString(Res.string.features_acceptance__arrival_blocked)
        } else null

        // Pallets are split by isExcess into two lists: the excess pallets are the ones added on
        // this screen. Each pallet lands in exactly one of them.
        return copy(
            bannerMessage = blockedMessage,
            consignment = data.consignmentNote,
            alcoholType = data.alcoholType,
            supplierName = data.supplierName,
            deliveryDateTime = data.deliveryDateTime,
            electronicNumber = data.electronicNumber,
            pallets = getPalletsData(data.pallets.filter { !it.isExcess }, data.isBlocked),
            manualAddedPallets = getPalletsData(data.pallets.filter { it.isExcess }, data.isBlocked),
            photos = photos.toList(),
            isArrivalNotLocked = !data.isBlocked,
            isPluSearchVisible = acceptancePluSearch,
            isVisibleOnlyInternal = isVisibleOnlyInternal,
            consignmentNote = getConsignmentNoteData(data),
            electronicNumberData = getElectronicNumberData(data),
        )
    }

    /**
     * Only an excess pallet (one added on this screen) may be deleted, and none while the arrival
     * is blocked.
     */
    private fun getPalletsData(data: List<PalletOverviewData>, isBlocked: Boolean): List<PalletDataUi> {
        // The domain flag isViolation is shown as isDefected; other flags are copied unchanged.
        return data.map {
            PalletDataUi(
                id = it.id,
                number = it.number,
                isConfirmed = it.isConfirmed,
                isConfidential = it.isConfidential,
                isConsistent = it.isConsistent,
                isDefected = it.isViolation,
                isDeletable = it.isExcess && !isBlocked,
            )
        }
    }

    /**
     * Null becomes "—", but a blank number trims to an empty string rather than the dash: "  "
     * gives "".
     */
    private fun getElectronicNumberData(data: ArrivalOverviewData) : ElectronicNumberData {
        return ElectronicNumberData(
            title = runBlocking { getString(Res.string.features_acceptance__electronic_number) },
            description = data.electronicNumber?.trim() ?: "—"
        )
    }

    /**
     * Marked confidential if any pallet is, including excess ones; only the date part of the
     * delivery time is formatted.
     */
    private fun getConsignmentNoteData(data: ArrivalOverviewData) : ConsignmentNoteData {
        return ConsignmentNoteData(
            titleText = data.consignmentNote ?: "—",
            alcoholType = data.alcoholType,
            isConfidential = data.pallets.any { it.isConfidential },
            additionalText = data.supplierName ?: "—",
            dateText = LocalDateTimeFormat.dd_MM_yyyy.format(data.deliveryDateTime.date)
        )
    }

    /**
     * The base handling runs first, then the throwable is logged at debug level.
     */
    override fun onCoroutineException(throwable: Throwable) {
        super.onCoroutineException(throwable)
        logger.d("Coroutine exception", throwable)
    }

    // Запуск с обработкой ошибок и показом индикатора загрузки на время выполнения блока
    internal inline fun <T> CoroutineScope.launchWithErrorLoading(
        showConfig: ShowErrorConfig,
        crossinline onError: (Throwable) -> Unit = {},
        crossinline block: suspend CoroutineScope.() -> T,
    ) {
        // The finally in withLoading clears the loading flag before an exception leaves the block,
        // so the indicator is already off when launchWithError handles the failure.
        launchWithError(showConfig = showConfig, scope = this, onError = onError) {
            withLoading { block() }
        }
    }

    /**
     * Being inline, the lambda may call suspend functions when used inside a coroutine, as
     * launchWithErrorLoading does.
     */
    internal inline fun withLoading(block: () -> Unit) {
        try {
            showLoading()
            block()
        } finally {
            hideLoading()
        }
    }

    /**
     * A single flag rather than a count: when two operations overlap, the first to finish clears
     * it while the other is still running.
     */
    internal fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    /**
     * Also called from finally blocks, so it runs on both success and failure.
     */
    internal fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }
}
