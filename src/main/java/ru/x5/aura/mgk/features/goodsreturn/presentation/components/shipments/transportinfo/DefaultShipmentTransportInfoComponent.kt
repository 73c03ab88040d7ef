/*
 * Runs a screen for viewing and editing a shipment's transport details. Once the lifecycle is
 * created it loads the shipment and copies it into an editable form. Typed input is filtered into
 * that form, and the screen can save it or release the shipment after a confirmation dialog.
 * Intents arrive in handleIntent and fan out to private handlers: field edits change state at
 * once, while network actions launch coroutines that wrap use-case calls in runCatchingLogged, set
 * the loading flag around them, then either store the fetched shipment or hand the failure to the
 * base exception handling. Navigation always leaves through route, and an archived-shipment error
 * gets its own route.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.transportinfo

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_transport_info_apply_yes
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_transport_info_exit_confirmation

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString

import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.domain.exception.hasErrorCode
import ru.x5.aura.mgk.common.domain.exception.isUnprocessableEntity
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.GetShipmentByIdUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.ReleaseShipmentUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.UpdateShipmentUseCase
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.releaseConfirmationResource

internal class DefaultShipmentTransportInfoComponent(
    componentContext: ComponentContext,
    shipmentId: Long,
    onRoute: (ShipmentTransportInfoComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<
        ShipmentTransportInfoComponent.Intent,
        ShipmentTransportInfoComponent.State,
        ShipmentTransportInfoComponent.Effect,
        ShipmentTransportInfoComponent.Route,
        >(
    componentContext = componentContext,
    initialState = ShipmentTransportInfoComponent.State(shipmentId = shipmentId),
    onRoute = onRoute,
),
    ShipmentTransportInfoComponent {

    /**
     * Only the latest load coroutine is kept, so a Reload cancels a load still in flight before
     * starting a new one; save and release coroutines are not tracked here and cannot be cancelled
     * this way.
     */
    private var loadJob: Job? = null

    /**
     * Each use case is resolved from scope on first access, not when the component is built.
     */
    private val getShipmentByIdUseCase by lazy { scope.get<GetShipmentByIdUseCase>() }
    private val updateShipmentUseCase by lazy { scope.get<UpdateShipmentUseCase>() }
    private val releaseShipmentUseCase by lazy { scope.get<ReleaseShipmentUseCase>() }

    init {
        lifecycle.subscribe(object : Lifecycle.Callbacks {
            override fun onCreate() {
                // The callback removes itself before loading, so this subscription triggers
                // exactly one initial load.
                lifecycle.unsubscribe(this)
                loadShipment()
            }
        })
    }

    override fun handleIntent(intent: ShipmentTransportInfoComponent.Intent) {
        when (intent) {
            ShipmentTransportInfoComponent.Intent.BackClick -> handleBackClick()
            ShipmentTransportInfoComponent.Intent.SaveClick -> saveShipment()
            ShipmentTransportInfoComponent.Intent.ApplyClick -> requestReleaseShipment()
            ShipmentTransportInfoComponent.Intent.LinkToReceiptClick -> openLinkToReceipt()
            ShipmentTransportInfoComponent.Intent.Reload -> loadShipment()

            is ShipmentTransportInfoComponent.Intent.UpdateTransportCompany -> updateForm { it.copy(transportCompany = intent.value) }
            is ShipmentTransportInfoComponent.Intent.UpdateCarBrand -> updateForm { it.copy(carBrand = intent.value) }
            is ShipmentTransportInfoComponent.Intent.UpdateVehicleNumber -> handleUpdateVehicleNumber(intent.value)
            is ShipmentTransportInfoComponent.Intent.UpdateDriverName -> handleUpdateDriverName(intent.value)
            is ShipmentTransportInfoComponent.Intent.UpdateFactCargoQuantity -> handleUpdateFactCargoQuantity(intent.value)
        }
    }

    private fun loadShipment() {
        loadJob?.cancel()
        loadJob = launch {
            showLoading()
            runCatchingLogged { getShipmentByIdUseCase(state.value.shipmentId) }
                .onSuccess(::setShipment)
                .onFailure(::handleFailure)
            // If a newer load cancelled this job, ensureActive inside runCatchingLogged throws
            // first, so this line is skipped and the newer load keeps the loading flag set.
            hideLoading()
        }
    }

    private fun saveShipment() {
        val currentState = state.value
        // A null form means no shipment has been stored yet, so there is nothing to save.
        val form = currentState.form ?: return
        if (!currentState.isSaveEnabled) return

        launch {
            showLoading()
            runCatchingLogged {
                // Blank text fields are sent as null, and the quantity becomes null when empty;
                // the second argument is always null here. The quantity holds at most nine digits,
                // so "999999999" still parses to an Int.
                updateShipmentUseCase(
                    currentState.shipmentId,
                    null,
                    form.driverName.blankToNull(),
                    form.vehicleNumber.blankToNull(),
                    form.factCargoQuantity.toIntOrNull(),
                    form.transportCompany.blankToNull(),
                    form.carBrand.blankToNull(),
                )
                // The shipment is fetched again only if the update returned normally, and
                // setShipment then rebuilds the form from the server copy and resets
                // isFormChanged.
                getShipmentByIdUseCase(currentState.shipmentId)
            }
                .onSuccess(::setShipment)
                .onFailure(::handleFailure)
            hideLoading()
        }
    }

    private fun requestReleaseShipment() {
        // The same check is repeated in releaseShipment because state can change while the dialog
        // is open.
        if (!state.value.isApplyEnabled) return
        val shipment = state.value.shipment ?: return
        launch {
            showConfirmationDialog(
                message = getString(shipment.releaseConfirmationResource()),
                yesText = getString(Res.string.shipment_transport_info_apply_yes),
                onYes = { releaseShipment() },
            )
        }
    }

    private fun releaseShipment() {
        val currentState = state.value
        if (!currentState.isApplyEnabled) return

        launch {
            showLoading()
            // On both outcomes the loading flag is cleared before routing or error handling; a
            // successful release passes its result to the Released route.
            runCatchingLogged { releaseShipmentUseCase(currentState.shipmentId, Shipment.ShipmentReleaseType.BASE) }
                .onSuccess { result ->
                    hideLoading()
                    route(ShipmentTransportInfoComponent.Route.Released(result))
                }
                .onFailure { throwable ->
                    hideLoading()
                    handleFailure(throwable)
                }
        }
    }

    private fun openLinkToReceipt() {
        val currentState = state.value
        val shipment = currentState.shipment ?: return
        val form = currentState.form ?: return
        // The form is applied to the shipment so the receipt screen sees unsaved edits, not only
        // the stored values.
        if (!currentState.isLinkToReceiptVisible || !currentState.isEditAvailable) return

        route(ShipmentTransportInfoComponent.Route.LinkToReceipt(shipment = form.applyTo(shipment)))
    }

    private fun handleBackClick() {
        // With no edits the screen exits at once; otherwise leaving needs the user's confirmation.
        if (!state.value.isFormChanged) {
            route(ShipmentTransportInfoComponent.Route.Back)
            return
        }
        launch {
            showConfirmationDialog(
                message = getString(Res.string.shipment_transport_info_exit_confirmation),
                onYes = { route(ShipmentTransportInfoComponent.Route.Back) },
            )
        }
    }

    private fun updateForm(transform: (ShipmentTransportInfoForm) -> ShipmentTransportInfoForm) {
        // Edits are ignored when editing is unavailable, and without a form the state is returned
        // unchanged. Any accepted edit marks the form changed, even if the transformed value
        // equals the old one.
        if (!state.value.isEditAvailable) return
        updateState { current ->
            val currentForm = current.form ?: return@updateState current
            current.copy(form = transform(currentForm), isFormChanged = true)
        }
    }

    private fun handleUpdateVehicleNumber(value: String) {
        updateForm {
            it.copy(
                vehicleNumber = value.filterAccepted(
                    regex = VEHICLE_NUMBER_REGEX,
                    maxLength = VEHICLE_NUMBER_MAX_LENGTH,
                ),
            )
        }
    }

    private fun handleUpdateDriverName(value: String) {
        updateForm {
            it.copy(
                driverName = value.filterAccepted(
                    regex = DRIVER_NAME_REGEX,
                    maxLength = DRIVER_NAME_MAX_LENGTH,
                ),
            )
        }
    }

    private fun handleUpdateFactCargoQuantity(value: String) {
        updateForm {
            // Non-digits are dropped before the nine-digit cap, so "12a 34" becomes "1234".
            it.copy(factCargoQuantity = value.filter { char -> char.isDigit() }.take(CARGO_QUANTITY_MAX_LENGTH))
        }
    }

    private fun setShipment(shipment: Shipment) {
        updateState {
            it.copy(
                shipment = shipment,
                form = ShipmentTransportInfoForm.from(shipment),
                isFormChanged = shipment.hasSeveralDrivers,
            )
        }
    }

    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    private fun handleFailure(throwable: Throwable) {
        // Throwables that are not Exceptions are only logged by runCatchingLogged and otherwise
        // end here.
        if (throwable is Exception) onException(throwable)
    }

    override suspend fun onGkException(errorData: GkErrorData) {
        when {
            // Only an unprocessable-entity error carrying the SHIPMENT_IS_ARCHIVED code is handled
            // here: its dialog routes to Archived when dismissed. Every other error goes to the
            // base handler.
            errorData.isUnprocessableEntity() && errorData.hasErrorCode("SHIPMENT_IS_ARCHIVED") -> {
                showErrorDialog(
                    message = errorData.errorMessage,
                    onClick = { route(ShipmentTransportInfoComponent.Route.Archived) },
                )
            }
            else -> super.onGkException(errorData)
        }
    }

    private companion object {
        /**
         * Each pattern is matched against one character at a time by filterAccepted, not against
         * the whole value.
         */
        val VEHICLE_NUMBER_REGEX = Regex("(?i)[АВЕКМНОРСТУХABEKMHOPCTYX0-9]")
        val DRIVER_NAME_REGEX = Regex("(?i)[A-ZА-ЯЁ .]")

        /**
         * Limits count characters left after filtering, not raw input length.
         */
        const val VEHICLE_NUMBER_MAX_LENGTH = 9
        const val DRIVER_NAME_MAX_LENGTH = 100
        const val CARGO_QUANTITY_MAX_LENGTH = 9
    }
}

/**
 * Runs [block] and wraps its outcome in a [Result]; failures are logged, and a cancellation
 * is rethrown if the calling coroutine is no longer active.
 */
private suspend inline fun <T> runCatchingLogged(block: () -> T): Result<T> =
    try {
        Result.success(block())
    } catch (throwable: Throwable) {
        // Every failure is logged, cancellations included, with an empty tag message.
        Logger.e("", throwable)
        // When the surrounding coroutine was cancelled, ensureActive throws and the cancellation
        // propagates. A CancellationException raised while the coroutine is still active is
        // returned as an ordinary failure.
        if (throwable is CancellationException) currentCoroutineContext().ensureActive()
        Result.failure(throwable)
    }

/**
 * Keeps only the characters that [regex] accepts one by one, cut to [maxLength].
 */
private fun String.filterAccepted(regex: Regex, maxLength: Int): String =
    filter { regex.matches(it.toString()) }.take(maxLength)
