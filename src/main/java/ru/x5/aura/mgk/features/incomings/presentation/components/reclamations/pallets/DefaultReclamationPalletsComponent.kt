/*
 * Drives the screen that lists the pallets of one reclamation. User and scanner intents arrive in
 * handleIntent, which either routes away at once or launches a suspend handler; that handler
 * raises isLoading, calls a use case and copies the result into State. Scanner events are
 * collected only while the component is resumed and become Scan intents. Errors go through
 * onException, and three private flags, each raised around a specific call, let onGkException pick
 * a special reaction (retry dialog, incorrect-number snackbar, bottom-sheet error) before falling
 * back to the base handler. The pallet list is requested on start.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_apply_confirmation_dialog_message
import brilerel.features.incomings.presentation.generated.resources.reclamation_finish_confirmation_dialog_message
import brilerel.features.incomings.presentation.generated.resources.reclamation_finished_successfully
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_confirmation_delete_dialog_message
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_search_number_incorrect
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_search_number_not_in_receipt
import brilerel.features.incomings.presentation.generated.resources.reclamation_show_incoming_confirmation_dialog
import brilerel.features.incomings.presentation.generated.resources.txt_attention
import brilerel.features.incomings.presentation.generated.resources.txt_cancel

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnCreate
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString

import kotlin.coroutines.cancellation.CancellationException

import ru.x5.aura.mgk.common.domain.barcode.BarcodeType
import ru.x5.aura.mgk.common.domain.barcode.usecase.ResolveBarcodeUseCase
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.domain.exception.hasErrorCode
import ru.x5.aura.mgk.common.domain.exception.isNotFound
import ru.x5.aura.mgk.common.domain.exception.isUnprocessableEntity
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationType
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetReceiptUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.AddReclamationPalletUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.DeleteReclamationPalletUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.FinishReclamationUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetAvailableReclamationPalletsForSelectionUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetReclamationPalletsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.PatchReclamationUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationPalletsAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.ReclamationPalletsComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.ReclamationPalletsComponent.Route
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.ReclamationPalletsComponent.State
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents.OutcomingEvent

/**
 * The initial state is built from the passed reclamation, but most later handlers read the
 * reclamation from state, so after a finish they see the updated one. When message is non-null it
 * is shown as an info snackbar once, on create.
 */
class DefaultReclamationPalletsComponent(
    componentContext: ComponentContext,
    private val reclamation: Reclamation,
    internal val message: String? = null, // может не прийти
    onRoute: (Route) -> Unit,
) : MgkDefaultBaseScreenComponent<Intent, State, ReclamationPalletsComponent.Effect, Route>(
        componentContext,
        State(reclamation),
        onRoute,
    ),
    ReclamationPalletsComponent {
    companion object {
        /**
         * Key of the scanner child context; it must differ from every other child key created from
         * this component context.
         */
        private const val KEY_SCAN_HARDWARE = "scanHardware"
    }

    /**
     * Use cases are resolved from the component's scope through delegated properties, so each is
     * looked up on first access rather than at construction.
     */
    private val getReclamationPalletsUseCase: GetReclamationPalletsUseCase by scope.inject()
    private val finishReclamationUseCase: FinishReclamationUseCase by scope.inject()
    private val patchReclamationUseCase: PatchReclamationUseCase by scope.inject()
    private val resolveBarcodeUseCase: ResolveBarcodeUseCase by scope.inject()
    private val getAvailableReclamationPalletsForSelectionUseCase: GetAvailableReclamationPalletsForSelectionUseCase by scope.inject()
    private val deleteReclamationPalletUseCase: DeleteReclamationPalletUseCase by scope.inject()
    private val addReclamationPalletUseCase: AddReclamationPalletUseCase by scope.inject()
    private val getReceiptUseCase: GetReceiptUseCase by scope.inject()

    private val analytics: ReclamationPalletsAnalytics by scope.inject()

    /**
     * Raised only when an apply attempt made without forceRemoveRejectedPositions fails;
     * onGkException reads it to decide whether EXIST_REJECT_MIN_PERCENT_POSITION should offer the
     * retry dialog.
     */
    private var retryApplyOnRejectedMinPercentPositionError = false
    /**
     * Raised only while addReclamationPalletUseCase runs, so onGkException can tell an error from
     * adding the pallet from an error in the pallet reload that follows it.
     */
    private var handleCreatePalletErrorAsBottomSheetError = false
    /**
     * Raised only around the resolveBarcodeUseCase call in handleScan and lowered again on both
     * success and failure; read by the 404 branch of onGkException.
     */
    private var handleResolveBarcodeNotFoundAsIncorrectPalletNumber = false

    private val logger = Logger.withTag(this::class.simpleName.toString())

    // при получении сканируемого штрихкода
    internal val scanHardwareComponent =
        DefaultScanHardwareComponent(
            childContext(KEY_SCAN_HARDWARE),
        )

    init {
        setupLifecycleAnalyticEvents(analytics)

        // The snackbar is launched in a coroutine because the doOnCreate callback is not a suspend
        // context.
        doOnCreate {
            // сообщение, переданное при открытии экрана
            message?.let {
                launch { showInfoSnackbar(it) }
            }
        }

        // Requests the pallet list through the intent pipeline, so it goes through
        // handleGetPallets and its loading and error handling like any other intent.
        doOnStart {
            postIntent(Intent.GetPallets)
        }

        launch {
            // Collection is cancelled when the lifecycle drops below RESUMED and restarted on the
            // next resume, so no scanner events are collected while the screen is not resumed.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // прием события от компоненты по сканированию с внешних устройств
                scanHardwareComponent.outcomingEvents.collect { event ->
                    handleScanHardwareComponentOutcomingEvent(event)
                }
            }
        }
    }

    /**
     * Each event gets its own coroutine, and isLoading is checked when that coroutine runs, so a
     * scan arriving while a request is in progress is dropped rather than queued.
     */
    private fun handleScanHardwareComponentOutcomingEvent(outcomingEvent: OutcomingEvent) {
        launch {
            // во время загрузки сканирование игнорируется
            if (state.value.isLoading) return@launch

            when (outcomingEvent) {
                is OutcomingEvent.DetectedBarcode -> {
                    // Only the raw barcode string is forwarded; the Scan intent then goes through
                    // handleIntent like any other intent.
                    postIntent(Intent.Scan(outcomingEvent.barcode.value))
                }

                is OutcomingEvent.Error -> {
                    // Only Exception instances reach onException; any other Throwable reported by
                    // the scanner is ignored.
                    val exception = outcomingEvent.exception as? Exception ?: return@launch
                    onException(exception)
                }

                else -> Unit
            }
        }
    }

    /**
     * Handlers that only touch state, analytics or routing run synchronously; those that call use
     * cases or read string resources are launched in new coroutines, so several of them can be in
     * flight at once.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.BackClick -> {
                route(Route.Back)
            }

            Intent.GetPallets -> {
                launch {
                    handleGetPallets()
                }
            }

            Intent.AddPallet -> {
                handleAddPallet()
            }

            Intent.DismissPalletAddition -> {
                hidePalletAdditionBottomSheet()
            }

            Intent.OpenPalletSelection -> {
                handleOpenPalletSelection()
            }

            is Intent.CompletePalletSelection -> {
                completePalletSelection(intent.pallet)
            }

            Intent.ClearPalletForAddition -> {
                clearPalletForAddition()
            }

            is Intent.CreatePallet -> {
                launch {
                    handleCreatePallet(
                        palletNumber = intent.palletNumber,
                        addAllItems = intent.addAllItems,
                    )
                }
            }

            Intent.ShowScanner -> {
                handleShowScanner()
            }

            is Intent.Scan -> {
                launch {
                    handleScan(intent.barcode)
                }
            }

            Intent.ApplyReclamation -> {
                launch {
                    // The reclamation is read from state when the intent is handled, so after a
                    // finish the updated reclamation is the one applied.
                    handleApplyReclamation(reclamation = state.value.reclamation)
                }
            }

            Intent.FinishReclamation -> {
                launch {
                    handleFinishReclamation(reclamation = state.value.reclamation)
                }
            }

            Intent.OpenReclamationInfo -> {
                handleOpenReclamationInfo()
            }

            Intent.OpenAttachments -> {
                handleOpenAttachments()
            }

            is Intent.PalletClick -> {
                handlePalletClick(intent.pallet)
            }

            is Intent.DeletePalletClick -> {
                handleDeletePalletClick(intent.pallet)
            }

            is Intent.ShowIncomingInfo -> {
                launch {
                    handleShowIncomingInfo(intent.incomingId)
                }
            }

            is Intent.DeletePallet -> {
                launch {
                    handleDeletePallet(intent.palletId)
                }
            }
        }
    }

    /**
     * Uses the id of the constructor's reclamation, not the one in state. On failure the previous
     * pallet list stays in state; loading is hidden in both outcomes.
     */
    private suspend fun handleGetPallets() {
        showLoading()
        runCatching {
            getReclamationPalletsUseCase(reclamationId = reclamation.id)
        }.onFailure { e ->
            Logger.e(e) { "" }
            // runCatching also catches cancellation; ensureActive rethrows when this coroutine
            // itself is cancelled, so cancellation is not reported as an error, while a
            // CancellationException from elsewhere reaches onException.
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            (e as? Exception)?.let(::onException)
        }.onSuccess { pallets ->
            updateStateBy { current -> current.copy(pallets = pallets) }
        }
        hideLoading()
    }

    /**
     * Resolution order: the barcode must resolve to type PALLET, otherwise an incorrect-number
     * snackbar is shown. A pallet already in the reclamation with that number opens its positions.
     * Otherwise, a pallet with that number among those available in the receipt opens the
     * prefilled addition sheet, and if none matches, an error dialog is shown. Example: scanning
     * the number of an already listed pallet never queries the available pallets.
     */
    private suspend fun handleScan(barcode: String) {
        showLoading()

        try {
            handleResolveBarcodeNotFoundAsIncorrectPalletNumber = true
            val resolvedBarcode = resolveBarcodeUseCase(barcode)
            handleResolveBarcodeNotFoundAsIncorrectPalletNumber = false

            // The early returns skip the final hideLoading, so each of them hides loading itself
            // first.
            if (resolvedBarcode.type != BarcodeType.PALLET) {
                hideLoading()
                showIncorrectPalletNumberSnackbar()
                return
            } else {
                // находим pallet в существующих, если был добавлен
                state.value.pallets.firstOrNull { pallet ->
                    pallet.palletNumber == barcode
                }?.also {
                    hideLoading()
                    routeToPalletPositions(pallet = it)
                    return
                }

                // Ищем паллет среди доступных в приёмке
                val pallets =
                    getAvailableReclamationPalletsForSelectionUseCase(
                        reclamation = state.value.reclamation,
                        barcode = barcode,
                    )
                // also returns its non-null receiver, so the run block executes only when no
                // available pallet has this number.
                pallets.firstOrNull { it.number == barcode }?.also {
                    hideLoading()
                    showPalletAdditionBottomSheet(pallet = it)
                } ?: run {
                    hideLoading()
                    showErrorDialog(getString(Res.string.reclamation_pallet_search_number_not_in_receipt))
                }
            }
        } catch (e: Throwable) {
            // Throwables that are not Exceptions are only logged here and never reach onException.
            Logger.e(e) { "" }
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            handleResolveBarcodeNotFoundAsIncorrectPalletNumber = false
            (e as? Exception)?.let(::onException)
        }
        hideLoading()
    }

    /**
     * Opens the addition sheet with no pallet prefilled, for manual entry or selection.
     */
    private fun handleAddPallet() {
        analytics.addPallet()
        showPalletAdditionBottomSheet()
    }

    private fun handlePalletClick(pallet: ReclamationPallet) {
        analytics.palletClick()
        routeToPalletPositions(pallet)
    }

    /**
     * Deletion waits for confirmation; the confirm callback posts DeletePallet, which deletes and
     * then reloads the list.
     */
    private fun handleDeletePalletClick(pallet: ReclamationPallet) {
        analytics.deletePallet()
        launch {
            showDeletePalletConfirmationDialog(pallet.id)
        }
    }

    private fun handleOpenPalletSelection() {
        analytics.openPalletSelection()
        route(Route.OpenPalletSelection(state.value.reclamation))
    }

    /**
     * The dialog text embeds the reclamation's ttnNumber; the receipt is requested only after the
     * user confirms.
     */
    private suspend fun handleShowIncomingInfo(incomingId: Long) {
        val message =
            getString(
                resource = Res.string.reclamation_show_incoming_confirmation_dialog,
                state.value.reclamation.ttnNumber,
            )

        showConfirmationDialog(
            message = message,
            onConfirm = {
                launch { handleShowIncomingInfoConfirmed(incomingId) }
            },
        )
    }

    /**
     * route is called inside runCatching, so navigation happens only after the receipt loads; on
     * failure the user stays here and the error goes to onException.
     */
    private suspend fun handleShowIncomingInfoConfirmed(incomingId: Long) {
        showLoading()
        runCatching {
            val receipt = getReceiptUseCase(incomingId)
            route(Route.AcceptanceDocument(receipt))
        }.onFailure { e ->
            Logger.e(e) { "" }
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            (e as? Exception)?.let(::onException)
        }
        hideLoading()
    }

    private fun handleShowScanner() {
        analytics.scan()
        route(Route.ShowScanner)
    }

    private fun handleOpenReclamationInfo() {
        analytics.openInfo()
        route(Route.OpenReclamationInfo(state.value.reclamation))
    }

    private fun handleOpenAttachments() {
        analytics.openAttachments()
        route(Route.OpenAttachments(state.value.reclamation))
    }

    private suspend fun showIncorrectPalletNumberSnackbar() {
        val message =
            getString(resource = Res.string.reclamation_pallet_search_number_incorrect)
        showInfoSnackbar(
            message = message,
            type = SnackbarProperties.Type.ERROR,
        )
    }

    /**
     * Which positions screen opens depends only on the reclamation type in state, not on the
     * pallet.
     */
    private fun routeToPalletPositions(pallet: ReclamationPallet) {
        when (state.value.reclamation.type) {
            ReclamationType.QUANTITY -> route(Route.OpenQuantityPalletPositions(pallet))
            ReclamationType.QUALITY -> route(Route.OpenQualityPalletPositions(pallet))
        }
    }

    private suspend fun showDeletePalletConfirmationDialog(palletId: Long) {
        val message =
            getString(
                resource = Res.string.reclamation_pallet_confirmation_delete_dialog_message,
            )

        showConfirmationDialog(
            message = message,
            onConfirm = {
                postIntent(Intent.DeletePallet(palletId))
            },
        )
    }

    /**
     * Both the delete and the reload run in one runCatching, so state receives a new list only
     * when both succeed; if the delete succeeds and the reload fails, state keeps the previous
     * list until a later load.
     */
    private suspend fun handleDeletePallet(palletId: Long) {
        showLoading()
        runCatching {
            deleteReclamationPalletUseCase(
                reclamationId = state.value.reclamation.id,
                palletId = palletId,
            )
            getReclamationPalletsUseCase(reclamationId = state.value.reclamation.id)
        }.onFailure { e ->
            Logger.e(e) { "" }
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            (e as? Exception)?.let(::onException)
        }.onSuccess { pallets ->
            updateStateBy { current -> current.copy(pallets = pallets) }
        }
        hideLoading()
    }

    /**
     * The previous sheet error is cleared before the request, so only this attempt's error can
     * appear in the sheet.
     */
    private suspend fun handleCreatePallet(
        palletNumber: String,
        addAllItems: Boolean,
    ) {
        analytics.createPallet()
        showLoading()

        updateStateBy { current -> current.copy(palletAdditionErrorMessage = null) }

        runCatching {
            // The flag covers only the add call; the reload below runs with it lowered.
            handleCreatePalletErrorAsBottomSheetError = true
            // Добавляем
            val messages =
                addReclamationPalletUseCase(
                    reclamationId = state.value.reclamation.id,
                    palletNumber = palletNumber,
                    isAutoAdditionOfItems = addAllItems,
                )
            handleCreatePalletErrorAsBottomSheetError = false
            // Получаем актуальный список паллет
            val pallets =
                getReclamationPalletsUseCase(
                    reclamationId = state.value.reclamation.id,
                )
            messages to pallets
        }.onFailure { e ->
            Logger.e(e) { "" }
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            (e as? Exception)?.let { exception ->
                onException(exception)
                // Lowered only after onException returns, so the flag is still raised while
                // onException runs.
                handleCreatePalletErrorAsBottomSheetError = false
            }
        }.onSuccess { (messages, pallets) ->
            updateStateBy { current ->
                current.copy(
                    pallets = pallets,
                    palletForAddition = null,
                    palletAdditionErrorMessage = null,
                    isPalletAdditionBottomSheetVisible = false,
                )
            }
            // Server messages are joined one per line, and an empty list or blank result shows
            // nothing. Example: ["Added 3 items", ""] gives "Added 3 items\n", which is not blank,
            // so it is shown.
            messages.joinToString("\n").takeIf { it.isNotBlank() }?.also { message ->
                showInfoSnackbar(message)
            }
        }
        hideLoading()
    }

    /**
     * A null pallet opens the sheet for manual entry; a ReceiptPosition prefills it, as after a
     * matching scan.
     */
    private fun showPalletAdditionBottomSheet(pallet: ReceiptPosition? = null) {
        updateStateBy { current ->
            current.copy(
                palletForAddition = pallet,
                palletAdditionErrorMessage = null,
                isPalletAdditionBottomSheetVisible = true,
            )
        }
    }

    private fun hidePalletAdditionBottomSheet() {
        updateStateBy { current ->
            current.copy(
                palletForAddition = null,
                palletAdditionErrorMessage = null,
                isPalletAdditionBottomSheetVisible = false,
            )
        }
    }

    /**
     * Leaves the sheet visibility unchanged and clears any error left from the previous pallet.
     */
    private fun completePalletSelection(pallet: ReceiptPosition) {
        // Подставляем выбранную паллету в данные для модального окна
        updateStateBy { current -> current.copy(palletForAddition = pallet, palletAdditionErrorMessage = null) }
    }

    private fun clearPalletForAddition() {
        updateStateBy { current -> current.copy(palletForAddition = null, palletAdditionErrorMessage = null) }
    }

    /**
     * Only shows the confirmation dialog; the patch itself runs in
     * handleApplyReclamationConfirmed. A null reclamationNumber is shown as empty text.
     */
    private suspend fun handleApplyReclamation(reclamation: Reclamation) {
        analytics.applyReclamation()

        val title = getString(Res.string.txt_attention)
        val message =
            getString(
                resource = Res.string.reclamation_apply_confirmation_dialog_message,
                reclamation.reclamationNumber.orEmpty(),
            )
        val cancelText = getString(Res.string.txt_cancel)
        showConfirmationDialog(
            message = message,
            title = title,
            cancelText = cancelText,
            onConfirm = {
                handleApplyReclamationConfirmed(reclamation, forceRemoveRejectedPositions = false)
            },
        )
    }

    /**
     * Applying means patching the status to OPEN, and the function returns the launched Job.
     * Success clears the retry flag, hides loading, shows any server message and navigates back.
     * Failure arms the retry flag only on an attempt without forced removal and hands the error to
     * onException. hideLoading is called in both outcomes.
     */
    private fun handleApplyReclamationConfirmed(
        reclamation: Reclamation,
        forceRemoveRejectedPositions: Boolean = false,
    ) = launch {
        showLoading()

        // При ошибке EXIST_REJECT_MIN_PERCENT_POSITION запрос можно повторить
        // с forceRemoveRejectedPositions = true (см. onGkException)
        runCatching {
            patchReclamationUseCase(
                reclamationId = reclamation.id,
                status = ReclamationStatus.OPEN,
                forceRemoveRejectedPositions = forceRemoveRejectedPositions,
            )
        }.onFailure { e ->
            Logger.e(e) { "" }
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            (e as? Exception)?.let { exception ->
                retryApplyOnRejectedMinPercentPositionError = !forceRemoveRejectedPositions
                onException(exception)
            }
        }.onSuccess {
            retryApplyOnRejectedMinPercentPositionError = false
            hideLoading()
            it.message?.also { message -> showInfoSnackbar(message) }
            route(Route.Back)
        }.onFailure {
            hideLoading()
        }.onSuccess {
            hideLoading()
        }
    }

    /**
     * Only asks for confirmation; the finish call runs after the user confirms.
     */
    private suspend fun handleFinishReclamation(reclamation: Reclamation) {
        analytics.finishReclamation()

        val title = getString(Res.string.txt_attention)
        val message = getString(Res.string.reclamation_finish_confirmation_dialog_message)
        val cancelText = getString(Res.string.txt_cancel)
        showConfirmationDialog(
            message = message,
            title = title,
            cancelText = cancelText,
            onConfirm = {
                handleFinishReclamationConfirmed(reclamation)
            },
        )
    }

    /**
     * Finishes, then reloads pallets by the id returned from the finish call. State receives the
     * updated reclamation and the list only when both calls succeed, followed by a success
     * snackbar.
     */
    private fun handleFinishReclamationConfirmed(reclamation: Reclamation) =
        launch {
            showLoading()

            runCatching {
                val updatedReclamation = finishReclamationUseCase(reclamationId = reclamation.id)
                val pallets = getReclamationPalletsUseCase(reclamationId = updatedReclamation.id)
                updatedReclamation to pallets
            }.onFailure { e ->
                Logger.e(e) { "" }
                if (e is CancellationException) currentCoroutineContext().ensureActive()
                (e as? Exception)?.let(::onException)
            }.onSuccess { (updatedReclamation, pallets) ->
                updateStateBy { current ->
                    current.copy(
                        reclamation = updatedReclamation,
                        pallets = pallets,
                    )
                }

                val message =
                    getString(
                        resource = Res.string.reclamation_finished_successfully,
                    )
                showInfoSnackbar(message)
            }

            hideLoading()
        }

    /**
     * isLoading also gates scanner events in handleScanHardwareComponentOutcomingEvent.
     */
    private fun showLoading() {
        updateStateBy { current -> current.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateStateBy { current -> current.copy(isLoading = false) }
    }

    /**
     * Branches are tested in order and the first match wins. Each special branch lowers its flag
     * before acting, so the flag cannot also catch a later unrelated error. Anything unmatched
     * goes to the base handler.
     */
    override suspend fun onGkException(errorData: GkErrorData) {
        when {
            // Повторное оформление рекламации после подтверждения в диалоге
            retryApplyOnRejectedMinPercentPositionError &&
                errorData.isUnprocessableEntity() &&
                errorData.hasErrorCode("EXIST_REJECT_MIN_PERCENT_POSITION") -> {
                retryApplyOnRejectedMinPercentPositionError = false
                // The retry starts only from the info dialog's callback, with forced removal and
                // the reclamation held in state at that moment.
                showInfoDialog(message = errorData.errorMessage) {
                    launch {
                        // Перезапрашиваем с удалением отклонённых позиций
                        handleApplyReclamationConfirmed(
                            reclamation = state.value.reclamation,
                            forceRemoveRejectedPositions = true,
                        )
                    }
                }
            }

            // Штрихкод не найден (404) - сообщаем о неверном номере паллеты
            handleResolveBarcodeNotFoundAsIncorrectPalletNumber && errorData.isNotFound() -> {
                // A 404 is also required; other errors raised while resolving fall through to the
                // later branches.
                handleResolveBarcodeNotFoundAsIncorrectPalletNumber = false
                showIncorrectPalletNumberSnackbar()
            }

            // Ошибку создания паллеты показываем в bottomSheet
            handleCreatePalletErrorAsBottomSheetError -> {
                // Any GK error, whatever its code, is shown as palletAdditionErrorMessage in the
                // open sheet instead of through the default handling.
                handleCreatePalletErrorAsBottomSheetError = false
                updateStateBy { current -> current.copy(palletAdditionErrorMessage = errorData.errorMessage) }
            }

            else -> {
                super.onGkException(errorData)
            }
        }
    }
}
