/*
 * Runs a detail scan screen for one markdown product. It keeps an untouched original and an
 * editable copy of the typed product, sends each scanned or typed barcode through the checker, and
 * turns the checker's verdict into dialogs, state updates or navigation. UI events arrive through
 * handleUIEvent, and Init must come before most others because it fills the two lateinit product
 * fields they read. Network work runs inside launchWithGKError, where an auth error stores a retry
 * closure in afterAuthGkSuccess for the GkAuthSuccess event to run.
 */
package ru.x5.mrm.markdown.ui.scan.add

import java.time.LocalDate

import org.koin.core.component.get
import org.koin.core.component.inject
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.ktx.getOrEmpty
import ru.x5.mrm.markdown.domain.CisData
import ru.x5.mrm.markdown.domain.MarkdownInteractor
import ru.x5.mrm.markdown.domain.MarkdownProductType
import ru.x5.mrm.markdown.domain.MarkdownProductType.Companion.getProductTypeName
import ru.x5.mrm.markdown.domain.MarkdownTypedProduct
import ru.x5.mrm.markdown.domain.MarkedProductWithExpirationDate
import ru.x5.mrm.markdown.ui.DetailScanChecker
import ru.x5.mrm.markdown.ui.DetailScanCheckerResult
import ru.x5.mrm.markdown.ui.DetailScanCheckerResult.Success
import ru.x5.mrm.markdown.ui.MarkdownAnalyticEvents
import ru.x5.mrm.markdown.ui.scan.MarkdownDetailScanData
import ru.x5.mrm.markdown.ui.scan.add.model.MarkdownDetailScanRouteEvent
import ru.x5.mrm.markdown.ui.scan.add.model.MarkdownDetailScanUIEvent
import ru.x5.mrm.markdown.ui.scan.add.model.MarkdownDetailScanUIState
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode
import ru.x5.una.features.scan.common.ui.model.mapper.BarcodeMapper
import ru.x5.una.providers.userPermission.provider.UserPermissionProvider
import ru.x5.una.providers.userPermission.types.expirationDates.ExpirationDatesPermissionType

/**
 * Passed to the base view model constructor as this screen's tag.
 */
private const val TAG = "DETAIL_SCAN"

internal class MarkdownDetailScanViewModel :
    BaseScreenViewModel<MarkdownDetailScanUIEvent, MarkdownDetailScanUIState, MarkdownDetailScanRouteEvent, MarkdownDetailScanStateManager>(
        TAG
    ), AnalyticsDelegate {

    /**
     * Both analytics overrides at the end forward to this delegate, which is created with the
     * markdown category.
     */
    private val analyticsDelegate = AnalyticsDelegateImpl(AnalyticsCategory.MARKDOWN)

    /**
     * Both collaborators are resolved from the view model's scope, the same scope that supplies
     * the state manager in initStateManager.
     */
    private val interactor: MarkdownInteractor = scope.get()
    private val detailScanChecker: DetailScanChecker = scope.get()

    private val userPermissionProvider: UserPermissionProvider by inject()

    /**
     * Read once when the view model is built. It decides whether generated fake cises get
     * expiration dates attached and whether a weight marked product's date is overwritten.
     */
    private val isExpirationDatesPermissionGranted =
        userPermissionProvider.isGranted(ExpirationDatesPermissionType.EXPIRATION_DATES_NEW_FIELDS_PD)

    /**
     * Snapshot taken in Init and compared with currentTypedProduct on back click to detect unsaved
     * changes. Reading either field before Init throws, since both are lateinit.
     */
    private lateinit var originalTypedProduct: MarkdownTypedProduct
    /**
     * Working copy of the product. Handlers either mutate its lists and fields in place or replace
     * it with the product returned by the checker or by an event.
     */
    private lateinit var currentTypedProduct: MarkdownTypedProduct
    /**
     * Barcode currently or last handled, used to drop an immediate repeat of the same code. It is
     * cleared on errors and after dialogs, but stays set after Success and NoExpirationDate, so
     * the same code is ignored until a different one arrives or Init runs.
     */
    private var scannedBarcode: UiBarcode? = null
    /**
     * Retry closure set by the GK auth error handlers and invoked when GkAuthSuccess arrives.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    override fun initStateManager() = scope.get<MarkdownDetailScanStateManager>()

    override fun handleUIEvent(event: MarkdownDetailScanUIEvent) = when (event) {
        is MarkdownDetailScanUIEvent.BackClick -> handleBackClick()
        is MarkdownDetailScanUIEvent.Init -> handleInit(event)
        is MarkdownDetailScanUIEvent.CisNotScanned -> handleCisNotScanned()
        is MarkdownDetailScanUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
        is MarkdownDetailScanUIEvent.RestoreAlcoholStamp -> handleRestoreAlcoholStamp()
        is MarkdownDetailScanUIEvent.Complete -> handleComplete()
        is MarkdownDetailScanUIEvent.SettingsClick -> handleSettingsClick()
        is MarkdownDetailScanUIEvent.NewBarcode -> handleNewBarcode(event)
        is MarkdownDetailScanUIEvent.Notified -> handleNotified()
        is MarkdownDetailScanUIEvent.EnterManually -> handleEnterManually()
        is MarkdownDetailScanUIEvent.GenerateFakeCises -> handleGenerateFakeCises(event)
        is MarkdownDetailScanUIEvent.AddExpirationDateToCis -> handleAddExpirationDateToCis(event)
        // DateNotEntered leaves state and navigation unchanged.
        MarkdownDetailScanUIEvent.DateNotEntered -> {}
    }

    /**
     * Applies an expiration date chosen for a cis to the product carried by the event, which then
     * becomes the current product.
     */
    private fun handleAddExpirationDateToCis(event: MarkdownDetailScanUIEvent.AddExpirationDateToCis) {
        val currentProduct = event.typedProduct
        // For a piece product, nothing is added when the date is null. Otherwise the date record
        // and the cis are added together, so the two lists grow in step.
        if (currentProduct is MarkdownTypedProduct.PieceMarkedProduct) {
            if (event.expirationDate != null) {
                currentProduct.markedProductWithExpirationDateList.add(
                    MarkedProductWithExpirationDate(
                        currentTypedProduct.product.plu,
                        event.cis,
                        event.expirationDate,
                    )
                )
                currentProduct.scannedCises.add(CisData(event.cis))
            }
        } else if (currentProduct is MarkdownTypedProduct.WeightMarkedProduct) {
            // For a weight marked product, the date is stored even when it is null, and the screen
            // returns its result at once.
            currentProduct.expirationDate = event.expirationDate
            val data = MarkdownDetailScanData(currentProduct)
            postRouteEvent(MarkdownDetailScanRouteEvent.Result(data))
        }
        // Replacement happens for any product type, including ones neither branch changed.
        currentTypedProduct = currentProduct
        postUiState(stateManager.update(currentTypedProduct))
    }

    private fun handleInit(event: MarkdownDetailScanUIEvent.Init) {
        // Cleared so a barcode remembered from an earlier session does not block the first scan.
        scannedBarcode = null
        originalTypedProduct = event.markdownDetailScanData.typedProduct
        // The copy keeps originalTypedProduct as the baseline that handleBackClick compares
        // against.
        currentTypedProduct = originalTypedProduct.copy()
        // The event name is the open-screen name with the product type name appended.
        postAnalyticsEvent(
            MarkdownAnalyticEvents.DetailScanScreenEvent.OPEN_SCREEN.eventName +
                    MarkdownProductType.defineMarkdownType(currentTypedProduct).getProductTypeName()
        )
        postUiState(stateManager.update(currentTypedProduct))
    }

    private fun handleBackClick() {
        // The confirmation dialog appears only when the working copy differs from the snapshot.
        // Its one action button logs the exit and routes back, while the negative button only
        // closes the dialog.
        if (originalTypedProduct != currentTypedProduct) {
            val message = UiMessage.ActionDialog(
                message = stateManager.quitWithoutSaveChangesQuestion,
                actionButtons = listOf(
                    UiMessage.ActionButton(
                        text = stateManager.quitWithoutSave,
                        callback = {
                            postAnalyticsEvent(MarkdownAnalyticEvents.DetailScanScreenEvent.EXIT_WITHOUT_SAVING.eventName)
                            postRouteEvent(MarkdownDetailScanRouteEvent.Back)
                        })
                ),
                negativeButtonText = stateManager.cancel,
                buttonsColor = UiMessage.ButtonsColor.NEGATIVE_SUCCESS_POSITIVE_ERROR
            )
            postUiMessage(message)
        } else postRouteEvent(MarkdownDetailScanRouteEvent.Back)
    }

    private fun handleSettingsClick() {
        postRouteEvent(MarkdownDetailScanRouteEvent.OpenAppSettings)
    }

    private fun handleNewBarcode(event: MarkdownDetailScanUIEvent.NewBarcode) {
        // Drops a repeat of the barcode being handled. For example, after code A succeeds,
        // scanning A again does nothing, but scanning B and then A processes both.
        if (scannedBarcode != null && scannedBarcode == event.barcode) return
        scannedBarcode = event.barcode

        // Both error paths clear scannedBarcode so that a retry of the same barcode passes the
        // repeat check. A general error is rethrown with a retry action attached, and a GK auth
        // error stores the retry and opens the auth screen.
        launchWithGKError(
            onError = {
                scannedBarcode = null
                throw it.addAction { handleNewBarcode(event) }
            },
            onGKAuthError = {
                scannedBarcode = null
                afterAuthGkSuccess = { handleNewBarcode(event) }
                postRouteEvent(MarkdownDetailScanRouteEvent.GkAuthScreen)
            }
        ) {
            try {
                postLoadingState(true)
                postUiState(
                    stateManager.notify(event.barcode !is UiManuallyEnteredBarcode)
                )
                val barcode = BarcodeMapper.invoke(event.barcode)
                // The check runs against the current working product and yields one of four
                // outcomes handled below.
                when (val result = detailScanChecker.check(barcode, currentTypedProduct)) {
                    is DetailScanCheckerResult.Message.ConfirmMessage -> {
                        postUiMessage(
                            UiMessage.ConfirmationDialog(
                                title = result.title,
                                message = result.message,
                                positiveButtonText = result.positiveButtonText,
                                positiveButtonCallback = {
                                    currentTypedProduct =
                                        (result.positiveButtonCallback.invoke() as Success).typedProduct
                                    postUiState(stateManager.update(currentTypedProduct))
                                    if (currentTypedProduct is MarkdownTypedProduct.WeightProduct ||
                                        currentTypedProduct is MarkdownTypedProduct.WeightMarkedProduct
                                    ) {
                                        val data = MarkdownDetailScanData(currentTypedProduct)
                                        postRouteEvent(MarkdownDetailScanRouteEvent.Result(data))
                                    }

                                },
                                negativeButtonText = result.negativeButtonText
                            )
                        )
                        // Cleared as soon as the dialog is shown, not after it is answered, so the
                        // same code can be scanned again.
                        scannedBarcode = null
                    }

                    is DetailScanCheckerResult.Message.SimpleMessage -> {
                        postUiMessage(
                            UiMessage.SimpleDialog(
                                title = result.title,
                                message = result.message.getOrEmpty(),
                            )
                        )
                        scannedBarcode = null
                    }

                    is Success -> {
                        // Piece products stay on the screen to collect more codes. Weight products
                        // return right after the update.
                        currentTypedProduct = result.typedProduct
                        postUiState(stateManager.update(currentTypedProduct))
                        if (currentTypedProduct is MarkdownTypedProduct.WeightProduct ||
                            currentTypedProduct is MarkdownTypedProduct.WeightMarkedProduct
                        ) {
                            val data = MarkdownDetailScanData(currentTypedProduct)
                            postRouteEvent(MarkdownDetailScanRouteEvent.Result(data))
                        }
                    }

                    is DetailScanCheckerResult.NoExpirationDate -> {
                        // Opens the date sheet with the cis and product from the checker.
                        // scannedBarcode stays set here.
                        postRouteEvent(
                            MarkdownDetailScanRouteEvent.OpenNoExpirationDateBottomSheet(
                                result.cis,
                                result.typedProduct
                            )
                        )
                    }
                }
            } finally {
                // Runs even when the checker throws, so the loading indicator never stays on.
                postLoadingState(false)
            }
        }
    }

    private fun handleNotified() {
        postUiState(stateManager.notify(false))
    }

    private fun handleComplete() {
        // Returns the current product whether or not it changed.
        val data = MarkdownDetailScanData(currentTypedProduct)
        postRouteEvent(MarkdownDetailScanRouteEvent.Result(data))
    }

    private fun handleEnterManually() {
        postRouteEvent(MarkdownDetailScanRouteEvent.OpenEnterManuallyBottomSheet)
    }

    private fun handleCisNotScanned() {
        postAnalyticsEvent(MarkdownAnalyticEvents.DetailScanScreenEvent.CIS_NOT_SCANNED.eventName)
        // A piece product asks how many codes are missing through a bottom sheet. A weight marked
        // product generates one fake cis directly, and other types only log the analytics event.
        if (currentTypedProduct is MarkdownTypedProduct.PieceMarkedProduct) {
            postRouteEvent(MarkdownDetailScanRouteEvent.OpenNoCisBottomSheet)
        }
        if (currentTypedProduct is MarkdownTypedProduct.WeightMarkedProduct) {
            generateFakeCis(1)
        }
    }

    private fun handleGenerateFakeCises(event: MarkdownDetailScanUIEvent.GenerateFakeCises) {
        generateFakeCis(event.value, event.expirationDate)
    }

    /**
     * Requests fake cises one at a time, stops at the first failure or empty result, applies
     * whatever was collected, and then rethrows. For example, if number is 5 and the third call
     * returns empty, two cises are applied, remaining becomes 3, and a retry requests only those
     * 3.
     */
    private fun generateFakeCis(number: Int, expirationDate: LocalDate? = null) {
        var remaining = number
        launchWithGKError(
            onError = {
                throw it.addAction { generateFakeCis(remaining, expirationDate) }
            },
            onGKAuthError = {
                afterAuthGkSuccess = { generateFakeCis(remaining, expirationDate) }
                postRouteEvent(MarkdownDetailScanRouteEvent.GkAuthScreen)
            }
        ) {
            try {
                postLoadingState(true)
                val list = mutableListOf<String>()
                var exception: Throwable? = null
                try {
                    for (i in 0 until number) {
                        val cis = interactor.generateFakeCis(currentTypedProduct.product.plu)
                        // an empty result stops generation and is reported after the collected cises are applied
                        if (cis.isNullOrEmpty()) throw Throwable()
                        list.add(cis)
                    }
                } catch (cause: Throwable) {
                    exception = cause
                }
                // Captured by the retry closures above, which run only after this assignment has
                // happened.
                remaining = number - list.size
                val currentProduct = currentTypedProduct
                if (currentProduct is MarkdownTypedProduct.PieceMarkedProduct) {
                    currentProduct.scannedCises.addAll(list.map { cis ->
                        CisData(
                            value = cis,
                            isFake = true
                        )
                    })
                    // Cises are added regardless. Date records are added only when a date was
                    // passed and the permission is granted.
                    if (expirationDate != null && isExpirationDatesPermissionGranted) {
                        addMarkedProductWithExpirationDates(
                            currentProduct,
                            list,
                            expirationDate
                        )
                    }
                    // The state update is posted even when the list is empty after an immediate
                    // failure.
                    postUiState(stateManager.update(currentProduct))
                }
                val currentWeightProduct = currentTypedProduct
                // A weight marked product uses only the first generated cis, then finishes the
                // screen. With the permission, a null date clears any stored date.
                if (currentWeightProduct is MarkdownTypedProduct.WeightMarkedProduct && list.isNotEmpty()) {
                    currentWeightProduct.scannedCis =
                        CisData(
                            value = list.first(),
                            isFake = true
                        )
                    if (isExpirationDatesPermissionGranted) {
                        currentWeightProduct.expirationDate = expirationDate
                    }
                    val data = MarkdownDetailScanData(currentTypedProduct)
                    postRouteEvent(MarkdownDetailScanRouteEvent.Result(data))
                }

                // Rethrown only after the partial results are applied, so onError can show it with
                // a retry for the remaining count.
                if (exception != null) throw exception
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun addMarkedProductWithExpirationDates(
        pieceProduct: MarkdownTypedProduct.PieceMarkedProduct,
        generatedCises: MutableList<String>,
        expirationDate: LocalDate,
    ) {
        // Each generated cis gets the same date and the current product's PLU, matching the cises
        // appended in generateFakeCis.
        val listFromGeneratedCises = generatedCises.map { cis ->
            MarkedProductWithExpirationDate(
                currentTypedProduct.product.plu,
                cis,
                expirationDate
            )
        }
        pieceProduct.markedProductWithExpirationDateList.addAll(listFromGeneratedCises)
    }

    private fun handleRestoreAlcoholStamp() {
        postAnalyticsEvent(MarkdownAnalyticEvents.DetailScanScreenEvent.RESTORE_AM.eventName)
        // Product details are copied into the route event for the alcohol stamp restore screen.
        val plu = currentTypedProduct.product.plu
        val name = currentTypedProduct.product.name
        val categoryName = currentTypedProduct.product.categoryName
        val thumbnail = currentTypedProduct.product.photos.thumbnail

        postRouteEvent(
            MarkdownDetailScanRouteEvent.RestoreAlcoholStamp(
                plu,
                name,
                categoryName,
                thumbnail
            )
        )
    }

    private fun handleGkAuthSuccess() {
        // Does nothing when no auth error has stored a retry.
        afterAuthGkSuccess?.invoke()
    }

    private fun showErrorMessage(
        title: String? = null,
        message: String
    ) {
        // The title is optional and left null by default.
        postUiMessage(
            UiMessage.SimpleDialog(
                title = title,
                message = message,
            )
        )
    }

    //region analytics

    override fun postAnalyticsEvent(eventName: String) {
        // Both overloads forward to the delegate created with the markdown category.
        analyticsDelegate.postAnalyticsEvent(eventName)
    }

    override fun postAnalyticsEvent(event: AnalyticsEvent) {
        analyticsDelegate.postAnalyticsEvent(event)
    }
    //endregion
}
