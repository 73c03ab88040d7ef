/*
 * Runs the detail screen for marking down one product: intents come into handleIntent, most
 * handlers start a coroutine, and the result lands in the MVI State through updateState. The
 * screen's product lives in the mutable currentProduct field, and the handlers change that object
 * in place. Any change the UI must show is pushed through updateProduct or update, which map it
 * with UiTypedProductMapper. Barcodes from the hardware scanner and from the UI go through
 * DetailScanChecker, and the isScanInFlight flag lets only one scan be checked at a time. Scans
 * are refused until isInitialProductReady is set, and init clears that flag again each time it
 * runs. Create runs check() first, then createMarkdown, which hands the product and its
 * expiration-date entries to CreateMarkdownCoroutine.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__accept
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__alcohol_stamp_sent_for_restore
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__cancel
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__product_not_allowed_for_markdown
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__product_not_found_gk
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__product_product_with_zero_price_not_allowed_for_markdown
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__product_without_min_retail_price_not_allowed_for_markdown
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__product_сan_not_be_discounted
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__put_product_in_dark_room_and_continue_markdown
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__quit_from_markdown_description
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__quit_without_save
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__quit_without_save_changes_title
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__wait_for_product_loading
import java.util.LinkedHashSet
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.features.scanner.domain.Barcode
import ru.x5.dalnetra.aura.common.features.scanner.domain.BarcodeFormat
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.BarcodeMapper
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.platform.core.formatting.string.names.orDummy
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.CisData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownInGK
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownRestrictions
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkedProductWithExpirationDate
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.AddOrUpdateMarkdownProductWithoutQrUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.CreateMarkdownInGkUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.GenerateFakeCisUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.GetMarkdownCreatedUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.GetProductFromGkUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.LoadMarkdownTypedProductUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.DetailScanChecker
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.DetailScanCheckerResult
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.MarkdownDetailComponent.Effect
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.MarkdownDetailComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.MarkdownDetailComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.MarkdownDetailComponent.State
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.mapper.MarkdownTypedProductMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.mapper.UiTypedProductMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.model.MarkdownPriceErrorType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.restore.model.UiRestoreAlcoholStampData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.MarkdownDetailScanData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.mapper.UiMarkdownTypedProductParamMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.domain.useCase.FetchCheckMarkingExpirationDateUseCase

/**
 * The constructor values stay internal so that helpers given this component, such as
 * ExpirationDatesOnStart, can read them. The screen starts from an empty State(), and every route
 * chosen by the handlers goes out through onRoute.
 */
@Deprecated(message = "")
class DefaultMarkdownDetailComponent(
    internal val markdownBasketProductId: String?,
    internal val expirationDatePayload: TaskManagerRoute.ExpirationDatesMarkdown?,
    componentContext: ComponentContext,
    onRoute: (MarkdownDetailComponent.Route) -> Unit
) : MarkdownDetailComponent, DefaultScreenMviComponent<
    MarkdownDetailComponent.Intent,
    MarkdownDetailComponent.State,
    MarkdownDetailComponent.Effect,
    MarkdownDetailComponent.Route
>(
    componentContext,
    MarkdownDetailComponent.State(),
    onRoute
) {
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    // Scan observation is tied to RESUMED. Essenty's repeatOnLifecycle cancels the block when the
    // lifecycle drops below RESUMED and starts it again on the next resume, so hardware scans are
    // only handled while the screen is in front.
    init {
        launch {
            repeatOnLifecycle(minActiveState = Lifecycle.State.RESUMED) {
                // A new observer is built on every resume, and this component is passed to it so
                // it can forward events back here.
                ObserveScanOutcomingEvents(this@DefaultMarkdownDetailComponent).run()
            }
        }
        // The product is initialised on the first start only, from the expiration-dates payload
        // or else from the basket id.
        lifecycle.subscribe(ExpirationDatesOnStart(isOneTime = true, lifecycle = lifecycle, component = this))
    }

    // The use cases below are resolved lazily through Koin's inject delegate, so each one is
    // looked up on its first access and not when the component is built.
    private val fetchCheckMarkingExpirationDateUseCase: FetchCheckMarkingExpirationDateUseCase by inject()

    private val getProductFromGkUseCase: GetProductFromGkUseCase by inject()

    private val addOrUpdateMarkdownProductWithoutQrUseCase: AddOrUpdateMarkdownProductWithoutQrUseCase by inject()

    // These three use cases are internal rather than private so that other code in the module that
    // works with this component can call them.
    internal val loadMarkdownTypedProductUseCase: LoadMarkdownTypedProductUseCase by inject()

    internal val createMarkdownInGkUseCase: CreateMarkdownInGkUseCase by inject()

    internal val getMarkdownCreatedUseCase: GetMarkdownCreatedUseCase by inject()

    private val generateFakeCisUseCase: GenerateFakeCisUseCase by inject()

    // Gives one of three outcomes for each scanned code: Success with an updated typed product, a
    // Message (simple or confirmation), or NoExpirationDate. The handlers here branch on that
    // outcome.
    private val detailScanChecker: DetailScanChecker by inject()

    // Guards handleScanResult so that only one scan is checked at a time. It is set before the
    // check coroutine starts and cleared by releaseScan, either in that coroutine's finally or,
    // when a confirmation dialog was shown, in the dialog's callbacks.
    private var isScanInFlight: Boolean = false

    private val userInfoStorage: UserInfoStorage by inject()

    /**
     * Null until Init or InitFromExpirationDates has given the screen a product.
     */
    internal var currentProduct: MarkdownTypedProduct? = null

    // Set to true by InitFromExpirationDates and to false by Init. In check(), an empty
    // expiration-date field counts as an error only while this is true.
    private var isExpirationDateTask: Boolean = false

    internal var isFromBasket: Boolean = false

    // Cleared at the start of every init. While it is false, handleScanResult answers each scan
    // with a wait-for-loading snackbar instead of checking it.
    internal var isInitialProductReady: Boolean = false

    // handleBackClick compares this with currentProduct using equals. Any difference makes it ask
    // for confirmation before leaving.
    internal var originalProduct: MarkdownTypedProduct? = null

    // Its contents are passed as a list to Route.MarkdownCreated when the scan confirmation dialog
    // is declined or dismissed.
    internal val markdownsCreated = mutableSetOf<MarkdownInGK>()

    internal val currentMarkdownsCreated = mutableSetOf<MarkdownInGK>()

    // The child context key must be unique among this component's children in Decompose. Barcodes
    // the scanner detects return through handleScanHardwareComponentOutcomingEvent.
    internal val scanHardwareComponent: DefaultScanHardwareComponent = DefaultScanHardwareComponent(
        childContext("scanHardware")
    )

    companion object {
        private const val EXPIRATION_DATES_NEW_FIELDS_PD = "EXPIRATION_DATES_NEW_FIELDS_PD"
    }

    // Dispatch is synchronous, but most handlers only launch a coroutine, so the work for an
    // intent may still be running after this returns.
    public override fun handleIntent(intent: MarkdownDetailComponent.Intent) {
        when (intent) {
            is MarkdownDetailComponent.Intent.Init -> handleInit(intent)
            is MarkdownDetailComponent.Intent.BackClick -> handleBackClick()
            is MarkdownDetailComponent.Intent.Create -> handleCreate()
            is MarkdownDetailComponent.Intent.ScanClick -> handleScanClick()
            is MarkdownDetailComponent.Intent.DetailScanResult -> handleDetailScanResult(intent)
            is MarkdownDetailComponent.Intent.DetailScanDeleteResult -> handleDetailScanDeleteResult(
                intent,
            )
            is MarkdownDetailComponent.Intent.CisNotScanned -> handleCisNotScanned()
            is MarkdownDetailComponent.Intent.ScanResult -> handleScanResult(intent)
            is MarkdownDetailComponent.Intent.PriceChange -> handlePriceChange(intent)
            is MarkdownDetailComponent.Intent.DeleteCisOrAlcoholStamp -> handleDeleteCisOrAlcoholStamp()
            is MarkdownDetailComponent.Intent.QuantityChange -> handleQuantityChange(intent)
            is MarkdownDetailComponent.Intent.GenerateFakeCises ->
                handleGenerateFakeCises(intent)
            is MarkdownDetailComponent.Intent.ExpirationDateChange -> handleExpirationDateChange(event = intent)
            is MarkdownDetailComponent.Intent.AddExpirationDateToCis -> handleAddExpirationDateToCis(intent)
            is MarkdownDetailComponent.Intent.InitFromExpirationDates -> handleInitFromExpirationDates(intent)
            is MarkdownDetailComponent.Intent.PriceErrorChange -> handlePriceErrorChange(intent)
            is MarkdownDetailComponent.Intent.QuantityErrorChange -> handleQuantityErrorChange(intent)
            is MarkdownDetailComponent.Intent.AlcoholRestored -> launch {
                // getString is a suspend function, so the alert text is resolved inside a
                // coroutine.
                showErrorMessage(
                    title = getString(Res.string.markdown__alcohol_stamp_sent_for_restore),
                    message = getString(Res.string.markdown__put_product_in_dark_room_and_continue_markdown),
                )
            }
            is MarkdownDetailComponent.Intent.RestoreAlcoholStamp -> handleRestoreAlcoholStamp()
        }
    }

    private fun handleExpirationDateChange(
        event: MarkdownDetailComponent.Intent.ExpirationDateChange,
    ) {
        // A null date sets the field to Empty, and any other date sets it to Date.
        expirationDateChange(event.expirationDate)
    }

    /**
     * Обработка формы, открываемой из просрочки
     */
    private fun handleInitFromExpirationDates(event: MarkdownDetailComponent.Intent.InitFromExpirationDates) {
        val dataFromExpirationDatesKmp = event.dataFromExpirationDatesKmp
        // The flag is set before the coroutine starts so that a later check() already treats an
        // empty date field as an error for this task.
        isExpirationDateTask = true
        launch {
            // The inner finally hides the loader whether loading succeeds or fails. The outer
            // catch then logs the failure and shows it as an alert.
            try {
                try {
                    updateState(ShowLoadingState)

                    // loadProductByPlu ends in init, which only launches InitProductBlock. Hiding
                    // the loader below therefore does not wait for the product to be initialised.
                    loadProductByPlu(
                        plu = dataFromExpirationDatesKmp.plu,
                        markFlag = dataFromExpirationDatesKmp.markFlag,
                        quantity = dataFromExpirationDatesKmp.quantity,
                        dataMatrix = dataFromExpirationDatesKmp.dataMatrix,
                    )
                    // The payload's date is pre-filled only for unmarked products, and only when
                    // the user has the expiration-date permission.
                    if (!dataFromExpirationDatesKmp.markFlag && isExpirationDatesPermissionGranted()) {
                        expirationDateChange(dataFromExpirationDatesKmp.expirationDate)
                    }
                } finally {
                    updateState(HideLoadingState)
                }
            } catch (t: Throwable) {
                Logger.e("", t)
                // ensureActive rethrows when the coroutine really was cancelled, so cancellation
                // never becomes an error dialog. A CancellationException thrown while the
                // coroutine is still active falls through to the message.
                if (t is CancellationException) currentCoroutineContext().ensureActive()
                showErrorMessage(
                    message = t.message.toString(),
                )
            }
        }
    }

    // Reads the stored user info. When there is no user or no permissions list, the list is empty
    // and the result is false.
    internal suspend fun isExpirationDatesPermissionGranted(): Boolean {
        return userInfoStorage.get()?.permissions.orEmpty().contains("EXPIRATION_DATES_NEW_FIELDS_PD")
    }

    // For a piece-marked product the CIS is recorded only when a date was given: it is added both
    // to the dated list and to scannedCises, and a null date adds nothing. For a weight-marked
    // product the date is assigned as given, null included. Either way the product becomes
    // current, and updateProduct also clears the price and quantity errors.
    private fun handleAddExpirationDateToCis(event: MarkdownDetailComponent.Intent.AddExpirationDateToCis) {
        val typedProduct: MarkdownTypedProduct = event.typedProduct
        if (typedProduct is MarkdownTypedProduct.PieceMarkedProduct) {
            if (event.expirationDate != null) {
                typedProduct.markedProductWithExpirationDateList.add(
                    MarkedProductWithExpirationDate(
                        plu = typedProduct.product.plu,
                        cis = event.cis,
                        expirationDate = event.expirationDate,
                    ),
                )
                typedProduct.scannedCises.add(
                    CisData(
                        value = event.cis,
                    ),
                )
            }
        } else if (typedProduct is MarkdownTypedProduct.WeightMarkedProduct) {
            typedProduct.expirationDate = event.expirationDate
        }

        currentProduct = typedProduct

        updateProduct(typedProduct)
    }

    private suspend fun loadProductByPlu(plu: String, markFlag: Boolean, quantity: Float?, dataMatrix: String?) {
        // A GK product without a PLU is handled like a missing product and ends in the not-found
        // alert.
        getProductFromGkUseCase(plu)?.takeIf { it.plu != null }?.let { gkProduct ->
            val markdownRestrictions = MarkdownRestrictions.defineMarkdownRestrictions(gkProduct)

            // The restrictions are tested in order (system ban, zero price, missing minimal retail
            // price) and only the first match is reported. Each branch returns without calling
            // init, so the screen gets no product.
            when {
                markdownRestrictions.notAllowedBySystem -> {
                    val errorTitle = getString(Res.string.markdown__product_сan_not_be_discounted)
                    val errorMessage = getString(
                        Res.string.markdown__product_not_allowed_for_markdown,
                        gkProduct.plu ?: "",
                        gkProduct.name.orDummy,
                    )
                    // showErrorMessage launches its own coroutine, so the return below runs before
                    // the alert appears.
                    showErrorMessage(
                        title = errorTitle,
                        message = errorMessage,
                    )
                    return
                }
                markdownRestrictions.notAllowedByZeroPrice -> {
                    val errorTitle = getString(Res.string.markdown__product_сan_not_be_discounted)
                    val errorMessage = getString(
                        Res.string.markdown__product_product_with_zero_price_not_allowed_for_markdown,
                        gkProduct.plu ?: "",
                        gkProduct.name.orDummy,
                    )
                    showErrorMessage(
                        title = errorTitle,
                        message = errorMessage,
                    )
                    return
                }
                markdownRestrictions.notAllowedByWithoutMinRetailPrice -> {
                    val errorTitle = getString(Res.string.markdown__product_сan_not_be_discounted)
                    val errorMessage = getString(
                        Res.string.markdown__product_without_min_retail_price_not_allowed_for_markdown,
                        gkProduct.plu ?: "",
                        gkProduct.name.orDummy,
                    )
                    showErrorMessage(
                        title = errorTitle,
                        message = errorMessage,
                    )
                    return
                }
            }

            // markFlag is passed to the use case along with the GK product when building the typed
            // product.
            val markdownTypedProduct = addOrUpdateMarkdownProductWithoutQrUseCase(
                gkProduct,
                markFlag,
            )

            // The basket id is null here because this product comes from the PLU lookup. Quantity
            // and dataMatrix from the payload go on to InitProductBlock.
            init(
                markdownBasketProductId = null,
                markdownTypedProduct = markdownTypedProduct,
                quantity = quantity,
                dataMatrix = dataMatrix,
            )
        } ?: run {
            showErrorMessage(
                message = getString(Res.string.markdown__product_not_found_gk),
            )
        }
    }

    private fun handleInit(event: Intent.Init) {
        // The flag is cleared so that check() no longer requires an expiration date.
        isExpirationDateTask = false
        init(event.markdownBasketProductId, event.markdownTypedProduct)
    }

    private fun init(markdownBasketProductId: String?, markdownTypedProduct: MarkdownTypedProduct?, quantity: Float? = null, dataMatrix: String? = null) {
        // The ready flag is cleared before launching, so any scan that arrives before
        // InitProductBlock has run gets the wait message.
        isInitialProductReady = false
        launch {
            InitProductBlock(markdownBasketProductId, this@DefaultMarkdownDetailComponent, markdownTypedProduct, quantity, dataMatrix)
                .invoke(this)
        }
    }

    // Hidden for piece-marked and weight-marked products. It is visible for every other type, and
    // also when currentProduct is still null, because null falls into the else branch.
    internal fun setInitialExpirationDatesFieldVisibility() {
        val isExpirationDateVisible = when (currentProduct) {
            is MarkdownTypedProduct.PieceMarkedProduct,
            is MarkdownTypedProduct.WeightMarkedProduct -> false
            else -> true
        }

        isExpirationDateVisible(isExpirationDateVisible)
    }

    // Re-checks the first scanned CIS or alcohol stamp of the current product;
    // for unmarked products only the entered quantity is applied.
    internal suspend fun firstCisOrStampValidation(quantity: Float? = null, dataMatrix: String? = null) {
        val product = currentProduct ?: return
        when (product) {
            is MarkdownTypedProduct.PieceMarkedProduct -> {
                // Only the first scanned CIS is kept. The set is then replaced with a new empty
                // LinkedHashSet and the state refreshed, so the checker sees the product without
                // its earlier codes.
                val scannedCis = product.scannedCises.takeIf { it.isNotEmpty() }?.first()
                product.scannedCises = LinkedHashSet()
                update()
                // A dataMatrix passed in takes priority over the stored first CIS. If neither
                // exists, no check runs.
                val barcode = if (dataMatrix == null) scannedCis?.value else dataMatrix
                barcode?.let {
                    try {
                        updateState(ShowLoadingState)
                        val result = detailScanChecker.checkCis(it, product)
                        when (result) {
                            is DetailScanCheckerResult.Success -> {
                                currentProduct = result.typedProduct
                                update()
                            }

                            is DetailScanCheckerResult.Message -> {
                                showErrorMessage(result.title, result.message.orEmpty())
                            }

                            is DetailScanCheckerResult.NoExpirationDate -> {
                                postEffect(MarkdownDetailComponent.Effect.OpenNoExpirationDateBottomSheet(result.cis, result.typedProduct))
                            }
                        }
                    } finally {
                        updateState(HideLoadingState)
                    }
                }
            }

            is MarkdownTypedProduct.WeightMarkedProduct -> {
                val scannedCis = product.scannedCis
                val productQuantity = product.quantity
                product.scannedCis = null
                update()
                val barcode = if (dataMatrix == null) scannedCis?.value else dataMatrix
                barcode?.let {
                    try {
                        updateState(ShowLoadingState)
                        // For a weight-marked product, a passed dataMatrix goes through the
                        // general check as a DATA_MATRIX barcode that was not entered by hand. A
                        // stored CIS goes through checkCis instead.
                        val result = if (dataMatrix != null) {
                            detailScanChecker.check(
                                Barcode(dataMatrix, BarcodeFormat.DATA_MATRIX, false),
                                product
                            )
                        } else {
                            detailScanChecker.checkCis(it, product)
                        }

                        when (result) {
                            is DetailScanCheckerResult.Success -> {
                                currentProduct = result.typedProduct
                                // When the stored CIS is re-checked, the quantity read before the
                                // check is put back on the result. For example, 1.25 before the
                                // check stays 1.25 after Success. When a dataMatrix was given, the
                                // quantity the checker returned is kept.
                                if (dataMatrix == null && currentProduct is MarkdownTypedProduct.WeightMarkedProduct)
                                    (currentProduct as MarkdownTypedProduct.WeightMarkedProduct).quantity = productQuantity
                                showExpirationDateFieldIfWeightMarkedProduct(result.typedProduct)
                                update()
                            }

                            is DetailScanCheckerResult.Message -> {
                                showErrorMessage(result.title, result.message.orEmpty())
                            }

                            is DetailScanCheckerResult.NoExpirationDate -> {
                                postEffect(MarkdownDetailComponent.Effect.OpenNoExpirationDateBottomSheet(result.cis, result.typedProduct))
                            }
                        }
                    } finally {
                        updateState(HideLoadingState)
                    }
                }
            }

            is MarkdownTypedProduct.AlcoholProduct -> {
                // dataMatrix is not used for alcohol. Only the first scanned stamp is re-checked,
                // and a NoExpirationDate outcome is ignored.
                val scannedAlcoholStamp = product.scannedStamps.takeIf { it.isNotEmpty() }?.first()
                product.scannedStamps = LinkedHashSet()
                update()
                scannedAlcoholStamp?.let {
                    try {
                        updateState(ShowLoadingState)
                        val result = detailScanChecker.checkAlcoholStamp(it.value, product)
                        when (result) {
                            is DetailScanCheckerResult.Success -> {
                                currentProduct = result.typedProduct
                                update()
                            }

                            is DetailScanCheckerResult.Message -> {
                                showErrorMessage(result.title, result.message.orEmpty())
                            }

                            is DetailScanCheckerResult.NoExpirationDate -> Unit
                        }
                    } finally {
                        updateState(HideLoadingState)
                    }
                }
            }

            is MarkdownTypedProduct.AlcoholSetProduct -> {
                // For a set, only the first stamp of the first scanned set is re-checked. All
                // scanned sets are cleared first.
                val scannedAlcoholStamp =
                    product.scannedStampsInSets.takeIf { it.isNotEmpty() }?.first()?.alcoholStamps?.firstOrNull()
                product.scannedStampsInSets = LinkedHashSet()
                update()
                scannedAlcoholStamp?.let {
                    try {
                        updateState(ShowLoadingState)
                        val result = detailScanChecker.checkAlcoholStamp(it.value, product)
                        when (result) {
                            is DetailScanCheckerResult.Success -> {
                                currentProduct = result.typedProduct
                                update()
                            }

                            is DetailScanCheckerResult.Message -> {
                                showErrorMessage(result.title, result.message.orEmpty())
                            }

                            is DetailScanCheckerResult.NoExpirationDate -> Unit
                        }
                    } finally {
                        updateState(HideLoadingState)
                    }
                }
            }

            is MarkdownTypedProduct.WeightProduct -> {
                // Unmarked products have no code to check: only a non-null quantity is applied and
                // the state refreshed.
                quantity?.let { product.quantity = it }
                update()
            }

            is MarkdownTypedProduct.PieceProduct -> {
                // toInt drops the fraction, so a quantity of 2.7 becomes 2 pieces.
                quantity?.let { product.quantity = it.toInt() }
                update()
            }
        }
    }

    private fun update() {
        // The price bounds use non-null assertions, so the product must carry its minimal markdown
        // price and selling price, plus the minimal retail price for alcohol.
        val currentProduct = currentProduct ?: return
        val (minMarkdownPrice, maxMarkdownPrice) = getMarkdownPriceBounds(currentProduct)
        update(currentProduct, minMarkdownPrice, maxMarkdownPrice)
    }

    // Asks for confirmation before leaving when the product has unsaved changes.
    private fun handleBackClick() {
        if (originalProduct != currentProduct) {
            launch {
                showConfirmation(
                    getString(Res.string.markdown__quit_without_save_changes_title),
                    getString(Res.string.markdown__quit_from_markdown_description),
                    getString(Res.string.markdown__quit_without_save),
                    { route(Route.Back) },
                )
            }
        } else {
            route(Route.Back)
        }
    }

    // The price is written straight into the product without a state update. check() reads it
    // later when Create is pressed.
    private fun handlePriceChange(intent: Intent.PriceChange) {
        val currentProduct = currentProduct ?: return
        currentProduct.product.markdownPrice = intent.price
    }

    private fun handleQuantityChange(intent: Intent.QuantityChange) {
        // Piece-marked and alcohol products ignore quantity edits, because for them the count
        // comes from scanned codes. A piece quantity is truncated to an Int.
        when(val typed = currentProduct) {
            is MarkdownTypedProduct.PieceProduct -> typed.quantity = intent.quantity?.toInt()
            is MarkdownTypedProduct.WeightMarkedProduct -> typed.quantity = intent.quantity
            is MarkdownTypedProduct.WeightProduct -> typed.quantity = intent.quantity
            else -> Unit
        }
    }

    // The markdown is created only after check() passes. A failed check leaves its errors in the
    // state.
    private fun handleCreate() {
        launch {
            if (check()) {
                createMarkdown()
            }
        }
    }

    // The dated entries are collected only when the user has the expiration-date permission, and
    // otherwise an empty list is sent. Creation runs in its own coroutine on the product as it is
    // at this moment.
    suspend fun createMarkdown() {
        val markedProductWithExpirationDateList =
            if (isExpirationDatesPermissionGranted()) {
                getMarkedProductWithExpirationDateList()
            } else {
                emptyList()
            }

        val currentProduct = this.currentProduct ?: return
        launch {
            CreateMarkdownCoroutine(
                currentProduct,
                this@DefaultMarkdownDetailComponent,
                markedProductWithExpirationDateList,
            ).invoke(this)
        }
    }

    private fun getMarkedProductWithExpirationDateList(): List<MarkedProductWithExpirationDate> {
        val product = currentProduct ?: return emptyList()
        // A piece-marked product returns its own list object, not a copy.
        return if (product is MarkdownTypedProduct.PieceMarkedProduct) {
            product.markedProductWithExpirationDateList
        } else {
            // The date typed into the form field is used only when the field holds a valid Date.
            // Otherwise it is null.
            val expirationDate = state.value.expirationDate.let { (it as? HaloDateTextFieldState.Date)?.date }
            when (product) {
                is MarkdownTypedProduct.WeightMarkedProduct -> listOf(
                    MarkedProductWithExpirationDate(
                        plu = product.product.plu,
                        cis = product.scannedCis?.value,
                        expirationDate = if (product.expirationDateUserInputRequired) {
                            expirationDate
                        } else {
                            product.expirationDate
                        },
                    )
                )

                else -> listOf(
                    MarkedProductWithExpirationDate(
                        plu = product.product.plu,
                        cis = null,
                        expirationDate = expirationDate,
                    )
                )
            }
        }
    }

    // Validates price, quantity and expiration date of the current product and marks errors in the state.
    private suspend fun check(): Boolean {

        val markdownTypedProduct = currentProduct ?: return false
        val product = markdownTypedProduct.product

        val minMaxMarkdownPrice = getMarkdownPriceBounds(markdownTypedProduct)

        // Worked bounds: with a minimum of 50 and a selling price of 100, a price of 49.9 is
        // LESS_MIN_PRICE, 100 is MORE_MAX_PRICE (the selling price itself is rejected), and 99.99
        // passes. A missing price counts as below the minimum.
        val priceError = when {
            product.markdownPrice == null -> MarkdownPriceErrorType.LESS_MIN_PRICE

            product.markdownPrice!! < minMaxMarkdownPrice.first -> MarkdownPriceErrorType.LESS_MIN_PRICE

            product.markdownPrice!! >= minMaxMarkdownPrice.second -> MarkdownPriceErrorType.MORE_MAX_PRICE

            else -> null
        }

        // A missing or non-positive amount is an error for unmarked types. Marked and alcohol
        // types need at least one scanned code. A weight-marked product needs both a positive
        // weight and its CIS.
        val quantityError = when (markdownTypedProduct) {
            is MarkdownTypedProduct.PieceProduct -> markdownTypedProduct.quantity?.let { it <= 0 } ?: true
            is MarkdownTypedProduct.WeightProduct -> markdownTypedProduct.quantity?.let { it <= 0f } ?: true
            is MarkdownTypedProduct.PieceMarkedProduct -> markdownTypedProduct.scannedCises
                .isEmpty()

            is MarkdownTypedProduct.WeightMarkedProduct -> when {
                markdownTypedProduct.quantity?.let { it <= 0f } ?: true -> true
                markdownTypedProduct.scannedCis == null -> true
                else -> false
            }

            is MarkdownTypedProduct.AlcoholProduct -> markdownTypedProduct.scannedStamps.isEmpty()
            is MarkdownTypedProduct.AlcoholSetProduct -> markdownTypedProduct.scannedStampsInSets.isEmpty()
        }

        if (priceError != null || quantityError) {
            // Both fields are written together, so a passing check on one of them clears any old
            // error on it. The expiration date is not examined while either error stands.
            updateState { it.copy(priceError = priceError, quantityError = quantityError) }
            return false
        }

        val expirationDateFieldState = state.value.expirationDate

        // The date counts as given for a weight-marked product that has its own date or a Date in
        // the field, and for a piece-marked product that has dated CISes. For the other cases, an
        // empty field is an error only in the expiration-dates task. An invalid field state counts
        // as no error.
        val expirationDateError = when {
            markdownTypedProduct is MarkdownTypedProduct.WeightMarkedProduct &&
                (markdownTypedProduct.expirationDate != null || expirationDateFieldState is HaloDateTextFieldState.Date) -> false

            markdownTypedProduct is MarkdownTypedProduct.PieceMarkedProduct &&
                markdownTypedProduct.markedProductWithExpirationDateList.isNotEmpty() -> false

            expirationDateFieldState is HaloDateTextFieldState.Empty -> isExpirationDateTask

            else -> false
        }

        if (expirationDateError) {
            // The missing date blocks creation and marks the field invalid only when the user
            // holds the expiration-date permission. Without it, the check passes.
            if (isExpirationDatesPermissionGranted()) {
                updateState {
                    it.copy(
                        expirationDate = HaloDateTextFieldState.InvalidDate(""),
                    )
                }
                return false
            }

            return true
        }

        return true
    }

    // For alcohol the lower bound is not below the minimal retail price.
    private fun getMarkdownPriceBounds(
        markdownTypedProduct: MarkdownTypedProduct,
    ): Pair<Float, Float> {
        return when (markdownTypedProduct) {
            is MarkdownTypedProduct.AlcoholSetProduct,
            is MarkdownTypedProduct.AlcoholProduct,
            -> {
                // Example: a minimal markdown price of 300, a minimal retail price of 349 and a
                // selling price of 500 give the range 349 to 500.
                maxOf(
                    markdownTypedProduct.product.minMarkdownPrice!!,
                    markdownTypedProduct.product.minRetailPrice!!,
                ) to markdownTypedProduct.product.sellingPrice!!
            }

            else -> {
                return markdownTypedProduct.product.minMarkdownPrice!! to
                    markdownTypedProduct.product.sellingPrice!!
            }
        }
    }

    // Without a product there is nothing to scan, so the click is ignored. Otherwise the product
    // is mapped and the route to the detail scan screen is sent.
    private fun handleScanClick() {
        val product = currentProduct ?: return
        route(
            MarkdownDetailComponent.Route.OpenDetailScan(
                markdownDetailScanData = MarkdownDetailScanData(
                    typedProduct = MarkdownTypedProductMapper(product),
                ),
            ),
        )
    }

    /**
     * Обрабатываем очередное сканирование: проверяем штрихкод и показываем результат проверки.
     */
    private fun handleScanResult(event: Intent.ScanResult) {

        // Если продукт еще не прилетел, то уведомляем оператора о том, что происходит загрузка
        if (!isInitialProductReady) {
            launch {
                postMessage(SnackbarMessage(getString(Res.string.markdown__wait_for_product_loading)))
            }
            return
        }

        // The guards run in order: not ready gives a message, while a missing product or a scan
        // already in flight is dropped silently.
        val product = currentProduct ?: return

        if (isScanInFlight) return
        isScanInFlight = true

        launch {
            // Сканирование освобождается из колбэков диалога подтверждения, если он был показан
            var isScanCompletionDeferred = false
            try {
                val checkOutcome = try {
                    try {
                        updateState {
                            it.copy(isLoading = true)
                        }

                        // The UI barcode is converted for the checker, which checks it against the
                        // product captured before the coroutine started.
                        val checkResult = detailScanChecker.check(
                            barcode = BarcodeMapper(event.barcode),
                            currentProduct = product
                        )
                        when (checkResult) {
                            is DetailScanCheckerResult.Success -> {
                                // The product returned on Success replaces the current one, and
                                // updateProduct also clears any shown price or quantity error.
                                currentProduct = checkResult.typedProduct

                                // Если товар весовой и маркированный, показываем поле срока годности
                                showExpirationDateFieldIfWeightMarkedProduct(checkResult.typedProduct)

                                // Обновляем продукт
                                updateProduct(checkResult.typedProduct)
                            }

                            is DetailScanCheckerResult.NoExpirationDate -> {
                                postEffect(
                                    Effect.OpenNoExpirationDateBottomSheet(
                                        cis = checkResult.cis,
                                        typedProduct = checkResult.typedProduct
                                    )
                                )
                            }

                            is DetailScanCheckerResult.Message.ConfirmMessage -> {
                                // The dialog outlives this coroutine, so every button path clears
                                // the scan guard itself. releaseScan sits in finally, so it runs
                                // even if the callback or the cast to Success throws.
                                showConfirmation(
                                    title = checkResult.title,
                                    message = checkResult.message.orEmpty(),
                                    positiveText = checkResult.positiveButtonText,
                                    onPositiveClick = {
                                        try {
                                            val result = checkResult.positiveButtonCallback()
                                            result as DetailScanCheckerResult.Success
                                            currentProduct = result.typedProduct
                                            showExpirationDateFieldIfWeightMarkedProduct(result.typedProduct)
                                            updateProduct(result.typedProduct)
                                        } finally {
                                            releaseScan()
                                        }
                                    },
                                    negativeText = checkResult.negativeButtonText,
                                    onNegativeButtonClicked = {
                                        try {
                                            // Declining or dismissing the dialog leaves the screen
                                            // with the markdowns created so far.
                                            route(Route.MarkdownCreated(markdownsCreated.toList()))
                                        } finally {
                                            releaseScan()
                                        }
                                    },
                                    onDismiss = {
                                        try {
                                            route(Route.MarkdownCreated(markdownsCreated.toList()))
                                        } finally {
                                            releaseScan()
                                        }
                                    }
                                )
                                // The flag is set only after the dialog has been requested. If
                                // showConfirmation throws first, the outer finally still releases
                                // the scan.
                                isScanCompletionDeferred = true
                            }

                            is DetailScanCheckerResult.Message.SimpleMessage -> {
                                showErrorMessage(
                                    title = checkResult.title,
                                    message = checkResult.message.orEmpty()
                                )
                            }
                        }
                    } finally {
                        updateState {
                            it.copy(isLoading = false)
                        }
                    }
                    // Any failure is turned into a Result so that one place reports it below.
                    // Cancellation is rethrown first, while the coroutine is cancelled.
                    Result.success(Unit)
                } catch (t: Throwable) {
                    Logger.e(t) { "" }
                    if (t is CancellationException) {
                        coroutineContext.ensureActive()
                    }
                    Result.failure(t)
                }

                // A failed Result goes to legacyHandleGkError, with PostHandleScanResultError
                // given as the handler that posts it.
                checkOutcome.legacyHandleGkError { PostHandleScanResultError(this@DefaultMarkdownDetailComponent).post(it) }
            } finally {
                if (!isScanCompletionDeferred) releaseScan()
            }
        }
    }

    fun handleScanHardwareComponentOutcomingEvent(outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent) {
        // A hardware barcode becomes an ordinary ScanResult intent, marked as not entered by hand,
        // so it passes the same ready and in-flight guards. Reader start and stop events are
        // ignored.
        when (outcomingEvent) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                postIntent(
                    MarkdownDetailComponent.Intent.ScanResult(
                        UiBarcode(
                            value = outcomingEvent.barcode.value,
                            format = outcomingEvent.barcode.format.mapUiBarcodeFormat(),
                            isManuallyEntered = false,
                        )
                    )
                )
            }

            is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                // A scanner error is shown as a snackbar with the exception's message.
                launch {
                    postMessage(SnackbarMessage(message = outcomingEvent.exception.message))
                }
            }

            is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted -> {
            }

            is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> {
            }
        }
    }

    // Only a weight-marked product changes the field's visibility, shown exactly when user input
    // is required. Other types leave it as it is.
    private fun showExpirationDateFieldIfWeightMarkedProduct(typedProduct: MarkdownTypedProduct) {
        (typedProduct as? MarkdownTypedProduct.WeightMarkedProduct)?.let {
            isExpirationDateVisible(it.expirationDateUserInputRequired)
        }
    }

    private suspend fun addExpirationDate(dataMatrix: String) {
        try {
            val expirationDate = fetchCheckMarkingExpirationDateUseCase.invoke(dataMatrix)
            currentProduct?.let { product ->
                if (expirationDate != null) {
                    when (product) {
                        is MarkdownTypedProduct.PieceMarkedProduct -> {
                            product.markedProductWithExpirationDateList.add(
                                MarkedProductWithExpirationDate(
                                    plu = product.product.plu,
                                    cis = dataMatrix,
                                    expirationDate = expirationDate
                                )
                            )
                        }

                        is MarkdownTypedProduct.WeightMarkedProduct -> {
                            product.expirationDate = expirationDate
                        }

                        else -> Unit
                    }
                }
            }
        } catch (cause: Throwable) {
            // Lookup failures are ignored.
        }
    }

    private fun handleDetailScanResult(intent: MarkdownDetailComponent.Intent.DetailScanResult) {
        // The edited product returned from the detail scan screen is mapped back to the domain
        // type and replaces the current one.
        val currentProduct =
            UiMarkdownTypedProductParamMapper(intent.result.typedProduct)
        this.currentProduct = currentProduct
        // The field is re-synced from the product. Unmarked types keep what the field already
        // holds, a weight-marked product shows its own date, and the other types clear the field.
        expirationDateChange(currentProduct.getExpirationDate())
        showExpirationDateFieldIfWeightMarkedProduct(currentProduct)
        updateProduct(currentProduct)
    }

    private fun handleDetailScanDeleteResult(intent: MarkdownDetailComponent.Intent.DetailScanDeleteResult) {
        val currentProduct =
            UiMarkdownTypedProductParamMapper(intent.result.typedProduct)
        // Removing scans can leave dated entries for CISes that are gone, so those are pruned
        // before the product is stored.
        if (currentProduct is MarkdownTypedProduct.PieceMarkedProduct) {
            deleteCisesFromMarkedProductWithExpirationDates(currentProduct)
        }
        this.currentProduct = currentProduct
        updateProduct(currentProduct)
    }

    private fun deleteCisesFromMarkedProductWithExpirationDates(product: MarkdownTypedProduct.PieceMarkedProduct) {
        // Example: with scanned CISes A and B and dated entries for A, B and C, only the entries
        // for A and B remain.
        val cises = product.scannedCises.map { it.value }
        product.markedProductWithExpirationDateList.retainAll {
            cises.contains(it.cis)
        }
    }

    private fun MarkdownTypedProduct.getExpirationDate(): LocalDate? {
        return when (this) {
            is MarkdownTypedProduct.PieceProduct -> {
                (state.value.expirationDate as? HaloDateTextFieldState.Date)?.date
            }

            is MarkdownTypedProduct.WeightMarkedProduct -> {
                expirationDate
            }

            is MarkdownTypedProduct.WeightProduct -> {
                (state.value.expirationDate as? HaloDateTextFieldState.Date)?.date
            }

            else -> null
        }
    }

    // The product type is read when the coroutine runs. A piece-marked product opens the no-CIS
    // sheet, a weight-marked product gets one generated CIS, and other types get nothing.
    private fun handleCisNotScanned() {
        launch {
            if (currentProduct is MarkdownTypedProduct.PieceMarkedProduct) {
                postEffect(
                    MarkdownDetailComponent.Effect.OpenNoCisBottomSheet
                )
            }

            if (currentProduct is MarkdownTypedProduct.WeightMarkedProduct) {
                // The date field is shown only when the user holds the expiration-date permission.
                isExpirationDateVisible(isExpirationDatesPermissionGranted())
                val cisNumberToScan = 1
                generateFakeCis(cisNumberToScan)
            }
        }
    }

    private fun handleGenerateFakeCises(event: MarkdownDetailComponent.Intent.GenerateFakeCises) {
        // The chosen date is shown in the field before generation, and each generated code gets
        // the same date.
        expirationDateChange(event.expirationDate)
        generateFakeCis(number = event.value, expirationDate = event.expirationDate)
    }

    private fun generateFakeCis(number: Int, expirationDate: LocalDate? = null) {
        // The product is captured now, so the codes are added to this object even if
        // currentProduct changes before the coroutine runs.
        val currentProduct: MarkdownTypedProduct = this.currentProduct ?: return
        launch {
            runCatching {
                withLoading {
                    val markedProducts = mutableListOf<MarkedProductWithExpirationDate>()
                    val fakeCises = mutableListOf<String>()
                    // The first failure stops generation; the codes generated so far are still applied
                    val fakeCisError: kotlin.Throwable? =
                        try {
                            repeat(number) {
                                val plu = currentProduct.product.plu
                                val fakeCis = generateFakeCisUseCase(plu)
                                // A null or empty result throws a plain Throwable to leave repeat.
                                // The codes gathered before it are kept.
                                if (fakeCis.isNullOrEmpty()) throw Throwable()

                                fakeCises += fakeCis
                                // A dated entry is built only when a date was given. The codes
                                // themselves are collected either way.
                                if (expirationDate != null) {
                                    markedProducts += MarkedProductWithExpirationDate(
                                        plu = plu,
                                        cis = fakeCis,
                                        expirationDate = expirationDate
                                    )
                                }
                            }
                            null
                        } catch (e: kotlin.Throwable) {
                            e
                        }

                    currentProduct.apply {
                        // Update scanned data
                        if (this is MarkdownTypedProduct.PieceMarkedProduct) {
                            scannedCises.addAll(fakeCises.map { CisData(value = it, isFake = true) })
                            markedProductWithExpirationDateList.addAll(markedProducts)
                        }

                        // A weight-marked product keeps only the first generated code. User input
                        // for the expiration date is required from then on, even when no code was
                        // generated.
                        if (this is MarkdownTypedProduct.WeightMarkedProduct) {
                            if (fakeCises.isNotEmpty()) {
                                scannedCis =
                                    fakeCises.first().let { CisData(value = it, isFake = true) }
                            }
                            expirationDateUserInputRequired = true
                        }
                    }.let { updateProduct(typedProduct = it) }

                    // The stored error is rethrown inside withLoading, after the partial result
                    // has been applied. The loader is still hidden and the failure reaches
                    // onFailure. Example: when the second of three calls fails, one code is
                    // applied and then the error is reported.
                    if (fakeCisError != null) throw fakeCisError
                }
            }.onFailure {
                Logger.e("", it)
                // The error is logged, cancellation is rethrown while the coroutine is cancelled,
                // and other failures go to legacyHandleGkError with PostGenerateFakeCisError.
                if (it is CancellationException) currentCoroutineContext().ensureActive()
            }.legacyHandleGkError { PostGenerateFakeCisError(this@DefaultMarkdownDetailComponent).post(it) }
        }
    }

    // The route is sent for whatever product type is current, carrying its PLU, name, category and
    // photo thumbnail. Nothing happens without a product.
    private fun handleRestoreAlcoholStamp() {
        currentProduct?.apply {
            route(
                MarkdownDetailComponent.Route.RestoreAlcoholStamp(
                    param = UiRestoreAlcoholStampData(
                        plu = product.plu,
                        name = product.name,
                        categoryName = product.categoryName,
                        photoUrl = product.photos.photoThumbnail,
                    )
                )
            )
        }
    }

    private fun handleDeleteCisOrAlcoholStamp() {
        currentProduct?.run {
            // The deletion runs in a coroutine on the product as it is now.
            launch { DeleteCisOrAlcoholStampAction(currentProduct = this@run, component = this@DefaultMarkdownDetailComponent).execute() }
        }
    }

    private fun clearScannedForPieceMarkedProduct(product: MarkdownTypedProduct.PieceMarkedProduct) = with(product) {
        markedProductWithExpirationDateList.clear()
    }

    private fun handlePriceErrorChange(event: MarkdownDetailComponent.Intent.PriceErrorChange) = updateState {
        it.copy(priceError = event.error)
    }

    private fun handleQuantityErrorChange(event: MarkdownDetailComponent.Intent.QuantityErrorChange) = updateState {
        it.copy(quantityError = event.error)
    }

    // Refreshes the product and its price bounds. Unlike updateProduct, it leaves any shown price
    // and quantity errors untouched.
    private fun update(
        typedProduct: MarkdownTypedProduct,
        minMarkdownPrice: Float,
        maxMarkdownPrice: Float,
    ) = updateState { state ->
        state.copy(
            product = UiTypedProductMapper.invoke(typedProduct),
            minMarkdownPrice = minMarkdownPrice,
            maxMarkdownPrice = maxMarkdownPrice,
        )
    }

    // Maps the product into the state and clears both error marks. The price bounds in the state
    // are not recalculated.
    internal fun updateProduct(typedProduct: MarkdownTypedProduct) =
        updateState {
            it.copy(
                product = UiTypedProductMapper.invoke(typedProduct),
                priceError = null,
                quantityError = false,
            )
        }

    private fun expirationDateChange(expirationDate: LocalDate?) {
        val state = expirationDate?.let { HaloDateTextFieldState.Date(it) }
            ?: HaloDateTextFieldState.Empty

        updateState {
            it.copy(
                expirationDate = state,
            )
        }
    }

    private fun isExpirationDateVisible(isExpirationDateVisible: Boolean) =
        updateState { it.copy(isExpirationDateVisible = isExpirationDateVisible) }

    // Shows the loading state while the block runs and hides it afterwards, even on failure.
    internal inline fun <R> withLoading(block: () -> R): R {
        try {
            updateState { it.copy(isLoading = true) }
            return block()
        } finally {
            updateState { it.copy(isLoading = false) }
        }
    }

    // The alert is shown from a new coroutine, so the caller continues before it appears. Its only
    // button uses the accept string.
    internal fun showErrorMessage(title: String? = null, message: String) {
        launch {
            DialogConfig.Alert(
                title = title,
                message = message,
                buttonText = getString(Res.string.markdown__accept)
            ).let { alertConfig ->
                showDialog(Dialog.Alert(alertConfig))
            }
        }
    }

    // The negative button is labelled with the cancel string when no text is given. The negative
    // and dismiss callbacks may be null.
    internal suspend fun showConfirmation(
        title: String? = null,
        message: String = "",
        positiveText: String,
        onPositiveClick: () -> Unit,
        negativeText: String? = null,
        onNegativeButtonClicked: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null
    ) {
        DialogConfig.Confirmation(
            title = title,
            message = message,
            positiveButtonText = positiveText,
            negativeButtonText = negativeText ?: getString(Res.string.markdown__cancel),
        ).let {
            Dialog.Confirmation(
                config = it,
                onDismiss = onDismiss,
                onPositiveButtonClicked = onPositiveClick,
                onNegativeButtonClicked = onNegativeButtonClicked
            )
        }.let { showDialog(it) }
    }

    // Internal so that code outside this class that shows a confirmation for a scan can free the
    // guard once the user answers.
    internal fun releaseScan() {
        isScanInFlight = false
    }

    // Shows a dialog with three buttons. Only the first button needs a callback, and the other two
    // may have none.
    internal fun showActionDialog(
        title: String? = null,
        message: String = "",
        firstButtonText: String,
        onFirstButtonClick: () -> Unit,
        secondButtonText: String,
        onSecondButtonClick: (() -> Unit)? = null,
        thirdButtonText: String,
        onThirdButtonClick: (() -> Unit)? = null
    ) = Dialog.Action(
        config = DialogConfig.Action(
            title = title,
            message = message,
            firstButtonText = firstButtonText,
            secondButtonText = secondButtonText,
            thirdButtonText = thirdButtonText
        ),
        onFirstButtonClicked = onFirstButtonClick,
        onSecondButtonClicked = onSecondButtonClick,
        onThirdButtonClicked = onThirdButtonClick
    ).let { showDialog(it) }
}
