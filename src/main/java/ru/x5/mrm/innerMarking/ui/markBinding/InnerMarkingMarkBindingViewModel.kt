/*
 * Drives a screen that binds one scanned Data Matrix mark to one receipt position. The Init event
 * builds the position and its production and expiration dates, date edits rework them, and a scan
 * result sends the mark to the interactor. With a positive shelf life, a missing date is derived
 * from the other by adding or subtracting that many days, and two flags track which date may still
 * be derived. Each state refresh posts a validation error state first, then an update whose scan
 * availability comes from that validation. The date and mark handlers assume Init has already set
 * currentPosition, and a GK auth failure parks a retry that the auth success event runs.
 */
package ru.x5.mrm.innerMarking.ui.markBinding

import java.time.LocalDateTime
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.core.ktx.atStartOfDay
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.innerMarking.domain.InnerMarkingInteractor
import ru.x5.mrm.innerMarking.domain.model.InnerMarkingReceiptPosition
import ru.x5.mrm.innerMarking.ui.InnerMarkingAnalyticsEvent
import ru.x5.mrm.innerMarking.ui.markBinding.model.InnerMarkingMarkBindingRouteEvent as RouteEvent
import ru.x5.mrm.innerMarking.ui.markBinding.model.InnerMarkingMarkBindingUIEvent as UIEvent
import ru.x5.mrm.innerMarking.ui.markBinding.model.InnerMarkingMarkBindingUIState
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode

/**
 * Both postAnalyticsEvent overloads forward to analyticsDelegate, which is created with the inner
 * marking category.
 */
class InnerMarkingMarkBindingViewModel :
    BaseScreenViewModel<UIEvent, InnerMarkingMarkBindingUIState, RouteEvent, InnerMarkingMarkBindingStateManager>("MARK_BINDING"),
    AnalyticsDelegate {

    private val analyticsDelegate = AnalyticsDelegateImpl(AnalyticsCategory.INNER_MARKING)

    override fun initStateManager(): InnerMarkingMarkBindingStateManager = scope.get()

    private val interactor by scope.inject<InnerMarkingInteractor>()

    /**
     * Null until Init builds it; date edits replace it with copies, and the checks and mark
     * request dereference it with !!.
     */
    private var currentPosition: InnerMarkingReceiptPosition? = null
    /**
     * Document the mark is added to; empty until Init sets it.
     */
    private var documentNumber: String = ""

    /**
     * Retry for the last mark request that hit a GK auth error; GkAuthSuccess runs it, and each
     * new auth failure replaces it.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    /**
     * True while production may still be derived as expiration minus shelf life; once cleared by a
     * manual production edit it is never set again.
     */
    private var isRecalculateProductionDate: Boolean = false
    private var isRecalculateExpirationDate: Boolean = false

    override fun handleUIEvent(event: UIEvent) {
        when (event) {
            is UIEvent.Init -> handleInit(event)
            is UIEvent.ProductionDateChanged -> handleProductionDateChanged(event)
            is UIEvent.ExpirationDateChanged -> handleExpirationDateChanged(event)
            is UIEvent.ScanResult -> handleScanResult(event)
            UIEvent.ScanClick -> handleScanClick()
            UIEvent.BackClick -> handleBackClick()
            UIEvent.ProductPhotoClick -> handleProductPhotoClick()
            UIEvent.GkAuthSuccess -> handleGkAuthSuccess()
        }
    }

    private fun handleBackClick() {
        postRouteEvent(RouteEvent.Back)
    }

    /**
     * Seeds the flags, fills the missing date, then resets the flags for later edits before
     * building and posting the position.
     */
    private fun handleInit(event: UIEvent.Init) {
        postAnalyticsEvent(InnerMarkingAnalyticsEvent.PRODUCT_OPEN.eventName)
        documentNumber = event.screenData.documentNumber
        val productionDateFromProductPaket = event.screenData.productionDate
        val expirationDateFromProductPaket = event.screenData.expirationDate
        val shelfLife = event.screenData.shelfLife
        // Derivation applies only to a positive shelf life; a null or zero value leaves both dates
        // as supplied and both flags false.
        val isCalculateAuto = shelfLife != null && shelfLife > 0
        // First pass: only a date that came in empty may be derived, so the next call fills just
        // the missing one.
        isRecalculateProductionDate =
            isCalculateAuto && productionDateFromProductPaket == null
        isRecalculateExpirationDate =
            isCalculateAuto && expirationDateFromProductPaket == null

        val (productionDate, expirationDate) = getProductionAndExpirationDates(
            productionDateFromProductPaket,
            expirationDateFromProductPaket,
            event.screenData.shelfLife
        )

        // После первичного расчёта определяем, какую дату можно пересчитывать дальше
        isRecalculateProductionDate =
            isCalculateAuto && (productionDateFromProductPaket == null
                    || (expirationDateFromProductPaket != null))

        // Together with the line above: with only production supplied, expiration stays derivable
        // and production does not; with only expiration supplied, the reverse; with both or
        // neither supplied, both stay derivable.
        isRecalculateExpirationDate =
            isCalculateAuto && (expirationDateFromProductPaket == null
                    || productionDateFromProductPaket != null)


        // The position starts without a barcode; the scanned mark is not stored here but sent
        // straight to the interactor.
        currentPosition = InnerMarkingReceiptPosition(
            plu = event.screenData.plu,
            name = event.screenData.name,
            photos = Photos(
                thumbnail = event.screenData.photoThumbnail,
                fullSize = event.screenData.photoFullSize
            ),
            requiredQuantity = event.screenData.requiredQuantity,
            markedQuantity = event.screenData.markedQuantity,
            unit = event.screenData.unit,
            expirationDate = expirationDate,
            productionDate = productionDate,
            shelfLife = event.screenData.shelfLife,
            barcode = null,
        )

        // checkDateValues runs while the arguments are evaluated, so its error state is posted
        // before this update state.
        postUiState(
            state = stateManager.update(
                position = currentPosition!!,
                isEnableDateRecalculation = isEnableRecalculation(),
                isScanAvailable = checkDateValues()
            )
        )
    }

    // Досчитывает недостающую дату по сроку годности
    private fun getProductionAndExpirationDates(
        productionDateFromProductPaket: LocalDateTime?,
        expirationDateFromProductPaket: LocalDateTime?,
        shelfLife: Int?,
    ): Pair<LocalDateTime?, LocalDateTime?> {
        val isCalculateAuto = shelfLife != null && shelfLife > 0

        // Inputs come back unchanged when nothing may be derived. Production is tried first, so
        // expiration is computed only when production is not derivable or expiration is missing.
        // Example: shelf life 10 with expiration E and production derivable gives production E
        // minus 10 days; production P with only expiration derivable gives expiration P plus 10
        // days.
        return if (!isRecalculateProductionDate && !isRecalculateExpirationDate && !isCalculateAuto) {
            productionDateFromProductPaket to expirationDateFromProductPaket
        } else {
            var expirationDate = expirationDateFromProductPaket
            var productionDate = productionDateFromProductPaket

            if (isRecalculateProductionDate && expirationDateFromProductPaket != null) {
                // The !! holds because the flags become true only when Init saw a positive shelf
                // life, and the position keeps that same shelf life.
                productionDate = expirationDateFromProductPaket.minusDays(shelfLife!!.toLong())
            } else if (isRecalculateExpirationDate && productionDateFromProductPaket != null) {
                expirationDate = productionDateFromProductPaket.plusDays(shelfLife!!.toLong())
            }

            productionDate to expirationDate
        }
    }

    /**
     * Tells the screen whether either date is still derived from the other.
     */
    private fun isEnableRecalculation() =
        isRecalculateProductionDate || isRecalculateExpirationDate

    /**
     * Reruns the parked mark request; does nothing if no auth failure has parked one.
     */
    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }

    private fun handleProductPhotoClick() {
        // Without a full-size photo the gallery gets an empty string.
        val fullSizeUrl = currentPosition?.photos?.fullSize ?: ""
        postRouteEvent(RouteEvent.Gallery(fullSizeUrl))
    }

    private fun handleScanClick() {
        // The scanner title is the product name, a line break, then "PLU" and the code, each
        // passed through getOrDummy.
        val scanTitle = currentPosition?.name.getOrDummy() + "\n" +
                "PLU " + currentPosition?.plu.getOrDummy()
        postRouteEvent(RouteEvent.Scan(scanTitle))
    }

    private fun handleScanResult(event: UIEvent.ScanResult) {
        // A result that is not a UiDetectedBarcode casts to null and, like any format other than
        // Data Matrix, ends in the dialog below without a request.
        val barcode = event.barcode as? UiDetectedBarcode
        // Если отсканирован не Data Matrix - выводим сообщение об этом
        if (barcode?.format != UiBarcodeFormat.DATA_MATRIX) {
            postUiMessage(
                message = UiMessage.SimpleDialog(
                    title = stateManager.error,
                    message = stateManager.notStampScanned +
                            stateManager.point + "\n" + stateManager.scanStickedMark
                )
            )
            return
        }
        postAnalyticsEvent(InnerMarkingAnalyticsEvent.MARK_SCAN.eventName)
        addScannedMark(markValue = barcode.value)
    }

    /**
     * Every failure path retries with the same mark value. Ordinary errors get a retry action
     * attached and are rethrown to launchWithGKError. A GK auth error parks the retry in
     * afterAuthGkSuccess and opens the auth screen.
     */
    private fun addScannedMark(markValue: String) {
        launchWithGKError(
            onError = { throwable ->
                // добавляем к ошибке действие: повторно отправить запрос
                throw throwable.addAction {
                    addScannedMark(markValue = markValue)
                }
            },
            onGKAuthError = {
                afterAuthGkSuccess = { addScannedMark(markValue = markValue) }
                postRouteEvent(RouteEvent.GkAuthScreen)
            }
        ) {
            try {
                postLoadingState(true)
                postUiMessage(message = null)
                runCatching {
                    // Expects both dates to be set; a null one throws inside runCatching and takes
                    // the rethrow path below.
                    interactor.addMarkToPosition(
                        documentNumber = documentNumber,
                        plu = currentPosition!!.plu,
                        expirationDate = currentPosition!!.expirationDate!!,
                        productionDate = currentPosition!!.productionDate!!,
                        mark = markValue
                    )
                }.onFailure {
                    val gkError = (it as? GkHttpException)
                    // A 422 response is shown as a dialog with the server's message and ends the
                    // call. Any other failure, GK or not, is rethrown out of the launch block.
                    if (gkError?.responseCode == 422) {
                        postUiMessage(
                            UiMessage.SimpleDialog(
                                title = stateManager.error,
                                message = gkError.errorMessage.orEmpty()
                            )
                        )
                    } else throw it
                }.onSuccess {
                    postAnalyticsEvent(InnerMarkingAnalyticsEvent.MARK_ADD.eventName)
                    // Finish carries the PLU of the position that got its mark.
                    postRouteEvent(RouteEvent.Finish(pluWithBindedMark = currentPosition!!.plu))
                }
            } finally {
                // Runs after success, after the 422 dialog and on rethrow, so the loader is always
                // switched off.
                postLoadingState(false)
            }
        }
    }

    private fun handleProductionDateChanged(event: UIEvent.ProductionDateChanged) {
        val date = event.date
        if (date != null) {
            postAnalyticsEvent(InnerMarkingAnalyticsEvent.ENTER_PRODUCTION_DATE.eventName)
        }
        // A manual production date stops production from being derived again, so a later
        // expiration edit cannot overwrite it; expiration may still be derived from it.
        if (isRecalculateProductionDate) {
            isRecalculateProductionDate = false
        }
        // Clearing the field passes null, which leaves the current expiration as it is, since
        // nothing is derived from a missing production date.
        val productionDateFromProductPaket = date?.atStartOfDay()
        val expirationDateFromProductPaket = currentPosition!!.expirationDate
        val (productionDate, expirationDate) = getProductionAndExpirationDates(
            productionDateFromProductPaket = productionDateFromProductPaket,
            expirationDateFromProductPaket = expirationDateFromProductPaket,
            shelfLife = currentPosition!!.shelfLife
        )

        currentPosition = currentPosition!!.copy(
            productionDate = productionDate,
            expirationDate = expirationDate
        )

        postUiState(
            state = stateManager.update(
                position = currentPosition!!,
                isEnableDateRecalculation = isEnableRecalculation(),
                isScanAvailable = checkDateValues()
            )
        )
    }

    /**
     * Mirrors the production handler: a manual expiration stops its own derivation, and while
     * production is still derivable a non-null expiration yields production as expiration minus
     * shelf life. Once both dates were edited by hand, neither is derived.
     */
    private fun handleExpirationDateChanged(event: UIEvent.ExpirationDateChanged) {
        val date = event.date
        if (date != null) {
            postAnalyticsEvent(InnerMarkingAnalyticsEvent.ENTER_EXPIRATION_DATE.eventName)
        }
        if (isRecalculateExpirationDate) {
            isRecalculateExpirationDate = false
        }
        val productionDateFromProductPaket = currentPosition!!.productionDate
        val expirationDateFromProductPaket = date?.atStartOfDay()
        val (productionDate, expirationDate) = getProductionAndExpirationDates(
            productionDateFromProductPaket = productionDateFromProductPaket,
            expirationDateFromProductPaket = expirationDateFromProductPaket,
            shelfLife = currentPosition!!.shelfLife
        )

        currentPosition = currentPosition!!.copy(
            productionDate = productionDate,
            expirationDate = expirationDate
        )
        postUiState(
            state = stateManager.update(
                position = currentPosition!!,
                isEnableDateRecalculation = isEnableRecalculation(),
                isScanAvailable = checkDateValues()
            )
        )
    }

    /**
     * Validates both dates, posts the error texts (null for a field that is fine) and returns
     * whether scanning may proceed. An expiration earlier than today's midnight blocks the whole
     * product. Production must be set, must not be after the expiration day's start and must not
     * be after today's midnight; only the first failing production check is reported.
     */
    private fun checkDateValues(): Boolean {
        var generalError: String? = null
        var productionError: String? = null
        var expirationError: String? = null

        // Если дата/срок годности не выбраны, то сообщаем об этом
        if (currentPosition!!.expirationDate == null) {
            expirationError = stateManager.specify
        } else if (currentPosition!!.expirationDate!!.isBefore(LocalDateTime.now().atStartOfDay())) {
            generalError = stateManager.invalidExpirationDateWasEnteredCannotMarkProduct
        }

        if (currentPosition!!.productionDate == null) {
            productionError = stateManager.specify
        } else if (currentPosition!!.expirationDate != null &&
            currentPosition!!.productionDate!!.isAfter(currentPosition!!.expirationDate!!.atStartOfDay())
        ) {
            productionError = stateManager.productionCanNotBeLaterThanExpiration
        } else if (currentPosition!!.productionDate!!.isAfter(LocalDateTime.now().atStartOfDay())) {
            productionError = stateManager.canNotBeInFuture
        }

        // Scanning is allowed only when no error text was set at all.
        val isAllRight = generalError == null && productionError == null && expirationError == null
        postUiState(
            stateManager.error(
                allFieldsErrorText = generalError,
                productionDateErrorText = productionError,
                expirationDateErrorText = expirationError
            )
        )
        return isAllRight
    }

    override fun postAnalyticsEvent(eventName: String) {
        analyticsDelegate.postAnalyticsEvent(eventName)
    }

    override fun postAnalyticsEvent(event: AnalyticsEvent) {
        analyticsDelegate.postAnalyticsEvent(event)
    }
}
