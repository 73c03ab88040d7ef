/*
 * Drives a bottom sheet where the user enters a counted quantity for a goods line on a reclamation
 * pallet, with optional production and shelf-life dates. Intents for quantity and dates update
 * state at once, while Change and Sum run in coroutines and send the chosen quantity to the add
 * use case when there is no existing position, or to the patch use case otherwise. Each date
 * change is checked against the other date, and a conflict clears a date and shows an error
 * dialog. On success the sheet routes PositionUpdated with a copy of the goods that carries the
 * new count, first showing any returned message in an info dialog.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.positions.quantity

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_dialog_date_error

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext

import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.getString

import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationQuantityPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.AddReclamationQuantityPositionUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.PatchReclamationQuantityPositionUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationQuantityPositionCountAnalytics
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.platform.core.formatting.time.now

/**
 * The goods argument supplies the initial state and the article. The position argument only
 * supplies the id for patching, and its nullness chooses between adding and patching and sets
 * isNew in the state.
 */
class DefaultReclamationQuantityPositionCountBottomSheetComponent(
    componentContext: ComponentContext,
    private val reclamationId: Long,
    private val palletId: Long,
    private val goods: ReclamationQuantityPalletPosition,
    private val position: ReclamationQuantityPalletPosition?,
    onRoute: (ReclamationQuantityPositionCountBottomSheetComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<
        ReclamationQuantityPositionCountBottomSheetComponent.Intent,
        ReclamationQuantityPositionCountBottomSheetState,
        ReclamationQuantityPositionCountBottomSheetComponent.Effect,
        ReclamationQuantityPositionCountBottomSheetComponent.Route>(
    componentContext = componentContext,
    initialState = goods.toState(isNew = position == null),
    onRoute = onRoute
), ReclamationQuantityPositionCountBottomSheetComponent {

    /**
     * Use cases are resolved from the scope on first use, so a sheet that never submits never
     * resolves them.
     */
    private val addReclamationQuantityPositionUseCase: AddReclamationQuantityPositionUseCase by lazy {
        scope.get()
    }
    private val patchReclamationQuantityPositionUseCase: PatchReclamationQuantityPositionUseCase by lazy {
        scope.get()
    }

    private val analytics: ReclamationQuantityPositionCountAnalytics by lazy {
        scope.get()
    }

    /**
     * Passing analytics here reads the lazy property, so analytics is resolved when the component
     * is built rather than on first submit.
     */
    init {
        setupLifecycleAnalyticEvents(analytics)
    }

    override fun handleIntent(intent: ReclamationQuantityPositionCountBottomSheetComponent.Intent) {
        when (intent) {
            ReclamationQuantityPositionCountBottomSheetComponent.Intent.Back -> {
                route(ReclamationQuantityPositionCountBottomSheetComponent.Route.Back)
            }

            is ReclamationQuantityPositionCountBottomSheetComponent.Intent.UpdateQuantity -> {
                handleUpdateQuantity(intent.quantity)
            }

            is ReclamationQuantityPositionCountBottomSheetComponent.Intent.ChangeProductionDateTime -> {
                handleChangeProductionDateTime(intent.dateTime)
            }

            is ReclamationQuantityPositionCountBottomSheetComponent.Intent.ChangeShelfLifeDateTime -> {
                handleChangeShelfLifeDateTime(intent.dateTime)
            }

            // Change and Sum call suspending use cases, so they run in launched coroutines; the
            // other intents change state synchronously.
            ReclamationQuantityPositionCountBottomSheetComponent.Intent.Change -> launch {
                handleChange()
            }

            ReclamationQuantityPositionCountBottomSheetComponent.Intent.Sum -> launch {
                handleSum()
            }
        }
    }

    /**
     * A null quantity is stored as is, which clears the entered correction.
     */
    private fun handleUpdateQuantity(quantity: Double?) {
        updateState { it.copy(correctionQuantity = quantity) }
    }

    /**
     * A production date later than now becomes null. If it then falls after the current shelf-life
     * date, the error is shown and the shelf-life date is cleared unless it is locked. The
     * production date is checked again against that result. Example: shelf life on the 10th and
     * production entered as the 12th gives a cleared shelf life and a kept 12th when unlocked, or
     * a kept 10th and a cleared production date when locked.
     */
    private fun handleChangeProductionDateTime(dateTime: LocalDateTime?) {
        // Выставление даты производства
        val productionDateTime = goods.shelfLifeForOverDeliveredRequired.convert(dateTime).let {
            // Дата производства не может быть в будущем
            if (it != null && it > LocalDateTime.now()) null else it
        }

        // Получение срока годности
        val shelfLifeDateTime = state.value.shelfLifeDateTime

        // Корябание даты изготовления или даты срока годности в случае
        // если дата изготовления больше даты срока годности
        val checkedShelfLifeDateTime =
            if (isValidDates(productionDateTime, shelfLifeDateTime)) shelfLifeDateTime else {
                showDatesError()
                if (state.value.isShelfLifeLocked) shelfLifeDateTime else null
            }
        val checkedProductionDateTime =
            if (isValidDates(productionDateTime, checkedShelfLifeDateTime)) productionDateTime else {
                null
            }

        // Сохранение
        updateState {
            it.copy(
                productionDateTime = checkedProductionDateTime,
                shelfLifeDateTime = checkedShelfLifeDateTime
            )
        }
    }

    /**
     * A shelf-life date earlier than the stored production date clears the production date and
     * shows the error. Example: production on the 12th and shelf life entered as the 10th saves no
     * production date and a shelf life of the 10th.
     */
    private fun handleChangeShelfLifeDateTime(dateTime: LocalDateTime?) {
        // Выставление срока годности
        val shelfLifeDateTime = goods.shelfLifeForOverDeliveredRequired.convert(dateTime)

        // Получение даты изготовления товара
        val productionDateTime = state.value.productionDateTime

        // Корябание даты изготовления в случае
        // если дата изготовления больше даты срока годности
        val checkedProductionDateTime =
            if (isValidDates(productionDateTime, shelfLifeDateTime)) productionDateTime else {
                showDatesError()
                null
            }
        val checkedShelfLifeDateTime =
            if (isValidDates(checkedProductionDateTime, shelfLifeDateTime)) shelfLifeDateTime else {
                null
            }

        // Сохранение
        updateState {
            it.copy(
                productionDateTime = checkedProductionDateTime,
                shelfLifeDateTime = checkedShelfLifeDateTime
            )
        }
    }

    /**
     * getString suspends, so the dialog opens in its own coroutine and the caller's state update
     * goes ahead without waiting for it.
     */
    private fun showDatesError() {
        launch {
            showErrorDialog(getString(Res.string.reclamation_position_dialog_date_error))
        }
    }

    /**
     * A missing date on either side never counts as a conflict, and equal dates are valid.
     */
    private fun isValidDates(
        productionDateTime: LocalDateTime?,
        shelfLifeDateTime: LocalDateTime?
    ): Boolean {
        return productionDateTime == null || shelfLifeDateTime == null ||
                productionDateTime <= shelfLifeDateTime
    }

    /**
     * The analytics event is sent even when changeQuantity is null and nothing is submitted.
     */
    private suspend fun handleChange() {
        analytics.change()
        state.value.changeQuantity?.let { quantity -> handleUpdateCount(quantity) }
    }

    private suspend fun handleSum() {
        analytics.sum()
        state.value.sumQuantity?.let { quantity -> handleUpdateCount(quantity) }
    }

    /**
     * Returning while a request is in flight or manual counting is disabled stops repeated taps
     * from sending duplicate requests.
     */
    private suspend fun handleUpdateCount(countedQuantity: Double) {
        if (state.value.isLoading || !state.value.isEnabled) return

        // Dates go to the server only when the state reports them as required for this quantity;
        // otherwise both are sent as null, whatever the user entered.
        val isDatesRequired = state.value.isDatesRequiredFor(countedQuantity)
        val productionDateTime = if (isDatesRequired) state.value.productionDateTime else null
        val shelfLifeDateTime = if (isDatesRequired) state.value.shelfLifeDateTime else null

        showLoading()
        try {
            // The add call returns an object whose message is read, while the patch call's result
            // is used directly as the message.
            val message = if (position == null) {
                addReclamationQuantityPositionUseCase(
                    reclamationId = reclamationId,
                    palletId = palletId,
                    article = goods.plu,
                    countedQuantity = countedQuantity,
                    productionDateTime = productionDateTime,
                    shelfLifeDateTime = shelfLifeDateTime
                ).message
            } else {
                patchReclamationQuantityPositionUseCase(
                    reclamationId = reclamationId,
                    palletId = palletId,
                    positionId = position.id,
                    countedQuantity = countedQuantity,
                    productionDateTime = productionDateTime,
                    shelfLifeDateTime = shelfLifeDateTime
                )
            }

            // Сохранение счета и возврат обновленной позиции
            val newPosition = goods.copy(countedQuantity = countedQuantity)
            // The new count is kept and the correction input is cleared, so the sheet shows the
            // saved value.
            updateState { it.copy(countedQuantity = countedQuantity, correctionQuantity = null) }
            val routePositionUpdated =
                ReclamationQuantityPositionCountBottomSheetComponent.Route.PositionUpdated(
                    newPosition,
                    message
                )
            // With a message, routing waits for the info dialog's callback; without one, the sheet
            // routes at once.
            message?.let { showInfoDialog(message) { route(routePositionUpdated) } }
                ?: route(routePositionUpdated)
        } catch (cause: Throwable) {
            // Every failure is logged. For a CancellationException, ensureActive rethrows only if
            // this coroutine itself was cancelled, and otherwise the exception falls through to
            // onException like any other Exception. Throwables that are not Exceptions are only
            // logged.
            Logger.e("", cause)
            if (cause is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            if (cause is Exception) {
                onException(cause)
            }
        }
        // Reached after success or after a caught error; a rethrown cancellation skips it.
        hideLoading()
    }

    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    private companion object {
        /**
         * The correction field starts from prefillQuantity, and editing is enabled only when the
         * goods allow manual counting.
         */
        fun ReclamationQuantityPalletPosition.toState(isNew: Boolean): ReclamationQuantityPositionCountBottomSheetState {
            return ReclamationQuantityPositionCountBottomSheetState(
                goodsName = goodsName,
                plu = plu,
                uomCode = uomCode,
                countedQuantity = countedQuantity,
                incomingQuantity = incomingQuantity,
                correctionQuantity = prefillQuantity,
                isEnabled = isManualCountAllowed,
                productionDateTime = productionDateTime,
                shelfLifeDateTime = shelfLifeDateTime,
                isShelfLifeLocked = isShelfLifeLocked,
                shelfLifeNecessity = shelfLifeNecessity,
                withHours = withHours,
                isNew = isNew,
            )
        }
    }
}
