/*
 * Drives a screen that binds one scanned DataMatrix mark to a receipt position, once valid
 * production and expiration dates are set. On first start it builds the position from the screen
 * data, derives any missing date from the shelf life, and publishes it to state with a flag that
 * enables scanning. Date-change intents rebuild the position, recompute dates through the same
 * helper and re-run validation, which also writes field errors into state. Barcodes arrive either
 * from the hardware scanner child or from the Scan route. Only when validation passes is a
 * DataMatrix value sent to the add-mark use case, after which the screen routes Back and then
 * Finish.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.markBinding.component

import aura.features.innermarking.presentation.generated.resources.Res
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__can_not_be_in_future
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__error
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__has_unmarked_products_please_scan_left_products
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__invalid_expiration_date_was_entered_cannot_mark_product
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__ok
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__production_can_not_be_later_than_expiration
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__specify
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.features.innerMarking.domain.model.InnerMarkingReceiptPosition
import ru.x5.dalnetra.features.innerMarking.domain.model.Photos
import ru.x5.dalnetra.features.innerMarking.domain.usecase.AddMarkToPositionUseCase
import ru.x5.dalnetra.features.innerMarking.presentation.markBinding.model.InnerMarkingMarkBindingScreenData
import ru.x5.dalnetra.features.innerMarking.presentation.positionList.mapper.UiInnerMarkingReceiptPositionMapper
import ru.x5.dalnetra.platform.core.formatting.string.names.orDummy
import ru.x5.dalnetra.platform.core.formatting.time.plusDays
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking

/**
 * MVI screen component whose mutable fields below hold the working copy of the position; the
 * published State is always rebuilt from them rather than read back.
 */
@Deprecated("")
internal class DefaultInnerMarkingMarkBindingComponent(
    private val screenData: InnerMarkingMarkBindingScreenData,
    componentContext: ComponentContext,
    onRoute: (InnerMarkingMarkBindingComponent.Route) -> Unit,

    ) : DefaultScreenMviComponent<
        InnerMarkingMarkBindingComponent.Intent,
        InnerMarkingMarkBindingComponent.State,
        InnerMarkingMarkBindingComponent.Effect,
        InnerMarkingMarkBindingComponent.Route,
        >(
    componentContext,
    InnerMarkingMarkBindingComponent.State(screenData),
    onRoute,
), InnerMarkingMarkBindingComponent {

    /**
     * Stays null until handleInit runs on first start; every later handler dereferences it with
     * !!, so intents must not be handled before the component has started.
     */
    private var currentPosition: InnerMarkingReceiptPosition? = null

    /**
     * While set, a new expiration date overwrites the production date with expiration minus shelf
     * life; it is cleared as soon as the user edits the production date.
     */
    private var isRecalculateProductionDate = false
    /**
     * While set, a new production date overwrites the expiration date with production plus shelf
     * life, unless production recalculation is also set, which takes priority; cleared once the
     * user edits the expiration date.
     */
    private var isRecalculateExpirationDate = false
    /**
     * Guards addScannedMark so a second scan while the use case is still running is dropped
     * instead of adding a second mark.
     */
    private var isAddMarkInFlight = false

    /**
     * Placeholder until handleInit copies the real number from the screen data.
     */
    private var documentNumber: String = "—"
    private val addMarkToPositionUseCase: AddMarkToPositionUseCase by scope.inject()

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    /**
     * Child gets its own keyed context so its lifecycle and state are tracked separately under
     * this component.
     */
    private val scanHardwareComponent =
        DefaultScanHardwareComponent(childContext(key = "scanHardware"))

    init {
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)

        // One-time start hook, so returning to this screen later does not reset dates the user has
        // already edited.
        lifecycle.doOnStart(isOneTime = true) {
            handleInit()
        }

        // Hardware scan events are only collected while the lifecycle is active; repeatOnLifecycle
        // restarts collection each time it becomes active again.
        launch {
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect { onScanHardwareEvent(it) }
            }
        }
    }

    /**
     * Converts a hardware DetectedBarcode into the same ScanResult intent used by the camera
     * route, so both paths go through the same validation; every other event type is ignored.
     */
    private fun onScanHardwareEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        when (event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode ->
                handleIntent(
                    InnerMarkingMarkBindingComponent.Intent.ScanResult(
                        barcode = UiBarcode(
                            value = event.barcode.value,
                            format = event.barcode.format.mapUiBarcodeFormat(),
                            false
                        )
                    )
                )
            else -> Unit
        }
    }

    override fun handleIntent(intent: InnerMarkingMarkBindingComponent.Intent) {
        when (intent) {
            is InnerMarkingMarkBindingComponent.Intent.BackClick ->
                handleBackClick()

            is InnerMarkingMarkBindingComponent.Intent.ScanClick ->
                handleScanClick()

            is InnerMarkingMarkBindingComponent.Intent.ScanResult ->
                handleScanResult(intent)

            is InnerMarkingMarkBindingComponent.Intent.ProductPhotoClick ->
                handleProductPhotoClick()

            is InnerMarkingMarkBindingComponent.Intent.ProductionDateChanged ->
                handleProductionDateChanged(
                    event = intent,
                )

            is InnerMarkingMarkBindingComponent.Intent.ExpirationDateChanged ->
                handleExpirationDateChanged(
                    event = intent,
                )
        }
    }

    private fun handleBackClick() {
        route(InnerMarkingMarkBindingComponent.Route.Back)
    }

    /**
     * Runs the flags twice: first set so that only missing dates are derived, then reset for later
     * edits. Example with shelf life 10 and only an expiration date: the first pass recalculates
     * production only, giving expiration minus 10 days; the second pass leaves production
     * recalculation on and expiration recalculation off.
     */
    private fun handleInit() {
        documentNumber = screenData.documentNumber
        // A null or non-positive shelf life disables all recalculation, so the flags stay false
        // and dates are used as given.
        val isRecalculationEnabled = screenData.shelfLife?.let { it > 0 } ?: false
        isRecalculateProductionDate = isRecalculationEnabled && screenData.productionDate == null
        isRecalculateExpirationDate = isRecalculationEnabled && screenData.expirationDate == null

        val (productionDate: LocalDateTime?, expirationDate: LocalDateTime?) = getProductionAndExpirationDates(
            productionDate = screenData.productionDate,
            expirationDate = screenData.expirationDate,
            shelfLife = screenData.shelfLife,
        )

        // With both dates given, or both missing, both flags end up true; with only a production
        // date given, only expiration recalculation stays on.
        isRecalculateProductionDate =
            isRecalculationEnabled && (screenData.productionDate == null || screenData.expirationDate != null)
        isRecalculateExpirationDate =
            isRecalculationEnabled && (screenData.expirationDate == null || screenData.productionDate != null)

        // Dates from the calculation replace the raw screen-data dates; barcode starts null.
        currentPosition = InnerMarkingReceiptPosition(
            plu = screenData.plu,
            name = screenData.name,
            photos = Photos(screenData.photoThumbnail, screenData.photoFullSize),
            requiredQuantity = screenData.requiredQuantity,
            markedQuantity = screenData.markedQuantity,
            unit = screenData.unit,
            expirationDate = expirationDate,
            productionDate = productionDate,
            shelfLife = screenData.shelfLife,
            barcode = null,
        )

        // checkDateValues also writes the field error messages into state, so validation results
        // and the position appear together.
        launch {
            updateState { currentState ->
                currentState.copy(
                    position = UiInnerMarkingReceiptPositionMapper(currentPosition!!),
                    isScanAvailable = checkDateValues(),
                    isEnableDateRecalculation = isEnableRecalculation()
                )
            }
        }
    }



    /**
     * Reported to the UI; it becomes false once the user has edited both date fields, or if
     * recalculation was never enabled.
     */
    private fun isEnableRecalculation():Boolean{
        return isRecalculateProductionDate || isRecalculateExpirationDate
    }

    /**
     * Falls back to a dash when there is no full-size photo; the Gallery route always receives a
     * non-null string.
     */
    private fun handleProductPhotoClick() {
        route(
            InnerMarkingMarkBindingComponent.Route.Gallery(
                photo = currentPosition?.photos?.fullSize ?: "—"
            )
        )
    }

    /**
     * The scanner title is the product name, a line break and the PLU, with orDummy standing in
     * for nulls; only the first returned barcode is used and an empty result does nothing.
     */
    private fun handleScanClick() {
        route(
            InnerMarkingMarkBindingComponent.Route.Scan(
                title = "${currentPosition?.name.orDummy}\nPLU ${currentPosition?.plu.orDummy}",
                onResult = { barcodes ->
                    barcodes.firstOrNull()?.let { barcode ->
                        handleIntent(InnerMarkingMarkBindingComponent.Intent.ScanResult(barcode))
                    }
                },
            ),
        )
    }

    /**
     * Scans are silently ignored while the dates fail validation; isScanAvailable is the result of
     * the last checkDateValues call.
     */
    private fun handleScanResult(event: InnerMarkingMarkBindingComponent.Intent.ScanResult) {
        val isScanAvailable = state.value.isScanAvailable
        if (!isScanAvailable) return

        // Any non-DataMatrix format shows an alert instead of adding a mark; the dialog strings
        // are resolved in a coroutine because getString suspends.
        if (event.barcode.format != UiBarcodeFormat.DATA_MATRIX) {
            launch {
                showDialog(
                    Dialog.Alert(
                        DialogConfig.Alert(
                            title = getString(Res.string.features_inner_marking__error),
                            message = getString(Res.string.features_inner_marking__has_unmarked_products_please_scan_left_products),
                            buttonText = getString(Res.string.features_inner_marking__ok)
                        )
                    )
                )
            }
            return
        }
        addScannedMark(event.barcode.value)
    }

    /**
     * Mirror of handleProductionDateChanged for the expiration field.
     */
    private fun handleExpirationDateChanged(event: InnerMarkingMarkBindingComponent.Intent.ExpirationDateChanged) {
        // Picked dates are stored at midnight; a null date clears the field and then nothing is
        // derived from it.
        val expirationDate = event.date?.let { LocalDateTime(it, LocalTime(0, 0, 0)) }

        // Editing expiration by hand stops it being overwritten later, but production can still be
        // derived from this new value. Example with shelf life 7: if production recalculation is
        // still on, production becomes the new expiration minus 7 days.
        if (isRecalculateExpirationDate) {
            isRecalculateExpirationDate = false
        }

        val (productionDate, expirationDate1) = getProductionAndExpirationDates(
            productionDate = currentPosition!!.productionDate,
            expirationDate = expirationDate,
            shelfLife = currentPosition!!.shelfLife,
        )

        currentPosition = currentPosition!!.copy(
            expirationDate = expirationDate1,
            productionDate = productionDate,
        )

        updateState {
            it.copy(
                position = UiInnerMarkingReceiptPositionMapper(currentPosition!!),
                isScanAvailable = checkDateValues(),
                isEnableDateRecalculation = isEnableRecalculation()
            )
        }
    }

    /**
     * Production edit; example with shelf life 5 and expiration recalculation still on: choosing
     * production day P sets expiration to P plus 5 days, while a null date leaves expiration
     * unchanged.
     */
    private fun handleProductionDateChanged(event: InnerMarkingMarkBindingComponent.Intent.ProductionDateChanged) {
        val productionDate = event.date?.let { LocalDateTime(it, LocalTime(0, 0, 0)) }

        // Clearing this flag before the calculation matters: otherwise the production branch would
        // win and overwrite the date just entered.
        if (isRecalculateProductionDate) {
            isRecalculateProductionDate = false
        }

        val (productionDate1, expirationDate) = getProductionAndExpirationDates(
            productionDate = productionDate,
            expirationDate = currentPosition!!.expirationDate,
            shelfLife = currentPosition!!.shelfLife,
        )

        currentPosition = currentPosition!!.copy(
            expirationDate = expirationDate,
            productionDate = productionDate1,
        )

        updateState {
            it.copy(
                position = UiInnerMarkingReceiptPositionMapper(currentPosition!!),
                isScanAvailable = checkDateValues(),
                isEnableDateRecalculation = isEnableRecalculation()
            )
        }
    }

    /**
     * The retry action on the error snackbar calls this method again with the same mark value.
     */
    private fun addScannedMark(markValue: String) {
        if (isAddMarkInFlight) return
        isAddMarkInFlight = true
        // launchWithError shows the snackbar when the block throws; the finally block has already
        // cleared the in-flight flag by then, so the retry call is not dropped.
        launchWithError(
            showConfig = ShowErrorConfig.SnackbarRetry(
                onRetryClick = { addScannedMark(markValue) },
            ),
        ) {
            // The !! on both dates relies on scans being accepted only after checkDateValues has
            // confirmed both dates are set.
            try {
                val position = currentPosition!!
                addMarkToPositionUseCase(
                    documentNumber = documentNumber,
                    plu = position.plu,
                    expirationDate = position.expirationDate!!,
                    productionDate = position.productionDate!!,
                    mark = markValue,
                )

                // Переходим на предыдущий экран и завершаем привязку марки
                route(InnerMarkingMarkBindingComponent.Route.Back)
                // Finish follows Back and carries the PLU of the position that was just marked.
                route(InnerMarkingMarkBindingComponent.Route.Finish(currentPosition!!.plu))
            } finally {
                isAddMarkInFlight = false
            }
        }
    }

    /**
     * Метод обработки дат, подбор производственной и срока годности по расчетному значению.
     *
     * @param productionDate введенная/отсканированная дата производства
     * @param expirationDate введенная дата срока годности
     * @param shelfLife срок годности в днях
     *
     * @return Pair<LocalDateTime?, LocalDateTime?> где,
     * первое значение - расчетная дата производства товара
     * второе значение - расчетная дата срока годности
     * */
    private fun getProductionAndExpirationDates(
        productionDate: LocalDateTime?,
        expirationDate: LocalDateTime?,
        shelfLife: Int?,
    ): Pair<LocalDateTime?, LocalDateTime?> {

        // Fast path: with no recalculation flags set and no positive shelf life, both dates pass
        // through unchanged.
        if (!isRecalculateProductionDate && !isRecalculateExpirationDate && (shelfLife == null || shelfLife <= 0)) {
            return Pair(productionDate, expirationDate)
        }

        var newProductionDate: LocalDateTime? = productionDate
        var newExpirationDate: LocalDateTime? = expirationDate

        // Production takes priority: when both flags are set and both dates exist, only production
        // is recomputed. The !! holds because the flags are only set when shelf life is positive.
        if (isRecalculateProductionDate && expirationDate != null) {
            newProductionDate = expirationDate.plusDays(-shelfLife!!)
        } else if (isRecalculateExpirationDate && productionDate != null) {
            newExpirationDate = productionDate.plusDays(shelfLife!!)
        }

        return Pair(newProductionDate, newExpirationDate)
    }

    /**
     * Returns true only when there are no errors of any kind, and writes each error message, or
     * null, into state. The body runs inside runBlocking so the suspending getString can be called
     * from this non-suspending function.
     */
    private fun checkDateValues(): Boolean = runBlocking {

        var productionDateError: String? = null
        var expirationDateError: String? = null
        var allFieldsDateError: String? = null

        // Today is taken in the device's default time zone and truncated to midnight, so every
        // comparison is by calendar day.
        val currentShoppingDate = Clock.System.now()
            .toLocalDateTime(TimeZone.currentSystemDefault())
        val currentShoppingDateStartDay = LocalDateTime(currentShoppingDate.date, LocalTime(0,0,0))
        // Expiration truncated to midnight, used to check that production is not after the
        // expiration day.
        val expirationDateStartDay = currentPosition!!.expirationDate?.let { LocalDateTime(it.date, LocalTime(0,0,0)) }
        // проверки на корректность даты срока годности
        if (currentPosition!!.expirationDate == null) {
            expirationDateError = getString(Res.string.features_inner_marking__specify)
        } else {
            // An expiration before today produces the general error shown for all fields, not an
            // error on the expiration field itself.
            if (currentPosition!!.expirationDate!! < currentShoppingDateStartDay) {
                allFieldsDateError = getString(Res.string.features_inner_marking__invalid_expiration_date_was_entered_cannot_mark_product)
            }
        }

        // проверки на корректность даты производства
        val productionDate = currentPosition!!.productionDate
        // Only one production error is reported: being later than expiration is checked first, and
        // the future-date check runs only if that passes. A missing production date gets the
        // specify message.
        if (productionDate != null) {
            // Проверка наличия срока годности и производственной больше срока годности
            if (expirationDateStartDay != null && productionDate > expirationDateStartDay) {
                productionDateError = getString(Res.string.features_inner_marking__production_can_not_be_later_than_expiration)
            } else {
                // Because production is compared with today at midnight, a production date of
                // today is accepted and tomorrow is not.
                if (productionDate > currentShoppingDateStartDay) {
                    productionDateError =
                        getString(Res.string.features_inner_marking__can_not_be_in_future)
                }
            }
        } else {
            productionDateError = getString(Res.string.features_inner_marking__specify)
        }

        // All three error fields are cleared together on success, so messages from an earlier
        // failed check do not stay on screen.
        return@runBlocking if (allFieldsDateError == null
            && productionDateError == null
            && expirationDateError == null) {

            updateState {
                it.copy(
                    allFieldsError = null,
                    productionDateFieldError = null,
                    expirationDateFieldError = null,
                )
            }
            true

        } else {
            // On failure each field receives its own message or null, so a field that is now valid
            // loses its old error.
            updateState {
                it.copy(
                    allFieldsError = allFieldsDateError,
                    productionDateFieldError = productionDateError,
                    expirationDateFieldError = expirationDateError,
                )
            }
            false
        }
    }
}
