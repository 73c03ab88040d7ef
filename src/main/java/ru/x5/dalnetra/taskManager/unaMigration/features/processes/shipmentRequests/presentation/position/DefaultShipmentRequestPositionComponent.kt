/*
 * Drives the screen for viewing, editing, creating and deleting one position of a shipment
 * request, turning UI intents into state updates, dialogs, routes and use-case calls. On the first
 * start it reads the store's commercial network, which sets isExtendedInfoNeeded, and only then
 * handles Init. Init either builds the position from the screen data or hands off to
 * GetExtendedInfoWithError. Edits replace currentPosition with a modified copy and push it to the
 * UI state through the mapper, while originalPosition stays as loaded so Back can detect unsaved
 * changes. Save, correction and sum actions first run check(), which flags field errors in state,
 * and then call the update or create jobs.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position

import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__application_quantity_value_will_be_replaced
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__cancel
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__confirm
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__confirm_quit
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__delete
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__new_value_with_param
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__production_can_not_be_later_than_expiration
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__qare_you_sure_want_to_delete_shipment_request_position
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__quit_without_save_changes_message
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__quit_without_save_changes_title
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__unit_kg
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__unit_st
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__unit_up

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithErrorRoot
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showErrorDialog
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhotoShort
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.position.Defect
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.position.ShelfLifeNecessity
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.position.ShipmentRequestPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.CreateShipmentRequestPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.DeleteShipmentRequestPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.GetItemUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.UpdateShipmentRequestPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.creation.getStringBlocking
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.mapper.UiShipmentRequestPositionMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position.model.ShipmentRequestPositionScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position.model.ShipmentRequestPositionScreenResult

@Deprecated("")
class DefaultShipmentRequestPositionComponent(
    componentContext: ComponentContext,
    onRoute: (ShipmentRequestPositionComponent.Route) -> Unit,
    screenData: ShipmentRequestPositionScreenData,
) : ShipmentRequestPositionComponent,
    DefaultScreenMviComponent<ShipmentRequestPositionComponent.Intent,
            ShipmentRequestPositionComponent.State,
            ShipmentRequestPositionComponent.Effect,
            ShipmentRequestPositionComponent.Route>(
        componentContext,
        initialState = ShipmentRequestPositionComponent.State(),
        onRoute
    ) {

    /**
     * Injected lazily by Koin and passed to observeScreenLifecycle with this component's class, so
     * the screen's lifecycle is traced under that class.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    /**
     * These use cases are internal rather than private, so they can be reached from outside this
     * class within the module.
     */
    internal val updateShipmentRequestPositionUseCase: UpdateShipmentRequestPositionUseCase by inject()
    internal val createShipmentRequestPositionUseCase: CreateShipmentRequestPositionUseCase by inject()
    internal val deleteShipmentRequestPositionUseCase: DeleteShipmentRequestPositionUseCase by inject()
    internal val getItemUseCase: GetItemUseCase by inject()
    private val storeInfoStorage: StoreInfoStorage by inject()

    /**
     * The position as edited on screen. Every edit handler replaces it with a copy, and the UI
     * state is rebuilt from it through updateState(position). It stays null until Init fills it,
     * and while it is null the edit handlers do nothing.
     */
    internal var currentPosition: ShipmentRequestPosition? = null
    /**
     * The position as first loaded. It is never modified after Init, so handleBackClick can
     * compare it with currentPosition to decide whether to ask before leaving.
     */
    internal var originalPosition: ShipmentRequestPosition? = null

    /**
     * Holds 0 until Init sets it from the screen data. Delete, defect selection and the update
     * jobs all send this value.
     */
    internal var shipmentRequestId: Long = 0

    init {
        // isOneTime = true runs this only on the first start, not every time the screen returns to
        // the foreground. Both calls share one coroutine, so handleInit sees the
        // isExtendedInfoNeeded flag that applyCommercialNetwork has just written. If they ran
        // concurrently, Init could take the wrong branch.
        doOnStart(isOneTime = true) {
            launch {
                applyCommercialNetwork()
                handleInit(ShipmentRequestPositionComponent.Intent.Init(screenData))
            }
        }
    }

    /**
     * Routes each intent to its handler and does no work of its own. Because the when covers every
     * Intent subtype, adding a new intent makes this stop compiling until it is handled.
     */
    override fun handleIntent(intent: ShipmentRequestPositionComponent.Intent) {
        when (intent) {
            is ShipmentRequestPositionComponent.Intent.BackClick -> {
                handleBackClick()
            }

            is ShipmentRequestPositionComponent.Intent.Init -> {
                handleInit(intent)
            }

            is ShipmentRequestPositionComponent.Intent.PhotoClick -> {
                handlePhotoClick()
            }

            is ShipmentRequestPositionComponent.Intent.DeleteClick -> {
                handleDeleteClick()
            }

            is ShipmentRequestPositionComponent.Intent.ProductionDateTimeChanged -> {
                handleProductionDateTimeChanged(intent)
            }

            is ShipmentRequestPositionComponent.Intent.ExpirationDateTimeChanged -> {
                handleExpirationDateTimeChanged(intent)
            }

            is ShipmentRequestPositionComponent.Intent.DefectClick -> {
                handleDefectClick()
            }

            is ShipmentRequestPositionComponent.Intent.QuantityChange -> {
                handleQuantityChange(intent)
            }

            is ShipmentRequestPositionComponent.Intent.SaveClick -> {
                handleSave()
            }

            is ShipmentRequestPositionComponent.Intent.CorrectionClick -> {
                handleCorrectionClick()
            }

            is ShipmentRequestPositionComponent.Intent.SumClick -> {
                handleSumClick()
            }

            is ShipmentRequestPositionComponent.Intent.DefectSelected -> {
                handleDefectSelected(intent)
            }

            is ShipmentRequestPositionComponent.Intent.ProductionDateTimeFieldErrorChanged -> {
                handleProductionDateTimeFieldErrorChanged(intent)
            }

            is ShipmentRequestPositionComponent.Intent.ExpirationDateTimeFieldErrorChanged -> {
                handleExpirationDateTimeFieldErrorChanged(intent)
            }
        }
    }

    /**
     * Runs the same network check as the first start, in a fresh coroutine. It only refreshes the
     * two flags and does not re-run Init.
     */
    internal fun loadCommercialNetwork() {
        launch {
            applyCommercialNetwork()
        }
    }

    /**
     * A missing store info or network yields false for both flags. Only an exact match of the
     * network string sets them to true, and both flags always receive the same value.
     */
    private suspend fun applyCommercialNetwork() {
        val storeInfo = storeInfoStorage.get()
        val network = storeInfo?.commercialNetwork

        val isExcludedNetwork = network == "tshd"
        updateState { it.copy(isExtendedInfoNeeded = isExcludedNetwork, isChangedTitleTopBar = isExcludedNetwork) }
    }

    /**
     * The comparison uses equals, so editing a field and then restoring its old value counts as no
     * change. When a change remains, leaving happens only through the dialog's positive button.
     * Cancelling keeps the user on the screen.
     */
    private fun handleBackClick() {
        if (currentPosition != originalPosition) {
            launch {
                // getString is a suspend call, which is why the dialog is built inside launch.
                showDialog(
                    Dialog.Confirmation(
                        DialogConfig.Confirmation(
                            title = getString(Res.string.features_shipmen_requests__quit_without_save_changes_title),
                            message = getString(Res.string.features_shipmen_requests__quit_without_save_changes_message),
                            positiveButtonText = getString(Res.string.features_shipmen_requests__confirm_quit),
                            negativeButtonText = getString(Res.string.features_shipmen_requests__cancel)
                        ),
                        onPositiveButtonClicked = { route(ShipmentRequestPositionComponent.Route.Back) }
                    )
                )
            }
        } else {
            route(ShipmentRequestPositionComponent.Route.Back)
        }
    }

    /**
     * The branch depends on the isExtendedInfoNeeded state that applyCommercialNetwork sets. In
     * the plain branch every field is copied from the screen data. If ShelfLifeNecessity.of
     * returns null for the given value, the !! throws. A defect is built only when defectCode is
     * present, and the description goes with it unchanged.
     */
    internal fun handleInit(intent: ShipmentRequestPositionComponent.Intent.Init) {
        if (!state.value.isExtendedInfoNeeded) {
            shipmentRequestId = intent.screenData.shipmentRequestId
            originalPosition = ShipmentRequestPosition(
                positionId = intent.screenData.positionId,
                plu = intent.screenData.plu,
                name = intent.screenData.name,
                unit = intent.screenData.unit,
                photos = ProductPhotoShort(
                    thumbnail = intent.screenData.photoThumbnail,
                    fullSize = intent.screenData.photoFullSize
                ),
                quantityInShipmentRequest = intent.screenData.quantityInShipmentRequest,
                quantity = intent.screenData.quantity,
                totalSum = intent.screenData.totalSum,
                stock = intent.screenData.stock,
                productionDateTime = intent.screenData.productionDateTime,
                expirationDateTime = intent.screenData.expirationDateTime,
                creationDateTime = intent.screenData.creationDateTime,
                shelfLifeNecessity = ShelfLifeNecessity.of(intent.screenData.shelfLifeNecessity)!!,
                defect = intent.screenData.defectCode?.let { Defect(it, intent.screenData.defectDescription) },
                canBeUpdated = intent.screenData.canBeUpdated,
                canBeDeleted = intent.screenData.canBeDeleted,
                defectCanBeChanged = intent.screenData.defectCanBeChanged,
                expirationDateCanBeEdited = intent.screenData.expirationDateCanBeEdited,
                expirationTimeCanBeEdited = intent.screenData.expirationTimeCanBeEdited,
                inputByUom = intent.screenData.inputByUom,
                isVeterinaryRisk = intent.screenData.isVeterinaryRisk,
                )
            // Starting currentPosition as a copy of originalPosition makes the two equal at first,
            // so an immediate Back leaves without a dialog.
            currentPosition = originalPosition?.copy()
            currentPosition?.let { updateState(it) }
        } else {
            // In this branch shipmentRequestId and both positions are not set here. The component
            // itself is passed to GetExtendedInfoWithError.
            getExtendedInfo(intent)
        }
    }

    /**
     * The gallery always gets exactly one URL and starts at index 0. With no full-size photo, that
     * one entry is an empty string.
     */
    private fun handlePhotoClick() {
        val urls = listOf(currentPosition?.photos?.fullSize.orEmpty())
        route(ShipmentRequestPositionComponent.Route.Gallery(photos = urls, position = 0))
    }

    /**
     * Nothing is deleted until the user confirms. The negative button only closes the dialog.
     */
    private fun handleDeleteClick() {
        launch {
            showDialog(
                Dialog.Confirmation(
                    DialogConfig.Confirmation(
                        message = getString(Res.string.features_shipmen_requests__qare_you_sure_want_to_delete_shipment_request_position),
                        positiveButtonText = getString(Res.string.features_shipmen_requests__delete),
                        negativeButtonText = getString(Res.string.features_shipmen_requests__cancel)
                    ),
                    onPositiveButtonClicked = { deletePosition() }
                )
            )
        }
    }

    /**
     * Does nothing when the position has no id, so a position that was never created cannot be
     * deleted. The Result route with DELETED is sent only after the use case returns. If it
     * throws, the route is skipped and the snackbar offers a retry that calls this method again.
     */
    private fun deletePosition() {
        val shipmentRequestPositionId = currentPosition?.positionId ?: return

        launchWithErrorLoading(
            showConfig = ShowErrorConfig.SnackbarRetry { deletePosition() },
        ) {
            deleteShipmentRequestPositionUseCase(shipmentRequestId, shipmentRequestPositionId)
            route(
                ShipmentRequestPositionComponent.Route.Result(
                    ShipmentRequestPositionScreenResult(
                        shipmentRequestId,
                        shipmentRequestPositionId,
                        ShipmentRequestPositionScreenResult.ChangedAction.DELETED
                    )
                )
            )
        }
    }

    /**
     * This handler and the other field-change handlers do not check the values. Validation is
     * deferred to check() at save time.
     */
    private fun handleProductionDateTimeChanged(intent: ShipmentRequestPositionComponent.Intent.ProductionDateTimeChanged) {
        currentPosition = currentPosition?.copy(productionDateTime = intent.productionDateTime)
        currentPosition?.let { updateState(it) }
    }

    private fun handleExpirationDateTimeChanged(intent: ShipmentRequestPositionComponent.Intent.ExpirationDateTimeChanged) {
        currentPosition = currentPosition?.copy(expirationDateTime = intent.expirationDateTime)
        currentPosition?.let { updateState(it) }
    }

    /**
     * The defect error is cleared before routing, so the field is no longer red once the user
     * comes back from the selector. The currently selected code is passed along so the selector
     * can show it.
     */
    private fun handleDefectClick() {
        val currentPosition = currentPosition ?: return
        defectFieldErrorChange(error = false)

        route(
            ShipmentRequestPositionComponent.Route.DefectSelector(
                shipmentRequestId = shipmentRequestId,
                productPlu = currentPosition.plu,
                selectedDefectCode = currentPosition.defect?.code
            )
        )
    }

    private fun handleQuantityChange(intent: ShipmentRequestPositionComponent.Intent.QuantityChange) {
        currentPosition = currentPosition?.copy(quantity = intent.quantity)
        currentPosition?.let { updateState(it) }
    }

    /**
     * When check() fails, nothing is sent. The field errors it set in state are all the user sees.
     */
    private fun handleSave() {
        if (check()) {
            save()
        }
    }

    /**
     * After validation, asks the user to confirm replacing the request's quantity with the entered
     * value. For example, with 3 entered and unit ST, the message is the new-value prefix followed
     * by the formatted 3 and the ST unit name. On confirm, update sends that same quantity, using
     * 0 when no quantity was entered.
     */
    private fun handleCorrectionClick() {
        if (check()) {
            launch {
                showDialog(
                    Dialog.Confirmation(
                        DialogConfig.Confirmation(
                            title = getString(Res.string.features_shipmen_requests__application_quantity_value_will_be_replaced),
                            message = getNewValueMessage(
                                value = currentPosition!!.quantity ?: 0f,
                                unit = currentPosition!!.unit
                            ),
                            positiveButtonText = getString(Res.string.features_shipmen_requests__confirm),
                            negativeButtonText = getString(Res.string.features_shipmen_requests__cancel)
                        ),
                        onPositiveButtonClicked = {
                            update(currentPosition!!.quantity ?: 0f)
                        }
                    )
                )
            }
        }
    }

    /**
     * Adds the entered quantity to the quantity already in the request and sends the total. For
     * example, 3 already in the request and 2 entered gives update(5f). A null on either side
     * counts as 0.
     */
    private fun handleSumClick() {
        if (check()) {
            val quantity = (currentPosition?.quantityInShipmentRequest ?: 0f) + (currentPosition?.quantity ?: 0f)
            update(quantity)
        }
    }

    /**
     * Always stores a new Defect built from the selected code and description, replacing any
     * earlier one.
     */
    private fun handleDefectSelected(intent: ShipmentRequestPositionComponent.Intent.DefectSelected) {
        currentPosition = currentPosition?.copy(defect = Defect(intent.defect.code, intent.defect.description))
        currentPosition?.let { updateState(it) }
    }

    /**
     * Clearing this field's error also clears the shared production/expiration message and the
     * other field's flag, but only while that message is set. check() sets all three together for
     * a production date later than expiration, so fixing one field has to drop the whole pair.
     */
    private fun handleProductionDateTimeFieldErrorChanged(intent: ShipmentRequestPositionComponent.Intent.ProductionDateTimeFieldErrorChanged) {
        if (!intent.error && isProductionExpirationFieldsError()) {
            productionExpirationFieldsErrorChange(null)
            expirationDateTimeFieldErrorChange(error = false)
        }
        productionDateTimeFieldErrorChange(intent.error)
    }

    /**
     * Mirrors the production-date handler with the roles swapped. The other field is the
     * production date.
     */
    private fun handleExpirationDateTimeFieldErrorChanged(intent: ShipmentRequestPositionComponent.Intent.ExpirationDateTimeFieldErrorChanged) {
        if (!intent.error && isProductionExpirationFieldsError()) {
            productionExpirationFieldsErrorChange(null)
            productionDateTimeFieldErrorChange(error = false)
        }
        expirationDateTimeFieldErrorChange(intent.error)
    }

    /**
     * Returns silently when there is no position or it has no id yet, because unsaved positions go
     * through the create path in save(). The retry closure captures the same quantity, so a retry
     * resends the original value, not a later edit.
     */
    private fun update(quantity: Float) {
        val position = currentPosition ?: return
        val positionId = position.positionId ?: return

        // The job shows the loading and any error itself.
        launch {
            UpdateShipmentRequestPositionJob(
                this@DefaultShipmentRequestPositionComponent,
                ShowErrorConfig.SnackbarRetry { update(quantity) },
                this@DefaultShipmentRequestPositionComponent,
                positionId,
                quantity,
                position
            ).run()
        }
    }

    /**
     * An existing id means the position is updated with the entered quantity, or 0 if there is
     * none. A missing id means it is new and is sent to SaveRequestLambda for creation. The retry
     * calls save() again, so it re-reads currentPosition at retry time.
     */
    private fun save() {
        val currentPosition = currentPosition ?: return

        if (currentPosition.positionId != null) {
            update(currentPosition.quantity ?: 0f)
        } else {
            launch {
                SaveRequestLambda(
                    this@DefaultShipmentRequestPositionComponent,
                    ShowErrorConfig.SnackbarRetry { save() },
                    this@DefaultShipmentRequestPositionComponent,
                    currentPosition
                ).invoke()
            }
        }
    }

    /**
     * Returns true with no position, so callers then reach save or update, which return early on a
     * null position. The date rules apply only when the expiration date or time can be edited.
     * Each missing date flags its own field. When both are present and production is later, for
     * example production on the 10th and expiration on the 5th, both fields are flagged and the
     * shared message is set. The defect rule is checked separately. All errors are collected, not
     * just the first.
     */
    private fun check(): Boolean {
        val positionSave = currentPosition ?: return true
        var hasError = false
        if (positionSave.expirationDateCanBeEdited || positionSave.expirationTimeCanBeEdited) {
            if (positionSave.productionDateTime == null) {
                productionDateTimeFieldErrorChange(true)
                hasError = true
            }
            if (positionSave.expirationDateTime == null) {
                expirationDateTimeFieldErrorChange(true)
                hasError = true
            }
            val productionDateTime = positionSave.productionDateTime
            val expirationDateTime = positionSave.expirationDateTime
            if (productionDateTime != null && expirationDateTime != null) {
                if (productionDateTime > expirationDateTime) {
                    productionDateTimeFieldErrorChange(true)
                    expirationDateTimeFieldErrorChange(true)
                    productionExpirationFieldsErrorChange(
                        getStringBlocking(Res.string.features_shipmen_requests__production_can_not_be_later_than_expiration)
                    )
                    hasError = true
                }
            }
        }
        if (positionSave.defectCanBeChanged && positionSave.defect == null) {
            defectFieldErrorChange(true)
            hasError = true
        }
        return !hasError
    }

    private fun getExtendedInfo(intent: ShipmentRequestPositionComponent.Intent.Init) {
        // The retry repeats the fetch with the same Init intent.
        launch {
            GetExtendedInfoWithError(
                this@DefaultShipmentRequestPositionComponent,
                ShowErrorConfig.SnackbarRetry { getExtendedInfo(intent) },
                this@DefaultShipmentRequestPositionComponent,
                intent
            ).run()
        }
    }

    /**
     * Public overload taking a position. It leaves the rest of the state as it is and rebuilds
     * only the position's UI model through the mapper.
     */
    fun updateState(currentPosition: ShipmentRequestPosition) {
        updateState { state -> state.copy(position = UiShipmentRequestPositionMapper(currentPosition)) }
    }

    /**
     * KG values go through the weight formatter and every other unit through the quantity
     * formatter. The unit name is then appended after a space, and the new-value prefix goes
     * before it.
     */
    private fun getNewValueMessage(value: Float, unit: ProductUnit): String {
        val valueString =
            "${if (unit == ProductUnit.KG) weightFormatter().format(value) else quantityFormatter().format(value)} ${
                getProductUnitName(
                    unit
                )
            }"
        return "${getStringBlocking(Res.string.features_shipmen_requests__new_value_with_param)} $valueString"
    }

    /**
     * The when covers all three ProductUnit values with no else branch, so a new unit must be
     * added here before this compiles.
     */
    private fun getProductUnitName(unit: ProductUnit): String {
        return when (unit) {
            ProductUnit.ST -> getStringBlocking(Res.string.features_shipmen_requests__unit_st)
            ProductUnit.KG -> getStringBlocking(Res.string.features_shipmen_requests__unit_kg)
            ProductUnit.UP -> getStringBlocking(Res.string.features_shipmen_requests__unit_up)
        }
    }

    /**
     * The shared production/expiration message being non-null is what marks the combined error as
     * active. The field flags alone do not count.
     */
    fun isProductionExpirationFieldsError() = state.value.productionExpirationFieldsError != null

    fun productionExpirationFieldsErrorChange(errorMessage: String?) {
        updateState { state -> state.copy(productionExpirationFieldsError = errorMessage) }
    }

    fun productionDateTimeFieldErrorChange(error: Boolean) {
        updateState { state -> state.copy(productionDateTimeFieldError = error) }
    }

    fun expirationDateTimeFieldErrorChange(error: Boolean) {
        updateState { state -> state.copy(expirationDateTimeFieldError = error) }
    }

    fun defectFieldErrorChange(error: Boolean) {
        updateState { state -> state.copy(defectFieldError = error) }
    }

    /**
     * Using finally means the loading flag is cleared even when the block throws or the coroutine
     * is cancelled, so an error cannot leave the indicator on.
     */
    private suspend inline fun <T> withLoading(block: suspend () -> T): T {
        return try {
            showLoading()
            block()
        } finally {
            hideLoading()
        }
    }

    internal fun showLoading() = updateState { it.copy(isLoading = true) }

    internal fun hideLoading() = updateState { it.copy(isLoading = false) }

    // Like launchWithError, but shows the loading indicator while the block runs
    private inline fun <T> CoroutineScope.launchWithErrorLoading(
        showConfig: ShowErrorConfig,
        crossinline onError: (Throwable) -> Unit = {},
        crossinline block: suspend CoroutineScope.() -> T,
    ) {
        // Runs in the receiver scope, passes the error handling to launchWithError and wraps the
        // block in withLoading. The default onError does nothing beyond what showConfig shows.
        launchWithError(
            scope = this@launchWithErrorLoading,
            showConfig = showConfig,
            onError = { onError(it) },
        ) {
            withLoading {
                block()
            }
        }
    }

    /**
     * Shows the error dialog by blocking the calling thread until showErrorDialog returns.
     * afterCallback is passed as the dialog button's handler.
     */
    private fun showErrorMessage(
        message: String,
        title: String? = null,
        afterCallback: (() -> Unit)? = null
    ) {
        runBlocking {
            showErrorDialog(
                message = message,
                title = title,
                onButtonClicked = afterCallback
            )
        }
    }

}
