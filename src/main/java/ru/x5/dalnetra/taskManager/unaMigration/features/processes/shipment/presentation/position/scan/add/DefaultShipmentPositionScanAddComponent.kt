/*
 * Drives a screen that adds scanned codes to one shipment position and counts them into its
 * quantity. On create, an Init intent builds a domain position from the passed scan data. While
 * the screen is resumed, hardware scanner events become new barcodes. Each barcode is checked
 * against the position kind, bound through a use case, and then the quantity in the held position
 * is raised and mapped into UI state. The mutable state shared across handlers is `position`,
 * `shipmentId` and `scannedStamps`. Init must come first, because barcode and completion handlers
 * return early while `position` is null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.add

import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__cancel
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__confirm
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__error
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__for_this_product_only_alcohol_stamps_scanning_allowed
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__for_this_product_only_cis_scanning_allowed
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__not_scanned_all_stamps_in_current_set
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__ok
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__pay_attention
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__this_alcohol_set_will_not_be_saved
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__this_alcohol_stamp_has_already_been_scanned

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnCreate

import java.util.concurrent.CancellationException

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.BarcodeType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.BindAlcoholStampUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.BindCisUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.GetBarcodeTypeUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.mapper.UiShipmentPositionTypedMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.ShipmentPositionScanData

/**
 * Screen component with intents, state, effects and routes from ShipmentPositionScanAddComponent.
 * `onRoute` receives the Complete route, and `positionScanData` is read once, when the Init intent
 * is posted.
 */
@Deprecated("")
class DefaultShipmentPositionScanAddComponent(
    componentContext: ComponentContext,
    onRoute: (ShipmentPositionScanAddComponent.Route) -> Unit,
    positionScanData: ShipmentPositionScanData
) : DefaultBaseScreenComponent<ShipmentPositionScanAddComponent.Intent, ShipmentPositionScanAddComponent.State, ShipmentPositionScanAddComponent.Effect, ShipmentPositionScanAddComponent.Route>(componentContext, ShipmentPositionScanAddComponent.State(), onRoute),
    ShipmentPositionScanAddComponent {

    /**
     * Domain model of the position being scanned, set only by handleInit. Mapping copies to the UI
     * are pushed after each in-place change to this object.
     */
    private var position: ShipmentPosition? = null

    /**
     * Tagged logger used for incoming scanner events.
     */
    private val logger = Logger.withTag("DefaultShipmentRequestDetailComponent")

    private val storeInfoStorage: StoreInfoStorage by inject()

    /**
     * These three use cases are resolved lazily from the component's `scope`, while
     * storeInfoStorage comes from the plain Koin `inject()`.
     */
    private val bindAlcoholStampUseCase: BindAlcoholStampUseCase by scope.inject()
    private val bindCisUseCase: BindCisUseCase by scope.inject()
    private val getBarcodeTypeUseCase: GetBarcodeTypeUseCase by scope.inject()

    /**
     * Alcohol stamps accepted in the current, unfinished alcohol set. It is used to reject repeats
     * within a set and is cleared when a set completes, so the same stamp is only refused inside
     * one set.
     */
    private var scannedStamps: MutableSet<String> = mutableSetOf()
    /**
     * Empty until Init copies the shipment id from the scan data. Every bind call passes this
     * value, so binds must not run before Init.
     */
    private var shipmentId: String = ""

    /**
     * Child scanner component with its own child context. Decompose requires the key
     * "scanHardware" to be unique among this component's children.
     */
    internal val scanHardwareComponent = DefaultScanHardwareComponent(childContext("scanHardware"))

    init {
        launch {
            // Collection runs only while the lifecycle is RESUMED. It is cancelled on pause and
            // started again on resume, so scanner events reach this screen only while it is in
            // front.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                scanHardwareComponent.outcomingEvents.collect { event ->
                    handleScanHardwareComponentOutcomingEvent(event)
                }
            }
        }
        // Init is posted from the create callback rather than run directly, so state setup goes
        // through the normal intent path once the component is created.
        lifecycle.doOnCreate { postIntent(ShipmentPositionScanAddComponent.Intent.Init(positionScanData)) }
    }

    override fun handleIntent(intent: ShipmentPositionScanAddComponent.Intent) {
        // BackClick and Complete share onComplete, so leaving by back also returns the quantity
        // and may ask to confirm an unfinished alcohol set. Notified only clears the notify flag.
        when (intent) {
            is ShipmentPositionScanAddComponent.Intent.Init -> handleInit(intent)
            is ShipmentPositionScanAddComponent.Intent.NewBarcode -> onNewBarcode(intent)
            is ShipmentPositionScanAddComponent.Intent.BackClick -> onComplete()
            is ShipmentPositionScanAddComponent.Intent.SettingsClick -> handleSettingsClick()
            is ShipmentPositionScanAddComponent.Intent.Complete -> onComplete()
            is ShipmentPositionScanAddComponent.Intent.Notified -> updateNotify(false)
            is ShipmentPositionScanAddComponent.Intent.Error -> launch {
                ShowIntentErrorDialog(intent, this@DefaultShipmentPositionScanAddComponent).show()
            }
        }
    }

    private fun handleInit(event: ShipmentPositionScanAddComponent.Intent.Init) {
        // shipmentId is stored before the position, so any later bind call sees it. The new
        // position is then pushed to UI state at once.
        shipmentId = event.positionScanData.shipmentId
        val position = getPosition(event)
        this.position = position
        update(position)
    }

    /**
     * Runs each scanner event in its own coroutine. A detected code is passed straight to
     * onNewBarcode, not re-posted as an intent. Errors go through errorHandler to an error dialog.
     * Reader start and stop are ignored.
     */
    internal fun handleScanHardwareComponentOutcomingEvent(outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent) {
        launch {
            // Logs each event before it is handled.
            logger.d("scanHardwareComponent.outcomingEvent[$outcomingEvent]")
            when (outcomingEvent) {
                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode ->
                    UiBarcode(
                        value = outcomingEvent.barcode.value,
                        format = outcomingEvent.barcode.format.mapUiBarcodeFormat(),
                        false
                    ).let { barcode ->
                        onNewBarcode(ShipmentPositionScanAddComponent.Intent.NewBarcode(barcode))
                    }

                is ScanHardwareComponentEvents.OutcomingEvent.Error -> errorHandler.invoke(outcomingEvent.exception)
                    .also { errorData ->
                        errorData.showErrorDialog()
                    }

                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted -> Unit
                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> Unit
            }
        }
    }

    /**
     * Builds the domain position from the flat scan data. The product gets only PLU and name, with
     * its other four fields null.
     */
    private fun getPosition(event: ShipmentPositionScanAddComponent.Intent.Init): ShipmentPosition {
        val data = event.positionScanData
        val product = ShipmentProduct(plu = data.plu, name = data.name, null, null, null, null)
        // This `when` is used as an expression, so it must cover every PositionType value. Adding
        // a type means adding a branch here.
        return when (data.positionType) {
            ShipmentPositionScanData.PositionType.ALCOHOL -> {
                // Single alcohol position: the add and delete permissions are carried over from
                // the shared CIS-or-stamp flags.
                ShipmentPosition.AlcoholPosition(
                    id = data.positionId,
                    product = product,
                    targetQuantity = data.targetQuantity,
                    quantity = data.quantity,
                    canBeAddedAlcoholStamp = data.canBeAddedCisOrAlcoholStamp,
                    canBeDeletedAlcoholStamp = data.canBeDeletedCisOrAlcoholStamp
                )
            }

            ShipmentPositionScanData.PositionType.ALCOHOL_SET -> {
                // Alcohol set: it also carries progress within the current set and the set size,
                // which processAlcoholSetBarcode compares.
                ShipmentPosition.AlcoholSetPosition(
                    id = data.positionId,
                    product = product,
                    targetQuantity = data.targetQuantity,
                    quantity = data.quantity,
                    canBeAddedAlcoholStamp = data.canBeAddedCisOrAlcoholStamp,
                    canBeDeletedAlcoholStamp = data.canBeDeletedCisOrAlcoholStamp,
                    currentScannedStampsSize = data.currentScannedStampsSize,
                    sizeOfAlcoholSet = data.sizeOfAlcoholSet
                )
            }

            ShipmentPositionScanData.PositionType.EXTERNAL_MARK -> {
                // Marked positions carry only identity, product and quantities. Their codes are
                // checked by format in processMarkBarcode.
                ShipmentPosition.ExternalMarkingPosition(
                    id = data.positionId,
                    product = product,
                    targetQuantity = data.targetQuantity,
                    quantity = data.quantity
                )
            }

            ShipmentPositionScanData.PositionType.INTERNAL_MARK -> {
                ShipmentPosition.InternalMarkingPosition(
                    id = data.positionId,
                    product = product,
                    targetQuantity = data.targetQuantity,
                    quantity = data.quantity
                )
            }
        }
    }

    /**
     * A barcode arriving before Init is dropped silently.
     */
    private fun onNewBarcode(event: ShipmentPositionScanAddComponent.Intent.NewBarcode) {
        val position = this.position ?: return
        launch {
            try {
                // Loading is shown for the whole check-and-bind step and cleared in withLoading's
                // finally, before the catch below shows any error.
                withLoading {
                    when (position) {
                        is ShipmentPosition.AlcoholPosition -> {
                            // Alcohol codes are classified through the type use case. Marked
                            // positions skip this call and rely on the barcode format instead.
                            val barcodeType = getBarcodeTypeUseCase(
                                barcode = event.barcode.value
                            )
                            processAlcoholBarcode(
                                position = position,
                                barcode = event.barcode,
                                barcodeType = barcodeType
                            )
                        }
                        is ShipmentPosition.AlcoholSetPosition -> {
                            val barcodeType = getBarcodeTypeUseCase(
                                barcode = event.barcode.value
                            )
                            processAlcoholSetBarcode(
                                position = position,
                                barcode = event.barcode,
                                barcodeType = barcodeType
                            )
                        }

                        is ShipmentPosition.InternalMarkingPosition,
                        is ShipmentPosition.ExternalMarkingPosition -> {
                            // Both internal and external marking positions share one handler.
                            processMarkBarcode(
                                position = position,
                                barcode = event.barcode
                            )
                        }

                        is ShipmentPosition.SimplePosition,
                        is ShipmentPosition.UnmarkedAlcoholPosition,
                        is ShipmentPosition.VeterinaryRiskPosition -> Unit
                    }
                }
            } catch (t: Throwable) {
                // Failures are logged and shown in an error dialog; quantity is not changed.
                // On the JVM, coroutine cancellation is a
                // java.util.concurrent.CancellationException, so ensureActive rethrows it when
                // this coroutine is really cancelled, and any other cancellation exception is
                // swallowed like a normal error.
                Logger.e("", t)
                if (t is CancellationException) {
                    coroutineContext.ensureActive()
                }
                showErrorDialog(
                    title = getString(Res.string.features_shipment__error),
                    message = t.message ?: getString(Res.string.features_shipment__error)
                )
            }
        }
    }

    /**
     * Accepts a code for a single alcohol position. Any stamp or box code counts as one unit.
     */
    private suspend fun processAlcoholBarcode(
        position: ShipmentPosition.AlcoholPosition,
        barcode: UiBarcode,
        barcodeType: BarcodeType,
    ) {
        // Only ALCOHOL_STAMP and ALCOHOL_BOX pass. Any other type shows an error and returns
        // without binding or counting.
        val isAlcoholBarcodeIntType = barcodeType in listOf(
            BarcodeType.ALCOHOL_STAMP,
            BarcodeType.ALCOHOL_BOX
        )

        if (!isAlcoholBarcodeIntType){
            runBlocking {
                showErrorDialog(
                    title = getString(Res.string.features_shipment__error),
                    message = getString(Res.string.features_shipment__for_this_product_only_alcohol_stamps_scanning_allowed)
                )
            }
            return
        }

        // Binding comes before counting. If the use case throws, the increment is skipped and
        // onNewBarcode's catch shows the error.
        bindAlcoholStampUseCase(shipmentId, position.id, barcode.value)
        // T is ShipmentPosition here because only `quantity` is touched.
        updatePositionWithState<ShipmentPosition> {
            it.quantity += 1f
        }
    }

    /**
     * Accepts one stamp of an alcohol set. Quantity rises only when a full set has been scanned.
     */
    private suspend fun processAlcoholSetBarcode(
        position: ShipmentPosition.AlcoholSetPosition,
        barcode: UiBarcode,
        barcodeType: BarcodeType,
    ) {
        val isAlcoholBarcodeIntType = barcodeType in listOf(
            BarcodeType.ALCOHOL_STAMP,
            BarcodeType.ALCOHOL_BOX
        )

        if (!isAlcoholBarcodeIntType) {
            runBlocking {
                showErrorDialog(
                    title = getString(Res.string.features_shipment__error),
                    message = getString(Res.string.features_shipment__for_this_product_only_alcohol_stamps_scanning_allowed)
                )
            }
            return
        }

        // A stamp already accepted in the current set is refused with an error. Stamps from
        // finished sets were cleared, so they are not checked.
        if (scannedStamps.contains(barcode.value)) {
            runBlocking {
                showErrorDialog(
                    title = getString(Res.string.features_shipment__error),
                    message = getString(Res.string.features_shipment__this_alcohol_stamp_has_already_been_scanned)
                )
            }
            return
        }

        bindAlcoholStampUseCase(
            shipmentId = shipmentId,
            positionId = position.id,
            stamp = barcode.value
        )

        // The stamp is recorded only after the bind succeeds, so a failed bind does not block a
        // rescan of the same stamp.
        scannedStamps.add(barcode.value)
        updatePositionWithState<ShipmentPosition.AlcoholSetPosition> {
            // Example with sizeOfAlcoholSet = 3: the first and second stamps move the counter to 1
            // and 2. The third moves it to 3, which matches, so quantity grows by 1, the counter
            // returns to 0 and the stamp set is emptied.
            it.currentScannedStampsSize += 1

            // `position` is the instance onNewBarcode took from this.position, the same one passed
            // in as `it`, so this reads the counter after the increment above.
            if (position.currentScannedStampsSize == position.sizeOfAlcoholSet) {

                it.quantity += 1f
                it.currentScannedStampsSize = 0
                scannedStamps.clear()
            }
        }
    }

    /**
     * Only the two marking kinds do anything here. Every other kind is a no-op, because
     * onNewBarcode routes only marking positions to this method.
     */
    private suspend fun processMarkBarcode(position: ShipmentPosition, barcode: UiBarcode) {
        when (position) {
            is ShipmentPosition.AlcoholPosition -> Unit
            is ShipmentPosition.AlcoholSetPosition -> Unit
            is ShipmentPosition.SimplePosition,
            is ShipmentPosition.UnmarkedAlcoholPosition,
            is ShipmentPosition.VeterinaryRiskPosition -> Unit
            is ShipmentPosition.ExternalMarkingPosition,
            is ShipmentPosition.InternalMarkingPosition -> {
                // Проверка что отсканирован DATA_MATRIX
                if (barcode.format != UiBarcodeFormat.DATA_MATRIX){
                    runBlocking {
                        showErrorDialog(
                            title = getString(Res.string.features_shipment__error),
                            message = getString(Res.string.features_shipment__for_this_product_only_cis_scanning_allowed)
                        )
                    }
                    return
                }

                // A DATA_MATRIX code is bound as a CIS first. The count rises by one only if the
                // bind does not throw.
                bindCisUseCase(
                    shipmentId = shipmentId,
                    positionId = position.id,
                    cis = barcode.value
                )

                updatePositionWithState<ShipmentPosition> {
                    it.quantity += 1f
                }
            }
        }
    }


    /**
     * Returns the current quantity and the stamps of the unfinished set through the Complete
     * route. Nothing happens before Init.
     */
    private fun onComplete() {
        val position = this.position ?: return
        when (position) {
            is ShipmentPosition.AlcoholPosition,
            is ShipmentPosition.AlcoholSetPosition,
            is ShipmentPosition.ExternalMarkingPosition -> Unit
            else -> Unit
        }

        // Набор досканирован не полностью: перед выходом запросить подтверждение
        if (position is ShipmentPosition.AlcoholSetPosition) {
            // A non-zero counter means a set was started but not finished. Its stamps did not add
            // to quantity yet, so the user is asked to confirm before leaving.
            if (position.currentScannedStampsSize != 0) {
                // The dialog texts need suspend getString, so the dialog is built in a coroutine.
                // Routing happens only from the positive button, and Cancel just closes the
                // dialog.
                launch {
                    showConfirmation(
                        title = getString(Res.string.features_shipment__pay_attention),
                        message = getString(Res.string.features_shipment__not_scanned_all_stamps_in_current_set) +
                                "\n" + getString(Res.string.features_shipment__this_alcohol_set_will_not_be_saved),
                        positiveText = getString(Res.string.features_shipment__confirm),
                        onPositiveClick = {
                            route(ShipmentPositionScanAddComponent.Route.Complete(position.quantity, scannedStamps))
                        }
                    )
                }
                // Stops the direct route below while the confirmation is open.
                return
            }
        }

        // Reached for every position kind except an alcohol set with a partial set in progress.
        route(ShipmentPositionScanAddComponent.Route.Complete(position.quantity, scannedStamps))
    }

    private fun handleSettingsClick() {
        // Opening settings is left to the UI through a one-shot effect, not a route.
        postEffect(ShipmentPositionScanAddComponent.Effect.OpenSettings)
    }

    /**
     * Replaces the UI position with a fresh mapping of the domain object. It must run after each
     * in-place change, or the screen keeps the old numbers.
     */
    fun update(position: ShipmentPosition) {
        updateState { state ->
            state.copy(position = UiShipmentPositionTypedMapper(position))
        }
    }

    /**
     * Only the Notified intent calls this, and it passes false to clear the flag.
     */
    fun updateNotify(notify: Boolean) {
        updateState { state ->
            state.copy(notify = notify)
        }
    }

    /**
     * The cast to T is unchecked at this point, so the caller must choose a T that matches the
     * held position. If position is null, nothing is changed or pushed.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : ShipmentPosition> updatePositionWithState(update: (T) -> Unit) {
        position?.let {
            update(it as T)
            // Pushes the change made by `update` into UI state.
            this.update(it)
        }
    }

    /**
     * Because this is inline, `action` can call suspend functions from the suspending caller.
     */
    private inline fun <T> withLoading(action: () -> T): T {
        try {
            updateState { it.copy(isLoading = true) }
            return action()
        } finally {
            // Runs on both success and throw, so the loading flag cannot stay on after a failed
            // bind.
            updateState { it.copy(isLoading = false) }
        }
    }

    /**
     * One-button error dialog. The button text defaults to the OK string. A click hides the dialog
     * and then runs the optional callback, and a dismiss only hides it.
     */
    internal suspend fun showErrorDialog(
        message: String,
        title: String? = null,
        buttonText: String? = null,
        onButtonClicked: (() -> Unit)? = null,
    ) {
        showDialog(
            dialogConfig = BaseScreenComponent.DialogConfig.Error(
                description = message,
                title = title,
                onDismissRequest = ::hideDialog,
                buttons = listOf(
                    BaseScreenComponent.DialogConfig.Button(text = buttonText ?: getString(Res.string.features_shipment__ok), onClick = {
                        hideDialog()
                        onButtonClicked?.invoke()
                    })
                )
            )
        )
    }

    /**
     * Two-button dialog with the negative button first, labelled Cancel by default. The negative
     * button hides the dialog and then runs its callback, while the positive button runs only
     * onPositiveClick.
     */
    private suspend fun showConfirmation(
        title: String? = null,
        message: String = "",
        positiveText: String,
        onPositiveClick: () -> Unit,
        negativeText: String? = null,
        onNegativeButtonClicked: (() -> Unit)? = null
    ) {
        showDialog(
            dialogConfig = BaseScreenComponent.DialogConfig.Empty(
                title = title,
                description = message,
                icon = Icons.EXCLAMATION,
                buttons = listOf(
                    BaseScreenComponent.DialogConfig.Button(
                        text = negativeText ?: getString(Res.string.features_shipment__cancel),
                        onClick = {
                            hideDialog()
                            onNegativeButtonClicked?.invoke()
                        },
                        false),
                    BaseScreenComponent.DialogConfig.Button(
                        text = positiveText,
                        onClick = { onPositiveClick() })
                )
            )
        )
    }

    /**
     * Each exception is mapped through errorHandler and shown as an error dialog in a new
     * coroutine.
     */
    override fun onException(exception: Exception) {
        launch {
            errorHandler.invoke(exception).also { errorData ->
                errorData.showErrorDialog()
            }
        }
    }
}
