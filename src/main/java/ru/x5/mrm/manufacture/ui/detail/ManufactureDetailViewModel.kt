/*
 * Drives the screen where one product row of a production record is edited and saved. Init stores
 * the incoming record and makes a working copy. Each edit event changes that copy and pushes a new
 * UI state built by the state manager. Save validates the copy, logs it and hands it to the
 * interactor. If GK authorization is needed, the screen routes to the auth screen and saves again
 * on GkAuthSuccess, and Back asks for confirmation only when the product was changed.
 */
package ru.x5.mrm.manufacture.ui.detail

import java.time.LocalDateTime
import org.koin.core.scope.get
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.manufacture.domain.ManufactureInteractor
import ru.x5.mrm.manufacture.ui.ManufactureAnalyticEvents
import ru.x5.mrm.manufacture.ui.ManufactureData
import ru.x5.mrm.manufacture.ui.detail.model.ManufactureDetailRouteEvent
import ru.x5.mrm.manufacture.ui.detail.model.ManufactureDetailUIEvent
import ru.x5.mrm.manufacture.ui.detail.model.ManufactureDetailUIState
import ru.x5.mrm.manufactureLogger.ManufactureLogger
import ru.x5.mrm.manufactureLogger.ManufactureLoggerData
import ru.x5.mrm.manufactureLogger.ManufactureLoggerScanType

/**
 * Analytics calls are delegated to an implementation bound to the manufacture category. The state
 * manager, interactor and logger all come from the view model's scope.
 */
internal class ManufactureDetailViewModel : BaseScreenViewModel<ManufactureDetailUIEvent, ManufactureDetailUIState, ManufactureDetailRouteEvent, ManufactureDetailStateManager>(
    "DETAIL"
), AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.MANUFACTURE) {

    private val interactor: ManufactureInteractor = scope.get()
    /**
     * Resolved lazily, so the logger is looked up from the scope only on the first save that
     * passes validation.
     */
    private val logger: ManufactureLogger by lazy { scope.get() }

    /**
     * Snapshot from Init that is never mutated, so handleBackClick can tell whether the product
     * was edited; reading it before Init throws because it is lateinit.
     */
    private lateinit var originalManufactureData: ManufactureData
    /**
     * Working copy that every change handler mutates in place and that save() sends to the
     * interactor.
     */
    private lateinit var manufactureData: ManufactureData
    /**
     * Stays null until a save needs GK authorization, so a GkAuthSuccess that arrives earlier does
     * nothing.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null
    /**
     * Chooses between the MANUAL and SCAN scan type in the log that handleSave sends.
     */
    private var isManuallyEntered = false

    override fun initStateManager(): ManufactureDetailStateManager {
        return scope.get()
    }

    override fun handleUIEvent(event: ManufactureDetailUIEvent) {
        when (event) {
            is ManufactureDetailUIEvent.BackClick -> handleBackClick()
            is ManufactureDetailUIEvent.Init -> handleInit(event)
            is ManufactureDetailUIEvent.Save -> handleSave()
            is ManufactureDetailUIEvent.QuantityChange -> handleQuantityChange(event)
            is ManufactureDetailUIEvent.QuantityErrorChange -> handleQuantityErrorChange(event)
            is ManufactureDetailUIEvent.SentToStoreDateChange -> handleSentToStoreDateChange(event)
            is ManufactureDetailUIEvent.SentToStoreTimeChange -> handleSentToStoreTimeChange(event)
            is ManufactureDetailUIEvent.SentToStoreDateTimeErrorChange -> handleSentToStoreDateTimeErrorChange(event)
            is ManufactureDetailUIEvent.ProductionDateChange -> handleProductionDateChange(event)
            is ManufactureDetailUIEvent.ProductionTimeChange -> handleProductionTimeChange(event)
            is ManufactureDetailUIEvent.ProductionDateTimeErrorChange -> handleProductionDateTimeErrorChange(event)
            is ManufactureDetailUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
        }
    }

    private fun handleBackClick() {
        // Uses the product's equals, so any edited quantity or date makes the two differ and
        // brings up the confirmation dialog; leaving only happens through its positive button.
        if (originalManufactureData.product != manufactureData.product) {
            postUiMessage(
                UiMessage.ConfirmationDialog(
                    title = stateManager.exitTitle,
                    message = stateManager.exitMessage,
                    positiveButtonCallback = { postRouteEvent(ManufactureDetailRouteEvent.Back) },
                    positiveButtonText = stateManager.confirmQuit,
                    negativeButtonText = stateManager.cancel,
                    buttonsColor = UiMessage.ButtonsColor.NEGATIVE_SUCCESS_POSITIVE_ERROR
                )
            )
        } else {
            postRouteEvent(ManufactureDetailRouteEvent.Back)
        }
    }

    private fun handleInit(event: ManufactureDetailUIEvent.Init) {
        originalManufactureData = event.manufactureData
        isManuallyEntered = event.isManuallyEntered
        // The manufacture and product are copied separately from the record, so that in-place
        // edits to the working product leave the original's product unchanged for the back
        // comparison.
        manufactureData = originalManufactureData.copy(
            manufacture = originalManufactureData.manufacture.copy(),
            product = originalManufactureData.product?.copy()
        )
        // Init requires a non-null product, because the !! throws otherwise; the quantity field
        // gets focus only when no quantity was entered yet.
        postUiState(
            state = stateManager.update(
                product = manufactureData.product!!,
                focusQuantityField = manufactureData.product!!.quantity == null
            )
        )
    }

    private fun handleGkAuthSuccess() {
        // The callback is not cleared after it runs, so each later auth success calls save()
        // again.
        afterAuthGkSuccess?.invoke()
    }

    private fun handleQuantityChange(event: ManufactureDetailUIEvent.QuantityChange) {
        // Stores the value on the working product, which check() later tests for null and for
        // being above zero.
        manufactureData.product?.quantity = event.quantity
        stateManager.update(
            product = manufactureData.product!!
        )
    }

    private fun handleQuantityErrorChange(event: ManufactureDetailUIEvent.QuantityErrorChange) {
        postUiState(stateManager.updateQuantityError(event.error))
    }

    private fun handleSentToStoreDateChange(event: ManufactureDetailUIEvent.SentToStoreDateChange) {
        // Replaces only the date part and keeps the time. If no sent-to-store date-time exists
        // yet, the value stays null and the picked date is dropped.
        manufactureData.product?.sentToStoreDateTime = manufactureData.product?.sentToStoreDateTime
            ?.withYear(event.date.year)
            ?.withMonth(event.date.monthValue)
            ?.withDayOfMonth(event.date.dayOfMonth)

        postUiState(
            state = stateManager.update(
                product = manufactureData.product!!
            )
        )
    }

    private fun handleSentToStoreTimeChange(event: ManufactureDetailUIEvent.SentToStoreTimeChange) {
        // Replaces only hour and minute, so seconds and smaller units are kept, for example
        // 10:30:45 with a picked 14:05 becomes 14:05:45.
        manufactureData.product?.sentToStoreDateTime = manufactureData.product?.sentToStoreDateTime
            ?.withHour(event.time.hour)
            ?.withMinute(event.time.minute)

        postUiState(
            state = stateManager.update(
                product = manufactureData.product!!
            )
        )
    }

    private fun handleSentToStoreDateTimeErrorChange(event: ManufactureDetailUIEvent.SentToStoreDateTimeErrorChange) {
        postUiState(stateManager.updateSentToStoreDateTimeError(event.error))
    }

    private fun handleProductionDateChange(event: ManufactureDetailUIEvent.ProductionDateChange) {
        // Works the same way as the sent-to-store date change, but on the production date-time.
        manufactureData.product?.productionDateTime = manufactureData.product?.productionDateTime
            ?.withYear(event.date.year)
            ?.withMonth(event.date.monthValue)
            ?.withDayOfMonth(event.date.dayOfMonth)

        postUiState(
            state = stateManager.update(
                product = manufactureData.product!!
            )
        )
    }

    private fun handleProductionTimeChange(event: ManufactureDetailUIEvent.ProductionTimeChange) {
        // Works the same way as the sent-to-store time change: seconds remain from the previous
        // value, and a null value stays null.
        manufactureData.product?.productionDateTime = manufactureData.product?.productionDateTime
            ?.withHour(event.time.hour)
            ?.withMinute(event.time.minute)

        postUiState(
            state = stateManager.update(
                product = manufactureData.product!!
            )
        )
    }

    private fun handleProductionDateTimeErrorChange(event: ManufactureDetailUIEvent.ProductionDateTimeErrorChange) {
        postUiState(stateManager.updateProductionDateTimeError(event.error))
    }


    private fun handleSave() {
        // Sent before validation, so a tap that fails check() is still counted.
        postAnalyticsEvent(ManufactureAnalyticEvents.SAVE.eventName)
        if (check()) {
            // The log is sent before save() starts, so it is sent even if the journal request
            // later fails.
            logger.sendLog(
                data = ManufactureLoggerData(
                    plu = manufactureData.product?.plu,
                    pluName = manufactureData.product?.name,
                    scanType = if (isManuallyEntered) ManufactureLoggerScanType.MANUAL else ManufactureLoggerScanType.SCAN,
                    measure = manufactureData.product?.measure,
                    manufacture = manufactureData.manufacture.name,
                    isOwnProduction = manufactureData.product?.isOwnProduction,
                    placingDatetime = manufactureData.product?.sentToStoreDateTime?.let { it.format(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSS_Z) },
                    productionDatetime = manufactureData.product?.productionDateTime?.let {
                        it.format(
                            DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSS_Z
                        )
                    },
                    countedQuantity = manufactureData.product?.quantity,
                )
            )
            save()
        }
    }

    /**
     * Works out all three field errors in one pass and returns true only when each of them is
     * null.
     */
    private fun check(): Boolean {
        var quantityError: String? = null
        var sentToStoreDateTimeError: String? = null
        var productionDateTimeError: String? = null
        manufactureData.product!!.apply {
            // Null is reported as must-be-filled first, so a zero or negative quantity such as 0.0
            // or -1.0 gets the must-be-more-than-zero message only when a value is present.
            if (this.quantity == null) {
                quantityError = stateManager.mustBeFilled
            } else if (this.quantity!! <= 0.0f) {
                quantityError = stateManager.mustBeMoreZero
            }

            if (this.sentToStoreDateTime == null) {
                sentToStoreDateTimeError = stateManager.mustBeFilled
            } else if (this.sentToStoreDateTime!!.withSecond(0).isAfter(LocalDateTime.now().withSecond(0))) {
                sentToStoreDateTimeError = stateManager.cannotBeGreaterThanCurrentDateAndTime
            }

            // Only one production error is kept, in this order: missing, in the future, then later
            // than the sent-to-store time, e.g. production 12:00 with sent-to-store 11:30 fails
            // the last check.
            if (this.productionDateTime == null) {
                productionDateTimeError = stateManager.mustBeFilled
            } else if (this.productionDateTime!!.withSecond(0).isAfter(LocalDateTime.now().withSecond(0))) {
                productionDateTimeError = stateManager.cannotBeGreaterThanCurrentDateAndTime
            } else if (this.sentToStoreDateTime != null && this.productionDateTime!!.withSecond(0)
                    .isAfter(this.sentToStoreDateTime!!.withSecond(0))
            ) {
                productionDateTimeError = stateManager.productionDateTimeMustBeLessThanSentToStoreDateTime
            }
        }

        // When any field fails, every error is written, and the null ones clear messages left from
        // an earlier attempt.
        if (quantityError != null
            || sentToStoreDateTimeError != null
            || productionDateTimeError != null
        ) {
            // The first two calls only update the state manager; the state returned by the third
            // call is posted, with all three errors in it.
            stateManager.updateQuantityError(quantityError)
            stateManager.updateSentToStoreDateTimeError(sentToStoreDateTimeError)
            postUiState(stateManager.updateProductionDateTimeError(productionDateTimeError))
            return false
        }

        return true
    }

    private fun save() {
        // On a general failure, the first handler rethrows the error with an attached action that
        // runs save() again. The second handler handles the GK authorization case.
        launchWithGKError(
            { throw it.addAction { save() } },
            {
                // GK authorization is required: retry saving once it succeeds
                afterAuthGkSuccess = { save() }
                postRouteEvent(ManufactureDetailRouteEvent.GkAuthScreen)
            }
        ) {
            // The finally block turns loading off on both the success path and the failure path.
            postLoadingState(true)
            try {
                interactor.addRowToJournal(manufactureData.manufacture, manufactureData.product!!)
                postAnalyticsEvent(ManufactureAnalyticEvents.SUCCESS.eventName)
                // The screen closes only after the journal row was added; a failure keeps the user
                // on the screen.
                postRouteEvent(ManufactureDetailRouteEvent.Back)
            } catch (e: Throwable) {
                when (e) {
                    is GkHttpException -> {
                        when (e.responseCode) {
                            // A 422 from GK is shown as a simple error dialog with the server's
                            // message, or with an empty message if none came; any other code or
                            // exception is rethrown to launchWithGKError's handlers.
                            422 -> {
                                postUiMessage(
                                    message = UiMessage.SimpleDialog(
                                        title = stateManager.error,
                                        message = e.errorMessage ?: ""
                                    )
                                )
                            }

                            else -> throw e
                        }
                    }

                    else -> throw e
                }
            } finally {
                postLoadingState(false)
            }
        }
    }
}
