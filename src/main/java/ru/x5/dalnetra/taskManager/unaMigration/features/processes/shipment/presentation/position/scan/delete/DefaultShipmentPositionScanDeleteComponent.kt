/*
 * Removes alcohol stamps or CIS marks from one shipment position, one scanned barcode at a time.
 * When the component is created it posts an Init intent built from the given scan data, which
 * builds a domain position and puts its UI model into state. While the screen is resumed, barcodes
 * from the hardware scanner child are sent to the same handler as NewBarcode intents. Each barcode
 * is checked against the kind of position (barcode type for alcohol, Data Matrix format for marked
 * goods), unbound through a use case and counted in state. Complete routes out with the position
 * quantity and the scannedStamps set, and failures are turned into error dialogs through
 * errorHandler.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.delete

import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__cancel
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__error
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__for_this_product_only_alcohol_stamps_scanning_allowed
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__for_this_product_only_cis_scanning_allowed
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__ok

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnCreate

import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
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
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.BarcodeType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.GetBarcodeTypeUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.UnbindAlcoholStampUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.UnbindCisUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.mapper.UiShipmentPositionTypedMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.ShipmentPositionScanData

/**
 * Fields such as position, shipmentId and the deleted counter are set by handleInit and read by
 * later intents. A barcode or Complete intent that arrives before Init is dropped by the null
 * check on position.
 */
@Deprecated("")
class DefaultShipmentPositionScanDeleteComponent(
    componentContext: ComponentContext,
    onRoute: (ShipmentPositionScanDeleteComponent.Route) -> Unit,
    positionScanData: ShipmentPositionScanData
) : ShipmentPositionScanDeleteComponent,
    DefaultBaseScreenComponent<ShipmentPositionScanDeleteComponent.Intent, ShipmentPositionScanDeleteComponent.State, ShipmentPositionScanDeleteComponent.Effect, ShipmentPositionScanDeleteComponent.Route>(
        componentContext,
        ShipmentPositionScanDeleteComponent.State(),
        onRoute,
    ) {

    /**
     * Used only to log scanner events; the failure branch in onNewBarcode logs through the
     * untagged Logger instead.
     */
    private val logger = Logger.withTag("DefaultShipmentRequestDetailComponent")
    /**
     * Each use case is resolved lazily from the component's Koin scope on first access.
     */
    private val unbindAlcoholStampUseCase: UnbindAlcoholStampUseCase by scope.inject()
    private val unbindCisUseCase: UnbindCisUseCase by scope.inject()
    private val getBarcodeTypeUseCase: GetBarcodeTypeUseCase by scope.inject()

    /**
     * Local counter that is copied into state.deletedMarkCount after each successful unbind. It
     * starts at 0 for every instance and is not reset while the component lives.
     */
    private var deletedMarkCount: Int = 0
    private var onGkAuthSuccess: (() -> Unit)? = null
    /**
     * Null until handleInit runs; onNewBarcode and onComplete return early while it is null.
     */
    private var position: ShipmentPosition? = null
    /**
     * Empty until Init sets it, and passed as the shipment key to both unbind use cases.
     */
    private var shipmentId: String = ""
    /**
     * Sent out in Route.Complete; alcohol-set unbinds remove the scanned value from it.
     */
    private var scannedStamps: MutableSet<String> = mutableSetOf()
    /**
     * The scanner child gets its own child context under the key "scanHardware", which must stay
     * unique among this component's children.
     */
    internal val scanHardwareComponent = DefaultScanHardwareComponent(childContext("scanHardware"))

    init {
        launch {
            // Collection starts each time the lifecycle reaches RESUMED and is cancelled when it
            // drops below, so hardware scans are handled only while the screen is in the
            // foreground.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                scanHardwareComponent.outcomingEvents.collect { outcomingEvent ->
                    handleScanHardwareComponentOutcomingEvent(outcomingEvent)
                }
            }
        }
        // Init is posted once the lifecycle reaches CREATED, so it goes through handleIntent like
        // any other intent instead of running inside the constructor.
        lifecycle.doOnCreate { postIntent(ShipmentPositionScanDeleteComponent.Intent.Init(positionScanData)) }
    }

    /**
     * Only the Error branch launches a coroutine here. The other branches run synchronously,
     * although onNewBarcode starts its own coroutine for the suspend work.
     */
    override fun handleIntent(intent: ShipmentPositionScanDeleteComponent.Intent) {
        when (intent) {
            is ShipmentPositionScanDeleteComponent.Intent.Init -> handleInit(intent)
            is ShipmentPositionScanDeleteComponent.Intent.NewBarcode -> onNewBarcode(intent)
            is ShipmentPositionScanDeleteComponent.Intent.BackClick -> handleBackClick()
            is ShipmentPositionScanDeleteComponent.Intent.Complete -> onComplete()
            is ShipmentPositionScanDeleteComponent.Intent.Notified -> onNotified()
            is ShipmentPositionScanDeleteComponent.Intent.SettingsClick -> handleSettingsClick()
            is ShipmentPositionScanDeleteComponent.Intent.Error -> launch {
                showIntentError(intent)
            }
        }
    }

    /**
     * shipmentId is assigned before the position so that it is already set for any unbind started
     * after position becomes non-null.
     */
    private fun handleInit(event: ShipmentPositionScanDeleteComponent.Intent.Init) {
        shipmentId = event.positionScanData.shipmentId
        val position = getPosition(event)
        this.position = position
        update(position)
    }

    /**
     * A detected barcode is wrapped into a NewBarcode intent with its format mapped to
     * UiBarcodeFormat and passed straight to onNewBarcode, not through postIntent. Reader start
     * and stop events are ignored.
     */
    internal fun handleScanHardwareComponentOutcomingEvent(outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent) {
        launch {
            logger.d("scanHardwareComponent.outcomingEvent[$outcomingEvent]")

            when (outcomingEvent) {
                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                    onNewBarcode(
                        ShipmentPositionScanDeleteComponent.Intent.NewBarcode(
                            UiBarcode(
                                value = outcomingEvent.barcode.value,
                                format = outcomingEvent.barcode.format.mapUiBarcodeFormat()
                            )
                        )
                    )
                }

                is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                    // Scanner failures are mapped through errorHandler and shown with the same
                    // dialog path used for unbind failures.
                    val errorData = errorHandler(outcomingEvent.exception)
                    errorData.showErrorDialog()
                }

                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted,
                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> Unit
            }
        }
    }

    /**
     * The product carries only plu and name, and its four remaining positional arguments are null.
     * The when covers all four PositionType values with no else branch.
     */
    private fun getPosition(event: ShipmentPositionScanDeleteComponent.Intent.Init): ShipmentPosition {
        val targetPosition = event.positionScanData
        val product = ShipmentProduct(
            plu = targetPosition.plu,
            name = targetPosition.name,
            null,
            null,
            null,
            null
        )
        return when (targetPosition.positionType) {
            // Only the two alcohol kinds carry the can-add and can-delete flags, which are taken
            // from the shared CisOrAlcoholStamp fields of the scan data.
            ShipmentPositionScanData.PositionType.ALCOHOL -> ShipmentPosition.AlcoholPosition(
                id = targetPosition.positionId,
                product = product,
                targetQuantity = targetPosition.targetQuantity,
                quantity = targetPosition.quantity,
                canBeAddedAlcoholStamp = targetPosition.canBeAddedCisOrAlcoholStamp,
                canBeDeletedAlcoholStamp = targetPosition.canBeDeletedCisOrAlcoholStamp,
            )

            // Only the set kind also carries the current scanned stamp count and the set size.
            ShipmentPositionScanData.PositionType.ALCOHOL_SET -> ShipmentPosition.AlcoholSetPosition(
                id = targetPosition.positionId,
                product = product,
                targetQuantity = targetPosition.targetQuantity,
                quantity = targetPosition.quantity,
                canBeAddedAlcoholStamp = targetPosition.canBeAddedCisOrAlcoholStamp,
                canBeDeletedAlcoholStamp = targetPosition.canBeDeletedCisOrAlcoholStamp,
                currentScannedStampsSize = targetPosition.currentScannedStampsSize,
                sizeOfAlcoholSet = targetPosition.sizeOfAlcoholSet,
            )

            // External and internal marking positions carry only id, product and the two
            // quantities.
            ShipmentPositionScanData.PositionType.EXTERNAL_MARK -> ShipmentPosition.ExternalMarkingPosition(
                id = targetPosition.positionId,
                product = product,
                targetQuantity = targetPosition.targetQuantity,
                quantity = targetPosition.quantity,
            )

            ShipmentPositionScanData.PositionType.INTERNAL_MARK -> ShipmentPosition.InternalMarkingPosition(
                id = targetPosition.positionId,
                product = product,
                targetQuantity = targetPosition.targetQuantity,
                quantity = targetPosition.quantity,
            )
        }
    }

    /**
     * The position is read into a local before launch, so the coroutine works with the position
     * that was current when the barcode arrived.
     */
    private fun onNewBarcode(event: ShipmentPositionScanDeleteComponent.Intent.NewBarcode) {
        val position = position ?: return
        launch {
            // Any failure from type lookup or unbinding is logged and shown in the error dialog.
            // The deleted count stays unchanged because it is increased only after the unbind call
            // returns.
            runCatching {
                // isLoading is true for the type lookup and the unbind call, and the finally in
                // withLoading resets it even when they throw.
                withLoading {
                    // The type lookup runs for every position kind, including marked positions,
                    // where only the barcode format decides acceptance.
                    val barcodeType = getBarcodeTypeUseCase.invoke(event.barcode.value)
                    when (position) {
                        is ShipmentPosition.AlcoholPosition -> processAlcoholBarcode(
                            position = position,
                            barcode = event.barcode,
                            barcodeType = barcodeType
                        )

                        is ShipmentPosition.AlcoholSetPosition -> processAlcoholSetBarcode(
                            position = position,
                            barcode = event.barcode,
                            barcodeType = barcodeType
                        )

                        is ShipmentPosition.ExternalMarkingPosition,
                        is ShipmentPosition.InternalMarkingPosition -> processMarkBarcode(
                            position = position,
                            barcode = event.barcode
                        )

                        else -> Unit
                    }
                }
            }.onFailure { e ->
                Logger.e(e) { "" }
                // Cancellation is propagated instead of being swallowed
                if (e is CancellationException) {
                    // ensureActive rethrows only when this coroutine's own job has been cancelled.
                    // A CancellationException thrown inside the block while the job is still
                    // active is only logged.
                    currentCoroutineContext().ensureActive()
                } else if (e is Exception) {
                    // Only Exception subclasses open a dialog; any other Throwable is only logged.
                    errorHandler(e).showErrorDialog()
                }
            }
        }
    }

    /**
     * Back routes out at once, with no confirmation and no use-case call.
     */
    private fun handleBackClick() {
        route(ShipmentPositionScanDeleteComponent.Route.Back)
    }

    private suspend fun processAlcoholBarcode(
        position: ShipmentPosition.AlcoholPosition,
        barcode: UiBarcode,
        barcodeType: BarcodeType
    ) {
        // Only ALCOHOL_STAMP or ALCOHOL_BOX pass. For example, a CIS code scanned on an alcohol
        // position gets another type back from the lookup, shows the error dialog and returns
        // without unbinding or counting.
        if (barcodeType !in listOf(BarcodeType.ALCOHOL_STAMP, BarcodeType.ALCOHOL_BOX)) {
            runBlocking {
                showErrorDialog(
                    title = getString(Res.string.features_shipment__error),
                    message = getString(Res.string.features_shipment__for_this_product_only_alcohol_stamps_scanning_allowed)
                )
            }
            return
        }
        // If this call throws, the exception leaves the function before increaseDeletedMarkCount
        // runs.
        unbindAlcoholStampUseCase(
            shipmentId = shipmentId,
            positionId = position.id,
            stamp = barcode.value
        )
        increaseDeletedMarkCount()
    }

    private suspend fun processAlcoholSetBarcode(
        position: ShipmentPosition.AlcoholSetPosition,
        barcode: UiBarcode,
        barcodeType: BarcodeType
    ) {
        // Same type rule as for a single alcohol position, with the same error dialog.
        if (barcodeType !in listOf(BarcodeType.ALCOHOL_STAMP, BarcodeType.ALCOHOL_BOX)) {
            runBlocking {
                showErrorDialog(
                    title = getString(Res.string.features_shipment__error),
                    message = getString(Res.string.features_shipment__for_this_product_only_alcohol_stamps_scanning_allowed)
                )
            }
            return
        }
        unbindAlcoholStampUseCase(
            shipmentId = shipmentId,
            positionId = position.id,
            stamp = barcode.value
        )
        // The value is removed only after a successful unbind; removing a value that is not in the
        // set changes nothing.
        scannedStamps.remove(barcode.value)
        increaseDeletedMarkCount()
    }

    private suspend fun processMarkBarcode(
        position: ShipmentPosition,
        barcode: UiBarcode
    ) {
        // Returns without effect for any position that is not one of the two marking kinds.
        if (position !is ShipmentPosition.ExternalMarkingPosition && position !is ShipmentPosition.InternalMarkingPosition) return
        // A CIS is accepted only when the scanner reports DATA_MATRIX format; the looked-up
        // barcode type is not used here.
        if (barcode.format != UiBarcodeFormat.DATA_MATRIX) {
            runBlocking {
                showErrorDialog(
                    title = getString(Res.string.features_shipment__error),
                    message = getString(Res.string.features_shipment__for_this_product_only_cis_scanning_allowed)
                )
            }
            return
        }
        unbindCisUseCase(
            shipmentId = shipmentId,
            positionId = position.id,
            cis = barcode.value
        )
        // Runs only after unbindCisUseCase returns normally.
        increaseDeletedMarkCount()
    }

    /**
     * The quantity comes from the position built at Init, and unbinds in this component don't
     * change it. For example, if the position was opened with quantity 5 and three marks were
     * deleted, the route still carries 5.
     */
    private fun onComplete() {
        val position = position ?: return
        route(
            ShipmentPositionScanDeleteComponent.Route.Complete(
                position.quantity,
                scannedStamps = scannedStamps
            )
        )
    }

    /**
     * Clears the notify flag in state once the UI reports the notification as handled.
     */
    private fun onNotified() {
        updateNotify(false)
    }

    /**
     * Settings is sent as an effect, not a route, so the UI handles it without leaving this
     * component.
     */
    private fun handleSettingsClick() {
        postEffect(ShipmentPositionScanDeleteComponent.Effect.OpenSettings)
    }


    /**
     * The state holds the UI model that UiShipmentPositionTypedMapper builds, not the domain
     * position.
     */
    fun update(position: ShipmentPosition) = updateState { state -> state.copy(position = UiShipmentPositionTypedMapper.invoke(position)) }

    fun updateNotify(notify: Boolean) = updateState { state -> state.copy(notify = notify) }

    /**
     * Overwrites the count in state with the given value; increaseDeletedMarkCount keeps the field
     * and the state equal.
     */
    fun updateDeletedMarkCount(count: Int) = updateState { state -> state.copy(deletedMarkCount = count) }

    private fun increaseDeletedMarkCount() {
        // For example, after two successful unbinds the field is 2, and state.deletedMarkCount is
        // then set to 2.
        deletedMarkCount++
        updateDeletedMarkCount(deletedMarkCount)
    }

    /**
     * Being inline lets the block call suspend use cases from the calling coroutine. The finally
     * resets isLoading to false whether the block returns or throws.
     */
    private inline fun <R> withLoading(block: () -> R): R {
        try {
            updateState { state -> state.copy(isLoading = true) }
            return block()
        } finally {
            updateState { state -> state.copy(isLoading = false) }
        }
    }

    /**
     * The dialog has one button whose text defaults to the localized OK string. Dismissing the
     * dialog or clicking the button hides it, and a click then runs onButtonClicked if one was
     * given.
     */
    internal suspend fun showErrorDialog(
        message: String,
        title: String? = null,
        buttonText: String? = null,
        onButtonClicked: (() -> Unit)? = null,
    ) {
        showDialog(
            dialogConfig = BaseScreenComponent.DialogConfig.Error(
                title = title,
                description = message,
                onDismissRequest = { hideDialog() },
                buttons = listOf(
                    BaseScreenComponent.DialogConfig.Button(
                        text = buttonText ?: getString(Res.string.features_shipment__ok),
                        onClick = {
                            hideDialog()
                            onButtonClicked?.invoke()
                        }
                    )
                )
            )
        )
    }

    /**
     * Builds a two-button dialog with the non-primary negative button first, its text defaulting
     * to the localized cancel string. Neither button calls hideDialog, so hiding is left to the
     * callbacks.
     */
    private suspend fun showConfirmation(
        title: String? = null,
        message: String = "",
        positiveText: String,
        onPositiveClick: () -> Unit,
        negativeText: String? = null,
        onNegativeButtonClicked: (() -> Unit)? = null,
    ) {
        showDialog(
            dialogConfig = BaseScreenComponent.DialogConfig.Empty(
                icon = Icons.EXCLAMATION,
                title = title,
                description = message,
                buttons = listOf(
                    BaseScreenComponent.DialogConfig.Button(
                        text = negativeText ?: getString(Res.string.features_shipment__cancel),
                        onClick = {
                            onNegativeButtonClicked?.invoke()
                        },
                        isPrimary = false
                    ),
                    BaseScreenComponent.DialogConfig.Button(
                        text = positiveText,
                        onClick = {
                            onPositiveClick()
                        },
                    )
                )
            )
        )
    }

    /**
     * Exceptions reported through onException are mapped by errorHandler and shown in a dialog
     * from a launched coroutine, because showing it suspends.
     */
    override fun onException(exception: Exception) {
        launch {
            val errorData = errorHandler(exception)
            errorData.showErrorDialog()
        }
    }
}
