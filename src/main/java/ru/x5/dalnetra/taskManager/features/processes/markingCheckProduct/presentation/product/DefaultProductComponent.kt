/*
 * Checks one scanned code and shows the result: on first start the component classifies the
 * initial barcode, then runs a data-matrix check, an alcohol stamp check, or a product lookup that
 * can lead to one of those checks. Each check writes one result into the shared screen state: a
 * product card, an info banner, a property list and, for alcohol, a list of marks. handleIntent
 * turns user actions into routes or into a new load of a scanned code. Failures thrown by the use
 * cases go to handleGkError. PLU mismatches and "not found" results go to showErrorDialog, which
 * also routes back when isLaunchedFromSmartScan is true.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.product

import evmebex.unamigration.features.processes.markingcheckproduct.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markingcheckproduct.presentation.generated.resources.marking_check_product__accounting_type
import evmebex.unamigration.features.processes.markingcheckproduct.presentation.generated.resources.marking_check_product__accounting_type_batch
import evmebex.unamigration.features.processes.markingcheckproduct.presentation.generated.resources.marking_check_product__accounting_type_marks
import evmebex.unamigration.features.processes.markingcheckproduct.presentation.generated.resources.marking_check_product__appeal_to_administrator
import evmebex.unamigration.features.processes.markingcheckproduct.presentation.generated.resources.marking_check_product__gk_system
import evmebex.unamigration.features.processes.markingcheckproduct.presentation.generated.resources.marking_check_product__not_corresponding_cis
import evmebex.unamigration.features.processes.markingcheckproduct.presentation.generated.resources.marking_check_product__order_number
import evmebex.unamigration.features.processes.markingcheckproduct.presentation.generated.resources.marking_check_product__product_is_available_for_sale
import evmebex.unamigration.features.processes.markingcheckproduct.presentation.generated.resources.marking_check_product__product_not_found
import evmebex.unamigration.features.processes.markingcheckproduct.presentation.generated.resources.marking_check_product__scan_alcohol_stamp
import evmebex.unamigration.features.processes.markingcheckproduct.presentation.generated.resources.marking_check_product__scan_product_barcode
import evmebex.unamigration.features.processes.markingcheckproduct.presentation.generated.resources.marking_check_product__scan_product_cis
import evmebex.unamigration.features.processes.markingcheckproduct.presentation.generated.resources.marking_check_product__supplier
import evmebex.unamigration.features.processes.markingcheckproduct.presentation.generated.resources.marking_check_product__supplier_number
import evmebex.unamigration.features.processes.markingcheckproduct.presentation.generated.resources.marking_check_product__ttn_date
import evmebex.unamigration.features.processes.markingcheckproduct.presentation.generated.resources.marking_check_product__ttn_number
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.network.gk.error.legacyGkErrorHandler
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model.AccountingType
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model.BarcodeType
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model.CheckingState
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model.ProductAlcohol
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model.ProductAlcoholStatus
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model.ProductMarkStatus
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model.ProductMarking
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model.ProductSimple
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.usecase.CheckAlcoholUseCase
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.usecase.CheckDataMatrixUseCase
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.usecase.FetchProductUseCase
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.usecase.GetBarcodeTypeUseCase
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.model.UiAlcoholProduct
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.model.UiInfo
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.model.UiInfoType
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.model.UiMark
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.model.UiMarkingProduct
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.model.UiProduct
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.model.UiProperty

/**
 * Реализация компонента проверки маркировки товара.
 */
@Deprecated("")
class DefaultProductComponent(
    componentContext: ComponentContext,
    private val barcode: String,
    private val onRoute: (ProductComponent.Route) -> Unit
) : DefaultScreenMviComponent<ProductComponent.Intent, ProductComponent.State, ProductComponent.Effect, ProductComponent.Route>(
    componentContext = componentContext,
    initialState = ProductComponent.State(),
    onRoute = onRoute
),
    ProductComponent {

    // region Telemetry & Koin
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()
    // Зависимости берём из scope компонента
    private val fetchProductUseCase: FetchProductUseCase by scope.inject()
    /**
     * The use cases come from the component's own Koin scope through lazy delegates, so each is
     * resolved on its first use inside a load, not when the component is built.
     */
    private val getBarcodeTypeUseCase: GetBarcodeTypeUseCase by scope.inject()
    private val checkDataMatrixUseCase: CheckDataMatrixUseCase by scope.inject()
    private val checkAlcoholUseCase: CheckAlcoholUseCase by scope.inject()
    // endregion

    // region Internal state
    /**
     * Флаг режима работы: true, если компонент запущен из смартскана.
     * При true после ошибки экран закрывается.
     */
    private var isLaunchedFromSmartScan: Boolean = false

    /** Колбэк-продолжатель для re-auth flow */
    private var onGkAuthSuccess: (() -> Unit)? = null
    // endregion

    init {
        // Records lifecycle telemetry for this screen class with the injected recorder, tied to
        // the same component context as the screen.
        observeScreenLifecycle(
            recorder = screenTelemetry,
            componentContext = componentContext,
            screenClass = this::class
        )
        // isOneTime = true makes the initial barcode load only on the first start. Returning from
        // the scanner or the marks screen restarts the lifecycle but does not reload and overwrite
        // the current result.
        lifecycle.doOnStart(isOneTime = true) {
            loadData(barcode)
        }
    }

    /**
     * Navigation intents only forward a route. Only BarcodeScanned starts new work, and only
     * GkAuthSuccess runs the stored continuation.
     */
    override fun handleIntent(intent: ProductComponent.Intent) {
        when (intent) {
            ProductComponent.Intent.BackClick -> route(ProductComponent.Route.Back)
            ProductComponent.Intent.CompleteClick -> route(ProductComponent.Route.Complete)
            ProductComponent.Intent.ScanButtonClick -> {
                val currentState = state.value
                // The alcohol branch is tested first, so it decides when both cards are set. The
                // check methods clear the other card, so the two are not set together after a
                // check. Example: after an alcohol stamp check, the scanner accepts DATA_MATRIX
                // and PDF417. After a CIS check, it accepts only DATA_MATRIX.
                val allowedFormats = when {
                    // Если это спиртная продукция, разрешаем сканировать только Data Matrix и PDF417
                    currentState.alcoholProduct != null -> listOf(UiBarcodeFormat.DATA_MATRIX, UiBarcodeFormat.PDF417)
                    // Если это маркированная продукция, разрешаем сканировать только Data Matrix
                    currentState.markingProduct != null -> listOf(UiBarcodeFormat.DATA_MATRIX)
                    // Во всех остальных случаях разрешаем Data Matrix и PDF417
                    else -> listOf(UiBarcodeFormat.DATA_MATRIX, UiBarcodeFormat.PDF417)
                }
                val settings = ScannerSettings(
                    false,
                    allowedFormats,
                )
                route(ProductComponent.Route.Scanner(settings))
            }

            ProductComponent.Intent.MarksClick -> {
                // Does nothing when no alcohol product is on screen, because there are no marks to
                // show.
                val alcohol = state.value.alcoholProduct ?: return
                route(ProductComponent.Route.Marks(alcohol.marks))
            }

            ProductComponent.Intent.GkAuthSuccess -> {
                // The continuation runs at most once. Clearing it means a repeated GkAuthSuccess
                // intent does not run the same step again.
                onGkAuthSuccess?.invoke()
                onGkAuthSuccess = null
            }

            ProductComponent.Intent.ErrorDialogDismiss -> {
                // Закрываем диалог
                updateState { it.copy(errorDialog = null) }
                // Поведение зависит от режима запуска
                if (isLaunchedFromSmartScan) {
                    // Запущены из Рабочей области -> закрываем экран
                    route(ProductComponent.Route.Back)
                }
                // Запущены из Процесса -> просто закрыть диалог (уже сделали выше)
            }

            is ProductComponent.Intent.BarcodeScanned -> {
                // Если компонент был запущен из смартскан, то при повторном сканировании
                // переключаемся на полный режим проверки как в процессе
                isLaunchedFromSmartScan = false
                // The new code goes through full classification again, the same as the initial
                // barcode.
                loadData(intent.barcode)
            }
        }
    }

    // region Private methods

    private fun loadData(barcode: String) {
        // The check methods start their own coroutines and return at once. This runCatching
        // therefore catches failures from getBarcodeTypeUseCase and the dispatch only. Failures
        // inside the checks are handled by their own runCatching blocks.
        launch {
            // Clears any earlier error dialog so a stale error is not shown over the new loading
            // state.
            updateState { it.copy(isLoading = true, errorDialog = null) }

            runCatching {
                val barcodeType = getBarcodeTypeUseCase(barcode)
                when (barcodeType) {
                    BarcodeType.CIS -> checkProductCis(barcode, plu = null)
                    BarcodeType.ALCOHOL_STAMP, BarcodeType.ALCOHOL_BOX -> checkAlcoholStamp(barcode, plu = null)
                    // An unclassified code is treated as a product barcode and looked up first.
                    BarcodeType.OTHER -> processBarcode(barcode)
                }
            }.onFailure { error -> handleGkError(error) }
        }
    }

    /**
     * Обработка штрихкода в процессном режиме.
     */
    private fun processBarcode(barcode: String) {
        // Order of work: local product lookup by barcode first, then classification of the code
        // only if no product is found. Like the other checks, it runs in its own coroutine and
        // sets the loading flag again.
        launch {
            updateState { it.copy(isLoading = true, errorDialog = null) }

            runCatching {
                // 1. Сначала ищем продукт по штрихкоду, как в процессах
                val product = fetchProductUseCase(barcode)
                if (product != null) {
                    handleFetchedProduct(product, barcode)
                } else {
                    // 2. Если продукт не найден по местному поиску, проверяем, что это за штрихкод
                    val barcodeType = getBarcodeTypeUseCase(barcode)
                    when (barcodeType) {
                        // A bare excise stamp can only be checked against an alcohol product
                        // already on screen. Its PLU is passed so checkAlcoholStamp can report a
                        // mismatch. With no alcohol product, the user is asked to scan the product
                        // barcode first.
                        BarcodeType.ALCOHOL_STAMP -> {
                            // Акцизную марку проверяем только для уже показанного алкогольного товара
                            val currentPlu = state.value.alcoholProduct?.plu
                            if (currentPlu == null) {
                                showErrorDialog(
                                    getString(Res.string.marking_check_product__product_not_found),
                                    getString(Res.string.marking_check_product__scan_product_barcode)
                                )
                            } else {
                                checkAlcoholStamp(barcode, plu = currentPlu)
                            }
                        }

                        // Unlike a single stamp, a box code is checked even with no alcohol
                        // product on screen. A null PLU skips the PLU comparison in
                        // checkAlcoholStamp.
                        BarcodeType.ALCOHOL_BOX -> checkAlcoholStamp(barcode, plu = state.value.alcoholProduct?.plu)
                        // A null PLU here means the CIS result is never compared against a
                        // searched product.
                        BarcodeType.CIS -> checkProductCis(barcode, plu = null)
                        // A code that is neither found locally nor recognized ends with a "not
                        // found" dialog that refers the user to an administrator.
                        BarcodeType.OTHER -> showErrorDialog(
                            getString(Res.string.marking_check_product__product_not_found),
                            getString(Res.string.marking_check_product__appeal_to_administrator)
                        )
                    }
                }
            }.onFailure { handleGkError(it) }
        }
    }

    /**
     * The branches are checked in order, and the first one matters: a CIS product with no marking
     * or alcohol card on screen only shows the product card and a scan prompt. If a card is
     * already on screen, the same barcode goes to the CIS check with the product's PLU. A product
     * with an alcohol stamp goes to the alcohol check. Any other product is reported as available
     * for sale.
     */
    private suspend fun handleFetchedProduct(product: ProductSimple, barcode: String) {
        when {
            // Товар с КИЗ, а на экране ещё нет проверенной маркировки или алкоголя — просим отсканировать КИЗ
            product.hasCis && state.value.markingProduct == null && state.value.alcoholProduct == null -> {
                // The string is resolved before updateState because getString suspends and the
                // update lambda is not a suspend context.
                val message = getString(Res.string.marking_check_product__scan_product_cis)
                updateState {
                    it.copy(
                        isLoading = false,
                        product = mapProduct(product),
                        info = UiInfo(
                            type = UiInfoType.SCAN,
                            title = null,
                            message = message
                        ),
                        properties = emptyList(),
                        isScanEnabled = true
                    )
                }
            }

            // Passing the found product's PLU makes checkProductCis show a "does not correspond"
            // dialog if the CIS belongs to another PLU.
            product.hasCis -> checkProductCis(barcode, plu = product.plu)
            product.hasAlcoholStamp -> checkAlcoholStamp(barcode, plu = product.plu)
            else -> {
                // A plain product resets every check result (the marking card, the alcohol card
                // and the marks) and disables scanning, because there is nothing left to scan for
                // it.
                val message = getString(Res.string.marking_check_product__product_is_available_for_sale)
                updateState {
                    it.copy(
                        isLoading = false,
                        product = mapProduct(product),
                        info = UiInfo(
                            type = UiInfoType.SUCCESS,
                            title = null,
                            message = message
                        ),
                        properties = emptyList(),
                        isScanEnabled = false,
                        markingProduct = null,
                        alcoholProduct = null,
                        marks = emptyList()
                    )
                }
            }
        }
    }

    /**
     * Calls the alcohol check, and when a PLU was given, rejects a result for another PLU.
     * Otherwise it maps the result into the alcohol card, the banner, the properties and the
     * marks. Example: searched PLU "123", returned PLU "456" → the mismatch dialog is shown and
     * the earlier card stays as it was.
     */
    private fun checkAlcoholStamp(stamp: String, plu: String?) {
        launch {
            updateState { it.copy(isLoading = true, errorDialog = null) }
            runCatching { checkAlcoholUseCase(stamp, plu) }
                .onSuccess { alcohol ->
                    // Если сравнение данных как в процессе и PLU товара отличается от PLU поиска, показываем ошибку
                    if (plu != null && alcohol.plu != plu) {
                        showErrorDialog(null, getString(Res.string.marking_check_product__not_corresponding_cis))
                        // Leaves the coroutine without updating state, so only the error dialog
                        // and the cleared loading flag change.
                        return@launch
                    }
                    val uiAlcohol = mapAlcoholProduct(alcohol)
                    // Scanning stays enabled only while the check still waits for an excise stamp
                    // scan. Every other checking state disables it.
                    val needScan = alcohol.checkingState == CheckingState.NEED_TO_SCAN_AM
                    val info = buildAlcoholInfo(alcohol)
                    val properties = buildAlcoholProperties(alcohol)
                    // Clears the plain product card and the marking card, so only the alcohol
                    // result is shown. Marks are kept both inside the alcohol card and as a
                    // separate list in state.
                    updateState {
                        it.copy(
                            isLoading = false,
                            product = null,
                            markingProduct = null,
                            alcoholProduct = uiAlcohol,
                            info = info,
                            properties = properties,
                            isScanEnabled = needScan,
                            marks = alcohol.marks.map { mark ->
                                UiMark(series = mark.series, number = mark.number)
                            }
                        )
                    }
                }
                .onFailure { error -> handleGkError(error) }
        }
    }

    /**
     * Checks a data-matrix code. A missing product name means the check found no product. A PLU
     * mismatch is reported only when a PLU was given. Otherwise the marking card, the banner and
     * the properties come from the check result.
     */
    private fun checkProductCis(cis: String, plu: String?) {
        launch {
            updateState { it.copy(isLoading = true, errorDialog = null) }
            runCatching { checkDataMatrixUseCase(cis) }
                .onSuccess { marking ->
                    val isAbsent = marking.name == null
                    // Example: plu "100" and marking.plu "100" → not different. A null plu (the
                    // CIS came straight from a scan) never counts as different.
                    val isDifferent = plu != null && plu != marking.plu
                    // Если проверка по ГК возвращает, что такого товара нет, показываем ошибку
                    if (isAbsent) {
                        // The absence test comes before the PLU test, so a product that is not
                        // found is never reported as a mismatch. The check's own message becomes
                        // the dialog text.
                        showErrorDialog(getString(Res.string.marking_check_product__product_not_found), marking.message)
                    // Если сравнение данных как в процессе и PLU товара отличается от PLU поиска, показываем ошибку
                    } else if (isDifferent) {
                        showErrorDialog(null, getString(Res.string.marking_check_product__not_corresponding_cis))
                    } else {
                        val uiProduct = mapMarkingProduct(marking)
                        val info = UiInfo(
                            type = resolveInfoType(marking.status),
                            title = null,
                            message = marking.message
                        )
                        // State properties copy the check's info list one to one, in the same
                        // order.
                        val properties = marking.infoList.map { property ->
                            UiProperty(name = property.name, value = property.value)
                        }
                        // Scanning is disabled after a CIS result, because no further scan is
                        // expected for a marked product.
                        updateState {
                            it.copy(
                                isLoading = false,
                                product = null,
                                markingProduct = uiProduct,
                                alcoholProduct = null,
                                info = info,
                                properties = properties,
                                isScanEnabled = false,
                                marks = emptyList()
                            )
                        }
                    }
                }
                .onFailure { error -> handleGkError(error) }
        }
    }

    /**
     * The message comes from the handler's GK message first, then the exception message, then an
     * empty string. The title is always the GK system string. Unlike showErrorDialog, this does
     * not route back at once, even in smart-scan mode. Only dismissing the dialog does.
     */
    private suspend fun handleGkError(error: Throwable) {
        val gkError = legacyGkErrorHandler(error)
        val errorMessage = gkError.errorMessage ?: error.message
        val gkTitle = getString(Res.string.marking_check_product__gk_system)
        updateState {
            it.copy(
                isLoading = false,
                errorDialog = ProductComponent.State.ErrorDialog(
                    title = gkTitle,
                    message = errorMessage ?: ""
                )
            )
        }
    }

    /**
     * A null title is passed through unchanged, while a null message becomes an empty string. In
     * smart-scan mode the screen is closed right after the dialog is set, without waiting for the
     * dismiss intent.
     */
    private fun showErrorDialog(title: String?, message: String?) {
        updateState { it.copy(isLoading = false, errorDialog = ProductComponent.State.ErrorDialog(title, message.orEmpty())) }
        // При режиме запуска из смартскан -> закрываем экран
        if (isLaunchedFromSmartScan) route(ProductComponent.Route.Back)
    }

    /**
     * A pending excise stamp scan always gives a scan prompt. Otherwise the banner type comes from
     * the AMC status code when present, else from the checking state. Example: code null and state
     * NEED_TO_SCAN_BOX → SCAN type. With no status message, the GK system string is used as the
     * text.
     */
    private suspend fun buildAlcoholInfo(alcohol: ProductAlcohol): UiInfo {
        if (alcohol.checkingState == CheckingState.NEED_TO_SCAN_AM) {
            return UiInfo(
                type = UiInfoType.SCAN,
                title = null,
                message = getString(Res.string.marking_check_product__scan_alcohol_stamp)
            )
        }
        val code = alcohol.status.code
        val type = if (code != null) resolveInfoType(code) else resolveInfoType(alcohol.checkingState)
        val message = alcohol.status.message
            ?: getString(Res.string.marking_check_product__gk_system)
        return UiInfo(
            type = type,
            title = null,
            message = message
        )
    }

    /**
     * Adds a row only for each field that is not null, always in this order: supplier, supplier
     * number, order number, TTN number, TTN date, accounting type. The date is shown through its
     * toString form.
     */
    private suspend fun buildAlcoholProperties(alcohol: ProductAlcohol): List<UiProperty> {
        return buildList {
            alcohol.supplier?.let {
                add(UiProperty(getString(Res.string.marking_check_product__supplier), it))
            }
            alcohol.supplierNumber?.let {
                add(UiProperty(getString(Res.string.marking_check_product__supplier_number), it))
            }
            alcohol.orderNumber?.let {
                add(UiProperty(getString(Res.string.marking_check_product__order_number), it))
            }
            alcohol.ttnNumber?.let {
                add(UiProperty(getString(Res.string.marking_check_product__ttn_number), it))
            }
            alcohol.ttnDate?.let {
                add(UiProperty(getString(Res.string.marking_check_product__ttn_date), it.toString()))
            }
            alcohol.accountingType?.let {
                add(UiProperty(getString(Res.string.marking_check_product__accounting_type), resolveText(it)))
            }
        }
    }

    private fun mapProduct(product: ProductSimple): UiProduct = UiProduct(
        plu = product.plu,
        name = product.name,
        hasAlcoholStamp = product.hasAlcoholStamp,
        hasCis = product.hasCis
    )

    /**
     * The marking card stores the status as its enum name and a one-item info list that repeats
     * the banner built in checkProductCis.
     */
    private fun mapMarkingProduct(marking: ProductMarking): UiMarkingProduct = UiMarkingProduct(
        plu = marking.plu,
        name = marking.name,
        message = marking.message,
        status = marking.status.name,
        infoList = listOf(
            UiInfo(
                type = resolveInfoType(marking.status),
                title = null,
                message = marking.message
            )
        ),
        uiPropertyList = marking.infoList.map { UiProperty(it.name, it.value) }
    )

    /**
     * Suspends because the property list needs localized labels. A null status code becomes the
     * literal "UNKNOWN", and the info list is always empty for alcohol.
     */
    private suspend fun mapAlcoholProduct(alcohol: ProductAlcohol): UiAlcoholProduct = UiAlcoholProduct(
        plu = alcohol.plu,
        name = alcohol.name,
        status = alcohol.status.code?.name ?: "UNKNOWN",
        supplier = alcohol.supplier,
        supplierNumber = alcohol.supplierNumber,
        orderNumber = alcohol.orderNumber,
        ttnNumber = alcohol.ttnNumber,
        ttnDate = alcohol.ttnDate?.toString(),
        accountingType = alcohol.accountingType?.name,
        checkingState = alcohol.checkingState.name,
        marks = alcohol.marks.map { UiMark(it.series, it.number) },
        infoList = emptyList(),
        uiPropertyList = buildAlcoholProperties(alcohol)
    )

    /**
     * Only NOT_MARKED and SALE_ALLOWED count as success. A forbidden or unknown status shows a
     * warning.
     */
    private fun resolveInfoType(status: ProductMarkStatus): UiInfoType = when (status) {
        ProductMarkStatus.NOT_MARKED -> UiInfoType.SUCCESS
        ProductMarkStatus.SALE_ALLOWED -> UiInfoType.SUCCESS
        ProductMarkStatus.SALE_FORBIDDEN -> UiInfoType.WARNING
        ProductMarkStatus.UNKNOWN -> UiInfoType.WARNING
    }

    /**
     * AVAILABLE_FOR_SALE is the only AMC code shown as success. Every other code, UNKNOWN
     * included, gives a warning.
     */
    private fun resolveInfoType(code: ProductAlcoholStatus.AmcCode): UiInfoType = when (code) {
        ProductAlcoholStatus.AmcCode.AVAILABLE_FOR_SALE -> UiInfoType.SUCCESS
        ProductAlcoholStatus.AmcCode.IN_INCOMING -> UiInfoType.WARNING
        ProductAlcoholStatus.AmcCode.WRITTEN_OFF -> UiInfoType.WARNING
        ProductAlcoholStatus.AmcCode.IN_SHIPMENT_REQUEST -> UiInfoType.WARNING
        ProductAlcoholStatus.AmcCode.SHIPPED -> UiInfoType.WARNING
        ProductAlcoholStatus.AmcCode.IN_RECEIPT -> UiInfoType.WARNING
        ProductAlcoholStatus.AmcCode.SOLD -> UiInfoType.WARNING
        ProductAlcoholStatus.AmcCode.EXISTING -> UiInfoType.WARNING
        ProductAlcoholStatus.AmcCode.UNKNOWN -> UiInfoType.WARNING
    }

    /**
     * Used only when the alcohol status has no AMC code. Both pending-scan states give a scan
     * banner, and DONE gives success.
     */
    private fun resolveInfoType(state: CheckingState): UiInfoType = when (state) {
        CheckingState.DONE -> UiInfoType.SUCCESS
        CheckingState.NEED_TO_SCAN_AM -> UiInfoType.SCAN
        CheckingState.NEED_TO_SCAN_BOX -> UiInfoType.SCAN
        CheckingState.NEED_TO_INPUT_BOTTLING_DATE -> UiInfoType.WARNING
        CheckingState.UNKNOWN -> UiInfoType.WARNING
    }

    /**
     * The unknown type returns a fixed "UNKNOWN" text rather than a localized resource, matching
     * the fallback for the status in mapAlcoholProduct.
     */
    private suspend fun resolveText(type: AccountingType): String = when (type) {
        AccountingType.MARK_ACCOUNTING -> getString(Res.string.marking_check_product__accounting_type_marks)
        AccountingType.BATCH_ACCOUNTING -> getString(Res.string.marking_check_product__accounting_type_batch)
        AccountingType.UNKNOWN_ACCOUNTING -> "UNKNOWN"
    }
    // endregion
}
