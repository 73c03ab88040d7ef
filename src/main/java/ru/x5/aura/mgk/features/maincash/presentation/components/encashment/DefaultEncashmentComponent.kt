/*
 * Drives the encashment editing screen. When the component is created, it looks up active
 * encashments for this device and either offers to continue the first one or creates a new one. It
 * then locks that encashment on the server and renews the lock every 60 seconds through lockJob.
 * Edits to the bag number and denomination quantities collect in pendingEncashment, while
 * savedEncashment holds the server's latest copy. Leaving checks first for unsaved edits and then
 * for a lock to release; finishing runs two confirmations, closes the encashment, stops renewal
 * and opens a result sheet whose reply exits the screen.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.encashment

import brilerel.features.maincash.presentation.generated.resources.Res
import brilerel.features.maincash.presentation.generated.resources.dialog_title_warning_without_exclamation_mark
import brilerel.features.maincash.presentation.generated.resources.encashment_continue_confirmation
import brilerel.features.maincash.presentation.generated.resources.encashment_finish_message
import brilerel.features.maincash.presentation.generated.resources.encashment_finish_title
import brilerel.features.maincash.presentation.generated.resources.encashment_network_access_error
import brilerel.features.maincash.presentation.generated.resources.encashment_print_bills_message
import brilerel.features.maincash.presentation.generated.resources.encashment_save_message
import brilerel.features.maincash.presentation.generated.resources.txt_cancel
import brilerel.features.maincash.presentation.generated.resources.txt_error
import brilerel.features.maincash.presentation.generated.resources.txt_finish
import brilerel.features.maincash.presentation.generated.resources.txt_good
import brilerel.features.maincash.presentation.generated.resources.txt_no
import brilerel.features.maincash.presentation.generated.resources.txt_save
import brilerel.features.maincash.presentation.generated.resources.txt_send
import brilerel.features.maincash.presentation.generated.resources.txt_yes
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnCreate
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.common.utils.eventbus.MessageSender
import ru.x5.aura.mgk.features.maincash.domain.exception.isEncashmentTerminalError
import ru.x5.aura.mgk.features.maincash.domain.exception.isEncashmentWrongParameters
import ru.x5.aura.mgk.features.maincash.domain.exception.isNetworkError
import ru.x5.aura.mgk.features.maincash.domain.model.encashment.Encashment
import ru.x5.aura.mgk.features.maincash.domain.model.encashment.EncashmentRkoBalance
import ru.x5.aura.mgk.features.maincash.domain.usecase.encashment.CloseEncashmentUseCase
import ru.x5.aura.mgk.features.maincash.domain.usecase.encashment.CreateEncashmentUseCase
import ru.x5.aura.mgk.features.maincash.domain.usecase.encashment.GetActiveEncashmentsForCurrentDeviceUseCase
import ru.x5.aura.mgk.features.maincash.domain.usecase.encashment.GetActualBalanceUseCase
import ru.x5.aura.mgk.features.maincash.domain.usecase.encashment.GetEncashmentByIdUseCase
import ru.x5.aura.mgk.features.maincash.domain.usecase.encashment.UpdateEncashmentUseCase
import ru.x5.aura.mgk.features.maincash.presentation.analytics.EncashmentAnalytics
import ru.x5.aura.mgk.features.maincash.presentation.components.utils.DialogResultHelper
import ru.x5.aura.mgk.features.maincash.presentation.components.utils.DialogResultListener
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData

private const val LOCK_CHECK_MIN_TIMEOUT_IN_MS = 30_000L

class DefaultEncashmentComponent(
    componentContext: ComponentContext,
    getMessageSender: () -> MessageSender,
    onRoute: (EncashmentComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<EncashmentComponent.Intent, EncashmentComponent.State, EncashmentComponent.Effect, EncashmentComponent.Route>(
    componentContext = componentContext,
    initialState = EncashmentComponent.State(),
    onRoute = onRoute
), EncashmentComponent, DialogResultListener {

    internal val logger = Logger.withTag(this::class.simpleName.toString())

    /** Если true, то после произошедшей ошибки принудительно закрываем экран завершения инкассации */
    private var forceCloseAfterException = false

    // region Usecase

    private val createEncashmentUseCase by scope.inject<CreateEncashmentUseCase>()
    /**
     * Serves both explicit saves and lock toggling; every call resends denominations and bag
     * number along with the locked flag.
     */
    private val updateEncashmentUseCase by scope.inject<UpdateEncashmentUseCase>()
    private val closeEncashmentUseCase by scope.inject<CloseEncashmentUseCase>()
    internal val getActualBalanceUseCase by scope.inject<GetActualBalanceUseCase>()
    private val getActiveEncashmentsForCurrentDeviceUseCase by scope.inject<GetActiveEncashmentsForCurrentDeviceUseCase>()
    private val getEncashmentByIdUseCase by scope.inject<GetEncashmentByIdUseCase>()

    // endregion Usecase

    private val analytics by scope.inject<EncashmentAnalytics>()

    // region Subscription

    private val dialogResultHelper = DialogResultHelper(getMessageSender)

    /**
     * Sent inside the result dialog route so the reply can be addressed back here; onDialogResult
     * then reacts only to BOTTOM_SHEET_ENCASHMENT_RESULT_ID.
     */
    override val subscriberId: String = "${DefaultEncashmentComponent::class.simpleName}.ID"

    // endregion Subscription

    /** Job to keep encashment locked while component is alive */
    private val lockJob: Job by lazy {
        // With CoroutineStart.LAZY the job exists on first access but does nothing until
        // runLockJobInternal calls start(). A cancelAndJoin on a never-started job just cancels
        // it.
        launch(start = CoroutineStart.LAZY) {
            val delayTime = 60.seconds
            // The first renewal comes only after a full 60-second delay, because
            // runLockJobInternal has already locked once right before starting the job.
            // Cancellation ends the loop by throwing out of delay.
            while (currentCoroutineContext().isActive) {
                delay(delayTime)
                try {
                    lockEncashmentInternal(isLocked = true)
                } catch (error: CancellationException) {
                    // Cancellation must escape so that cancelAndJoin in unlockAndExit and
                    // handleFinishEncashment actually stops renewals.
                    throw error
                } catch (error: Exception) {
                    // Any other renewal failure is only logged, and the loop tries again after the
                    // next 60 seconds.
                    logger.e(error) { "Lock encashment renewal failed" }
                }
            }
        }
    }

    init {
        setupLifecycleAnalyticEvents(analytics)
        registerBackHandler {
            handleBack()
        }
        dialogResultHelper.initWith(this)
        // The initial lookup waits for the lifecycle's create event rather than running in the
        // constructor, after the back handler and dialog-result listener are wired.
        doOnCreate { requestEncashment() }
    }

    /**
     * FinishEncashment only opens the first confirmation; the encashment is closed later, by
     * handleFinishEncashment, after the print-bills choice.
     */
    override fun handleIntent(intent: EncashmentComponent.Intent) {
        when (intent) {
            is EncashmentComponent.Intent.BackClick -> handleBack()
            is EncashmentComponent.Intent.FinishEncashment -> showEncashmentFinishConfirmation()
            is EncashmentComponent.Intent.OpenTab -> handleOpenTab(intent)
            is EncashmentComponent.Intent.SaveEncashment -> handleSaveEncashment()
            is EncashmentComponent.Intent.SetBagNumber -> handleSetBagNumber(intent.bagNumber)
            is EncashmentComponent.Intent.SetDenominationQuantity -> handleSetDenominationQuantity(
                intent
            )
        }
    }

    /**
     * Branch order matters: once forceCloseAfterException is set, every error becomes an info
     * dialog that routes Back, before network or encashment-specific checks are looked at.
     */
    override suspend fun onGkException(errorData: GkErrorData) {
        when {
            forceCloseAfterException -> {
                showInfoDialog(
                    message = errorData.errorMessage,
                    onClick = { route(EncashmentComponent.Route.Back) }
                )
            }

            // The network error dialog retries the initial request only while no encashment is
            // loaded; see showNetworkErrorDialog.
            errorData.exception.isNetworkError() -> showNetworkErrorDialog()
            // Terminal errors leave the screen after the error dialog is acknowledged.
            errorData.isEncashmentTerminalError() -> {
                showErrorDialog(
                    message = errorData.errorMessage,
                    onClick = { route(EncashmentComponent.Route.Back) }
                )
            }

            // Wrong parameters only warn; the screen and its pending edits stay as they are.
            errorData.isEncashmentWrongParameters() -> {
                showInfoDialog(
                    message = errorData.errorMessage,
                    title = getString(Res.string.dialog_title_warning_without_exclamation_mark),
                )
            }

            else -> super.onGkException(errorData)
        }
    }

    /**
     * Outside the forced-close case, these errors go straight to the base handling; in that case
     * the error's title is the dialog message.
     */
    override suspend fun onAuraException(errorData: ErrorData) {
        when {
            forceCloseAfterException -> {
                showInfoDialog(
                    message = errorData.title,
                    onClick = { route(EncashmentComponent.Route.Back) }
                )
            }

            else -> super.onAuraException(errorData)
        }
    }

    /**
     * The result value is ignored; any reply from the result sheet closes the screen.
     */
    override fun onDialogResult(dialogId: String, result: Any?) {
        if (dialogId == BOTTOM_SHEET_ENCASHMENT_RESULT_ID) {
            route(EncashmentComponent.Route.Back)
        }
    }

    private fun handleOpenTab(intent: EncashmentComponent.Intent.OpenTab) {
        analytics.openTabClicked()
        updateState { it.copy(currentEncashmentTabType = intent.encashmentTabType) }
    }

    /** Обработать (конкретный) возврат (переход назад) */
    internal fun handleBack() {
        // Unsaved edits are checked first, so a locked encashment with pending changes gets the
        // save warning, whose choices lead on to saving or to unlocking. Only a saved state with
        // an active lock unlocks directly.
        when {
            !state.value.isEncashmentSaved() -> showEncashmentSaveWarningAndExit()
            state.value.isLockedOn -> unlockAndExit()
            else -> route(EncashmentComponent.Route.Back)
        }
    }

    private fun handleSetBagNumber(bagNumber: String) {
        // Edits start from encashmentPendingOrSaved and go only into pendingEncashment;
        // savedEncashment changes only when the server answers. If there is nothing to edit, the
        // intent is ignored.
        val encashment = state.value.encashmentPendingOrSaved ?: return
        val updated = encashment.copy(bagNumber = bagNumber)
        updateState { it.copy(pendingEncashment = updated) }
    }

    private fun handleSetDenominationQuantity(
        intent: EncashmentComponent.Intent.SetDenominationQuantity
    ) {
        val encashment = state.value.encashmentPendingOrSaved ?: return
        // Denominations are matched by amount: every entry with that amount is dropped and the
        // updated copy is appended, so the edited one moves to the end. Example: [100×2, 500×1]
        // with 100 set to 5 becomes [500×1, 100×5].
        val updatedDenomination = intent.denomination.copy(quantity = intent.quantity)
        val updatedDenominations = encashment.denominations
            .filter { it.amount != intent.denomination.amount }
            .toMutableList()
            .also { it.add(updatedDenomination) }
        val updatedEncashment = encashment.copy(denominations = updatedDenominations)
        updateState { it.copy(pendingEncashment = updatedEncashment) }
    }

    /** Запросить создание инкассации */
    internal fun requestEncashment() {
        handleEvent {
            // Only the first active encashment is offered; with an empty list a new one is
            // created.
            val openedEncashment = getActiveEncashmentsForCurrentDeviceUseCase().firstOrNull()
            when (openedEncashment) {
                null -> createEncashmentInternal()
                else -> showContinueEncashmentConfirmDialog(openedEncashment)
            }
        }
    }

    /** Внутренняя функция создания инкассации */
    internal suspend fun createEncashmentInternal() {
        // If creation throws, the balance is not fetched and no lock is taken; the exception
        // reaches the caller's handleEvent. pendingEncashment is left untouched here.
        val encashment = createEncashmentUseCase()
        val actualBalance = getActualBalanceUseCase()
        updateState {
            it.copy(
                savedEncashment = encashment,
                actualBalanceInRub = actualBalance
            )
        }
        runLockJobInternal()
    }

    private fun showContinueEncashmentConfirmDialog(encashment: Encashment) {
        // Runs in its own coroutine because getString suspends.
        launch {
            val message = getString(
                Res.string.encashment_continue_confirmation,
                LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(encashment.createDateTime)
            )
            val yesButtonText = getString(Res.string.txt_yes)
            val noButtonText = getString(Res.string.txt_no)
            showConfirmationDialog(
                message = message,
                title = null,
                yesText = yesButtonText,
                noText = noButtonText,
                inSequence = true,
                onYes = {
                    handleContinueEncashmentConfirmed(encashment, isConfirmed = true)
                },
                onNo = {
                    handleContinueEncashmentConfirmed(encashment, isConfirmed = false)
                }
            )
        }
    }

    internal fun handleContinueEncashmentConfirmed(
        encashment: Encashment,
        isConfirmed: Boolean,
    ) {
        handleEvent {
            if (isConfirmed) {
                // Continuing puts the existing encashment into both slots, so later edits start
                // from it and save back to its id.
                updateState { state ->
                    state.copy(
                        savedEncashment = encashment,
                        pendingEncashment = encashment
                    )
                }
                runLockJobInternal()
            } else {
                // Declining does not touch the offered encashment here; a new one is created and
                // locked instead.
                createEncashmentInternal()
            }
        }
    }

    internal suspend fun runLockJobInternal() {
        // The isLockedOn guard keeps the initial lock and the renewal job from starting twice when
        // creation or continuation runs again.
        if (state.value.isLockedOn) return
        val result = try {
            // The first lock is taken before renewal starts. If it throws, the job stays unstarted
            // and isLockedOn stays false.
            lockEncashmentInternal(isLocked = true)
            lockJob.start()
            updateState { it.copy(isLockedOn = true) }
            Result.success(Unit)
        } catch (error: Throwable) {
            Logger.e("", error)
            // ensureActive rethrows only when this coroutine itself is cancelled; a
            // CancellationException from a cancelled inner call is treated as an ordinary failure.
            if (error is CancellationException) currentCoroutineContext().ensureActive()
            Result.failure(error)
        }
        result
            .onFailure { error ->
                logger.e(error) { "Lock encashment failed. Exit" }
                // The error is handled here rather than passed back to handleEvent; setting the
                // flag first makes the resulting dialog, and any later one, route Back. A
                // non-Exception Throwable is only logged.
                forceCloseAfterException = true
                (error as? Exception)?.let { onException(it) }
            }
    }

    /** Внутренняя функция обновления блокировки инкассации */
    internal suspend fun lockEncashmentInternal(isLocked: Boolean) {
        // Uses savedEncashment, never pendingEncashment, so lock changes never send unsaved edits;
        // the server's reply replaces the saved copy.
        val encashment = state.value.savedEncashment ?: return
        val updated = updateEncashmentUseCase(
            encashmentId = encashment.id,
            denominations = encashment.denominations,
            bagNumber = encashment.bagNumber,
            locked = isLocked
        )
        updateState { it.copy(savedEncashment = updated) }
    }

    private fun unlockAndExit() {
        launchWithLoading {
            if (state.value.isLockedOn) {
                val result = try {
                    // Renewal is cancelled and awaited first, so a renewal in flight cannot lock
                    // the encashment again after the unlock below.
                    lockJob.cancelAndJoin()
                    lockEncashmentInternal(isLocked = false)
                    Result.success(Unit)
                } catch (error: Throwable) {
                    Logger.e("", error)
                    if (error is CancellationException) currentCoroutineContext().ensureActive()
                    Result.failure(error)
                }
                // An unlock failure is only logged; routing Back below happens either way.
                result
                    .onFailure {
                        logger.e(it) { "Unlock encashment failed" }
                    }
            }
            route(EncashmentComponent.Route.Back)
        }
    }

    private fun handleSaveEncashment(exitAfter: Boolean = false) {
        analytics.saveEncashmentClicked()
        // With no pending edits nothing is sent, although the analytics click is already recorded.
        val pendingEncashment = state.value.pendingEncashment ?: return
        handleEvent {
            // Saving sends locked = true, so the lock stays in place while the screen is open.
            val updated = updateEncashmentUseCase(
                encashmentId = pendingEncashment.id,
                denominations = pendingEncashment.denominations,
                bagNumber = pendingEncashment.bagNumber,
                locked = true
            )
            updateStateBy {
                with(it) {
                    copy(savedEncashment = updated, pendingEncashment = null)
                }
            }
            // Reached only when the update succeeded. Pending is null by now, so handleBack goes
            // on to unlock or leave instead of warning again. If the save fails, blockWithFailure
            // stops this block and the user stays.
            if (exitAfter) {
                handleBack()
            }
        }
    }

    private fun handleFinishEncashment(needPrintBill: Boolean) {
        // Closing uses only the saved encashment's id; pending edits that were never saved are not
        // sent.
        val encashment = state.value.savedEncashment ?: return
        handleEvent {
            val rkoBalances = closeEncashmentUseCase(encashment.id, needPrintBill)
            // Renewal stops only after a successful close; if closing fails, the encashment stays
            // open and renewal keeps running.
            lockJob.cancelAndJoin()
            // The encashment is reloaded after closing so the result sheet shows the server's
            // closed copy.
            val closedEncashment = getEncashmentByIdUseCase(encashment.id)
            updateStateBy { with(it) { copy(savedEncashment = closedEncashment) } }
            showEncashmentFinishResultDialog(closedEncashment, rkoBalances)
        }
    }

    /** Показать предупреждение о том, что данные инкассации будут утеряны */
    private fun showEncashmentSaveWarningAndExit() {
        launch {
            val message = getString(Res.string.encashment_save_message)
            val saveButtonText = getString(Res.string.txt_save)
            val doNotSaveButtonText = getString(Res.string.txt_cancel)
            // Save saves and then leaves; Cancel discards pending edits through unlockAndExit.
            showConfirmationDialog(
                message = message,
                yesText = saveButtonText,
                noText = doNotSaveButtonText,
                onYes = { handleSaveEncashment(true) },
                onNo = { unlockAndExit() },
            )
        }
    }

    private fun showEncashmentFinishConfirmation() {
        analytics.finishEncashmentClicked()
        launch {
            val title = getString(Res.string.encashment_finish_title)
            val message = getString(Res.string.encashment_finish_message)
            val yesButtonText = getString(Res.string.txt_finish)
            val noButtonText = getString(Res.string.txt_cancel)
            // Without an onNo handler, the cancel button only dismisses; confirming leads on to
            // the print-bills question.
            showConfirmationDialog(
                message = message,
                title = title,
                yesText = yesButtonText,
                noText = noButtonText,
                onYes = { showEncashmentPrintBillsConfirmation() },
            )
        }
    }

    private fun showEncashmentPrintBillsConfirmation() {
        launch {
            val title = getString(Res.string.dialog_title_warning_without_exclamation_mark)
            val message = getString(Res.string.encashment_print_bills_message)
            val okButtonText = getString(Res.string.txt_send)
            val cancelButtonText = getString(Res.string.txt_cancel)
            // Both buttons finish the encashment: Send passes needPrintBill = true, Cancel passes
            // false.
            showConfirmationDialog(
                message = message,
                title = title,
                yesText = okButtonText,
                noText = cancelButtonText,
                inSequence = true,
                onYes = { handleFinishEncashment(true) },
                onNo = { handleFinishEncashment(false) }
            )
        }
    }

    private fun showEncashmentFinishResultDialog(
        encashment: Encashment,
        rkoBalances: List<EncashmentRkoBalance>,
    ) {
        // The sheet's reply comes back through onDialogResult, which routes Back.
        route(
            EncashmentComponent.Route.OpenResultDialog(
                subscriberId = subscriberId,
                bsId = BOTTOM_SHEET_ENCASHMENT_RESULT_ID,
                closedEncashment = encashment,
                rkoBalances = rkoBalances
            )
        )
    }

    private fun showNetworkErrorDialog() {
        launch {
            val dialogIcons = Icons.ERROR_CROSS_FILLED
            val title = getString(Res.string.txt_error)
            val message = getString(Res.string.encashment_network_access_error)
            val buttons = listOf(
                BaseScreenComponent.DialogConfig.Button(
                    text = getString(Res.string.txt_good),
                    onClick = {
                        hideDialog()
                        if (state.value.savedEncashment == null) requestEncashment()
                    },
                    isPrimary = true,
                )
            )
            // The dialog has no dismiss handler, so it closes only through its button. That button
            // retries the initial request only when nothing has been loaded yet.
            showDialog(
                dialogConfig = BaseScreenComponent.DialogConfig.Error(
                    icon = dialogIcons,
                    title = title,
                    description = message,
                    onDismissRequest = null,
                    buttons = buttons,
                )
            )
        }
    }

    /** Запускает блок с изменением состояния загрузки и перехватом исключений */
    private fun <T> handleEvent(block: suspend () -> T) {
        // Errors never escape the launched coroutine here: blockWithFailure turns them into a
        // Result and forwards them to onException.
        launchWithLoading {
            blockWithFailure { block() }
        }
    }

    /**
     * Запускает блок с перехватом исключений
     *
     * @return Result в случае успешного выполнения блока или [Result.failure]
     */
    private suspend fun <T> blockWithFailure(block: suspend () -> T): Result<T> {
        // Logs every Throwable, rethrows only this coroutine's own cancellation, and passes only
        // Exception subclasses to onException; other Throwables end up in the returned failure.
        val result = try {
            Result.success(block())
        } catch (error: Throwable) {
            Logger.e("", error)
            if (error is CancellationException) currentCoroutineContext().ensureActive()
            Result.failure(error)
        }
        return result
            .onFailure { error ->
                (error as? Exception)?.let { onException(it) }
            }
    }

    /** Запускает блок с изменением состояния загрузки */
    private fun launchWithLoading(block: suspend () -> Unit) {
        // isLoading is reset only if block returns normally, so callers pass blocks that catch
        // their own errors (handleEvent, unlockAndExit); a cancellation skips hideLoading.
        launch {
            hideSnackbar()
            showLoading()
            block()
            hideLoading()
        }
    }

    private fun showLoading() {
        updateState {
            it.copy(isLoading = true)
        }
    }

    private fun hideLoading() {
        updateState {
            it.copy(isLoading = false)
        }
    }

    companion object {
        /**
         * Shared by showEncashmentFinishResultDialog, which sends it as bsId, and onDialogResult,
         * which matches it.
         */
        private const val BOTTOM_SHEET_ENCASHMENT_RESULT_ID = "BottomSheetEncashmentResultId"
    }
}
