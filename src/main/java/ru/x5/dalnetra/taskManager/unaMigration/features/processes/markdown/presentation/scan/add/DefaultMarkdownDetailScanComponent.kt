/*
 * Runs a scan screen that fills in a product being marked down from hardware scans, manual entry
 * or generated fake CIS values, then returns it by routing. UI intents, scanner events and manual
 * bottom-sheet results all end in handleIntent or handleNewBarcode. There DetailScanChecker judges
 * each barcode against currentTypedProduct, and its result replaces the product, shows a dialog or
 * posts an effect that opens a bottom sheet. Screen state holds the UI-mapped product plus loading
 * and notify flags. Init must be handled before any intent that reads the lateinit products, or
 * Kotlin throws UninitializedPropertyAccessException.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.add

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__alcohol_stamp_sent_for_restore
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__cancel
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__close
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__enter_plu
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__error
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__put_product_in_dark_room_and_continue_markdown
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__quit_without_save
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__quit_without_save_changes_title
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter.DefaultManualEnterBottomSheetComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter.ManualEnterBottomSheetConfig
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.BarcodeMapper
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrEmpty
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.CisData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkedProductWithExpirationDate
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.GenerateFakeCisUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.DetailScanChecker
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.DetailScanCheckerResult
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.mapper.MarkdownTypedProductMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.mapper.UiTypedProductMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.restore.model.UiRestoreAlcoholStampData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.MarkdownDetailScanData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.add.MarkdownDetailScanComponent.Effect
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.add.MarkdownDetailScanComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.add.MarkdownDetailScanComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.add.MarkdownDetailScanComponent.State
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.mapper.UiMarkdownTypedProductParamMapper

/**
 * Besides handling intents, the component owns the manual-entry bottom sheet slot and the hardware
 * scanner child. Weight products leave through handleComplete as soon as one scan or one fake CIS
 * completes them.
 */
@Deprecated(message = "")
class DefaultMarkdownDetailScanComponent(
    param: MarkdownDetailScanData,
    componentContext: ComponentContext,
    onRoute: (Route) -> Unit,
) : DefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(),
    onRoute = onRoute,
), MarkdownDetailScanComponent {

    /**
     * Used only for debug logs of scanner events; failures elsewhere are logged through the
     * untagged Logger.
     */
    private val logger = Logger.withTag("DefaultMarkdownDetailScanComponent")
    /**
     * Koin's inject is lazy, so each dependency is resolved on first use rather than at
     * construction.
     */
    private val generateFakeCisUseCase: GenerateFakeCisUseCase by inject()
    private val userInfoStorage: UserInfoStorage by inject()
    private val detailScanChecker: DetailScanChecker by inject()
    /**
     * Opened by handleEnterManually and dismissed by the child's dismiss and result callbacks; no
     * other code drives it.
     */
    private val slotNavigation = SlotNavigation<ManualEnterBottomSheetConfig>()

    /**
     * The serializer lets the open sheet's config be saved and restored with the component. With
     * handleBackButton = false the slot does not close itself on back. Entered text is wrapped as
     * an UNKNOWN-format UiBarcode and posted as NewBarcode, so it passes the same duplicate check
     * and checker as a hardware scan. The slot is dismissed before the intent is posted, so the
     * sheet closes whatever the check returns.
     */
    override val manualBottomSheetSlot: Value<ChildSlot<ManualEnterBottomSheetConfig, DefaultManualEnterBottomSheetComponent>> =
        childSlot(
            source = slotNavigation,
            serializer = ManualEnterBottomSheetConfig.serializer(),
            key = "MarkdownDetailScanManualBottomSheet",
            handleBackButton = false,
            childFactory = { config, componentContext ->
                DefaultManualEnterBottomSheetComponent(
                    componentContext = componentContext,
                    title = config.title,
                    placeholder = config.placeholder,
                    onDismissed = { slotNavigation.dismiss() },
                    onResult = { text ->
                        slotNavigation.dismiss()
                        postIntent(
                            Intent.NewBarcode(
                                UiBarcode(
                                    value = text,
                                    format = UiBarcodeFormat.UNKNOWN,
                                )
                            )
                        )
                    }
                )
            }
        )

    /**
     * Baseline taken on Init; handleBackClick compares it with currentTypedProduct using the
     * type's equals to decide whether to ask before leaving.
     */
    private lateinit var originalTypedProduct: MarkdownTypedProduct
    /**
     * Starts as a copy of the baseline. It is then replaced by checker results and by
     * handleAddExpirationDateToCis, or mutated in place when fake CIS values are added.
     */
    private lateinit var currentTypedProduct: MarkdownTypedProduct
    /**
     * Last accepted barcode; an equal barcode arriving next is ignored. It is cleared on Init and
     * after a ConfirmMessage or SimpleMessage result, so the same code can be scanned again once
     * the dialog appears.
     */
    internal var scannedBarcode: UiBarcode? = null

    /**
     * The scanner gets its own child context keyed "scanHardware", so its lifecycle follows this
     * component's.
     */
    internal val scanHardwareComponent = DefaultScanHardwareComponent(childContext(key = "scanHardware"))

    init {
        launch {
            // Scanner events are collected only while the lifecycle is at least started;
            // collection is cancelled on stop and restarted on the next start.
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect { handleScanHardwareComponentOutcomingEvent(it) }
            }
        }
        // Init is posted only on the first lifecycle start. It builds the current product from
        // param and resets scannedBarcode.
        doOnStart(isOneTime = true) {
            postIntent(Intent.Init(param))
        }
    }

    /**
     * Complete routes the current product as it is, and DateNotEntered changes nothing.
     * ScannerError and AlcoholRestored launch a coroutine because getString suspends.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.BackClick -> handleBackClick()
            is Intent.Init -> handleInit(initIntent = intent)
            is Intent.CisNotScanned -> handleCisNotScanned()
            is Intent.RestoreAlcoholStamp -> handleRestoreAlcoholStamp()
            is Intent.Complete -> handleComplete(currentTypedProduct)
            is Intent.SettingsClick -> handleSettingsClick()
            is Intent.NewBarcode -> handleNewBarcode(intent)
            is Intent.Notified -> handleNotified()
            is Intent.EnterManually -> handleEnterManually()
            is Intent.GenerateFakeCises -> handleGenerateFakeCises(intent)
            is Intent.AddExpirationDateToCis -> handleAddExpirationDateToCis(intent)
            is Intent.DateNotEntered -> {}
            is Intent.ScannerError -> launch {
                // The message is empty when the intent carries no error or the error has no
                // message.
                showAlertMessage(
                    title = getString(Res.string.markdown__error),
                    message = intent.error?.message.orEmpty(),
                    buttonText = getString(Res.string.markdown__close),
                )
            }

            is Intent.AlcoholRestored -> launch {
                showAlertMessage(
                    title = getString(Res.string.markdown__alcohol_stamp_sent_for_restore),
                    message = getString(Res.string.markdown__put_product_in_dark_room_and_continue_markdown),
                    buttonText = getString(Res.string.markdown__close),
                )
            }
        }
    }

    /**
     * Works on the product carried by the intent, not on currentTypedProduct. For a piece product
     * a null date adds nothing; otherwise the CIS is recorded with its date and added to
     * scannedCises. A weight product gets the date, which may be null, and is routed to Result at
     * once.
     */
    private fun handleAddExpirationDateToCis(intent: Intent.AddExpirationDateToCis) {
        when (val currentProduct = intent.typedProduct) {
            is MarkdownTypedProduct.PieceMarkedProduct -> {
                val expirationDate = intent.expirationDate
                if (expirationDate != null) {
                    currentProduct.apply {
                        markedProductWithExpirationDateList.add(
                            MarkedProductWithExpirationDate(
                                plu = currentTypedProduct.product.plu,
                                cis = intent.cis,
                                expirationDate = expirationDate,
                            )
                        )
                        scannedCises.add(CisData(intent.cis))
                    }
                }
            }

            is MarkdownTypedProduct.WeightMarkedProduct -> {
                currentProduct.expirationDate = intent.expirationDate
                handleComplete(currentProduct)
            }

            else -> {}
        }
        // Runs for every branch, the ignored types included, so the intent's product always
        // becomes current and is pushed to state. For a weight product this happens after the
        // Result route.
        currentTypedProduct = intent.typedProduct
        update(currentTypedProduct)
    }

    private fun handleInit(initIntent: Intent.Init) {
        // Clearing the last barcode lets a barcode from an earlier session be accepted again.
        scannedBarcode = null
        originalTypedProduct = UiMarkdownTypedProductParamMapper
            .invoke(initIntent.markdownDetailScanData.typedProduct)
        // A copy, so later changes to the current product leave the baseline to compare against.
        currentTypedProduct = originalTypedProduct.copy()
        update(currentTypedProduct)
    }

    /**
     * Unchanged product: go back at once. Changed: confirm in a dialog, launched because the
     * button texts come from a suspend getString. "Cancel" only hides the dialog; "Quit without
     * save" routes Back without hiding it.
     */
    private fun handleBackClick() {
        if (originalTypedProduct != currentTypedProduct) {
            launch {
                this@DefaultMarkdownDetailScanComponent.showDialog(
                    DialogConfig.Empty(
                        icon = Icons.EXCLAMATION,
                        title = getString(Res.string.markdown__quit_without_save_changes_title),
                        buttons = listOf(
                            DialogConfig.Button(
                                text = getString(Res.string.markdown__cancel),
                                                                onClick = { this@DefaultMarkdownDetailScanComponent.hideDialog() },
                            ),
                            DialogConfig.Button(
                                text = getString(Res.string.markdown__quit_without_save),
                                onClick = { this@DefaultMarkdownDetailScanComponent.route(Route.Back) },
                            )
                        )
                    )
                )
            }
        } else {
            route(Route.Back)
        }
    }

    private fun handleSettingsClick() {
        postEffect(Effect.OpenSettings)
    }

    /**
     * Only a barcode equal by == to the last accepted one is dropped. After a different barcode is
     * accepted, the earlier one can be scanned again.
     */
    private fun handleNewBarcode(intent: Intent.NewBarcode) {
        //блокируем сканирование уже отсканированных ШК
        if (scannedBarcode != null) {
            if (scannedBarcode == intent.barcode) {
                return
            }
        }
        // Set before the check starts, so an equal barcode arriving while the check is still
        // running is dropped.
        scannedBarcode = intent.barcode
        launch {
            runCatching {
                // Loading is switched on for the whole check and off in a finally block, even when
                // the check throws.
                withLoading {
                    val newTypedProduct = detailScanChecker.check(
                        barcode = BarcodeMapper.invoke(intent.barcode),
                        currentProduct = currentTypedProduct,
                    )
                    // Success replaces the product, and a weight product routes on since it takes
                    // a single scan. ConfirmMessage shows a dialog: negative only hides it,
                    // positive casts the callback's return to Success and applies it like a direct
                    // success. SimpleMessage shows an alert. NoExpirationDate posts an effect
                    // carrying the CIS and product, so the answer can return as
                    // AddExpirationDateToCis. After Success or NoExpirationDate, scannedBarcode
                    // stays set.
                    when (newTypedProduct) {
                        is DetailScanCheckerResult.Success -> {
                            currentTypedProduct = newTypedProduct.typedProduct
                            update(currentTypedProduct)
                            //WeightProduct может быть только 1 -> идем дальше
                            if (currentTypedProduct is MarkdownTypedProduct.WeightProduct ||
                                currentTypedProduct is MarkdownTypedProduct.WeightMarkedProduct
                            )
                                handleComplete(currentTypedProduct)
                        }

                        is DetailScanCheckerResult.Message.ConfirmMessage -> {
                            this@DefaultMarkdownDetailScanComponent.showDialog(
                                DialogConfig.Empty(
                                    icon = Icons.EXCLAMATION,
                                    title = newTypedProduct.title,
                                    description = newTypedProduct.message.orEmpty(),
                                    buttons = listOf(
                                        DialogConfig.Button(
                                            text = newTypedProduct.negativeButtonText,
                                                                                        onClick = { this@DefaultMarkdownDetailScanComponent.hideDialog() },
                                        ),
                                        DialogConfig.Button(
                                            text = newTypedProduct.positiveButtonText,
                                            onClick = {
                                                this@DefaultMarkdownDetailScanComponent.hideDialog()
                                                val positive =
                                                    newTypedProduct.positiveButtonCallback.invoke() as DetailScanCheckerResult.Success
                                                currentTypedProduct =
                                                    positive.typedProduct
                                                update(currentTypedProduct)
                                                //WeightProduct может быть только 1 -> идем дальше
                                                if (currentTypedProduct is MarkdownTypedProduct.WeightProduct ||
                                                    currentTypedProduct is MarkdownTypedProduct.WeightMarkedProduct
                                                )
                                                    handleComplete(currentTypedProduct)
                                            }
                                        )
                                    )
                                )
                            )
                            // Runs as soon as the dialog is shown, not after the user picks a
                            // button.
                            scannedBarcode = null
                        }

                        is DetailScanCheckerResult.Message.SimpleMessage -> {
                            showAlertMessage(
                                title = newTypedProduct.title,
                                message = newTypedProduct.message.getOrEmpty(),
                                buttonText = getString(Res.string.markdown__close),
                            )
                            scannedBarcode = null
                        }

                        is DetailScanCheckerResult.NoExpirationDate -> {
                            postEffect(
                                Effect.OpenNoExpirationDateBottomSheet(
                                    cis = newTypedProduct.cis,
                                    typedProduct = newTypedProduct.typedProduct
                                )
                            )
                        }
                    }
                }
            }.onFailure {
                // ensureActive rethrows when this coroutine itself was cancelled, so cancellation
                // is not swallowed. Other failures go on to legacyHandleGkError with a
                // HandleNewBarcodeErrorHandler built for this component.
                Logger.e("", it)
                if (it is CancellationException) currentCoroutineContext().ensureActive()
            }.legacyHandleGkError { HandleNewBarcodeErrorHandler(this@DefaultMarkdownDetailScanComponent).handle(it) }
        }
    }

    /**
     * Each event is handled in a new coroutine. A detected barcode becomes a UiBarcode marked as
     * not manually entered and calls handleNewBarcode directly, skipping the intent queue. Errors
     * become an error dialog, and reader start and stop events are ignored.
     */
    internal fun handleScanHardwareComponentOutcomingEvent(outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent) {
        launch {
            logger.d("scanHardwareComponent.outcomingEvent[$outcomingEvent]")
            when (outcomingEvent) {
                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                    val barcode = UiBarcode(
                        value = outcomingEvent.barcode.value,
                        format = outcomingEvent.barcode.format.mapUiBarcodeFormat(),
                        isManuallyEntered = false,
                    )
                    handleNewBarcode(Intent.NewBarcode(barcode))
                }

                is ScanHardwareComponentEvents.OutcomingEvent.Error ->
                    errorHandler(outcomingEvent.exception).showErrorDialog()

                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted,
                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> {}
            }
        }
    }

    private fun handleNotified() {
        // Clears the notify flag in state.
        notify(false)
    }

    private fun handleComplete(typedProduct: MarkdownTypedProduct) {
        // The screen's output: the domain product is mapped back to the param form and routed as
        // Result.
        route(Route.Result(MarkdownDetailScanData(MarkdownTypedProductMapper.invoke(typedProduct))))
    }

    private fun handleEnterManually() {
        // Launched because the placeholder text comes from a suspend getString; the title is left
        // null.
        launch {
            slotNavigation.activate(
                ManualEnterBottomSheetConfig(
                    title = null,
                    placeholder = getString(Res.string.markdown__enter_plu),
                )
            )
        }
    }

    /**
     * A piece marked product opens the no-CIS bottom sheet. A weight marked product gets exactly
     * one fake CIS with no expiration date. Other types are ignored.
     */
    private fun handleCisNotScanned() {
        when (currentTypedProduct) {
            is MarkdownTypedProduct.PieceMarkedProduct -> postEffect(Effect.OpenNoCisBottomSheet)
            is MarkdownTypedProduct.WeightMarkedProduct -> generateFakeCis(1)
            else -> {}
        }
    }

    private fun handleGenerateFakeCises(intent: Intent.GenerateFakeCises) {
        generateFakeCis(number = intent.value, expirationDate = intent.expirationDate)
    }

    /**
     * Calls the use case up to number times with the current PLU. A null or empty answer ends the
     * loop, but the values made before it are still applied and the error is rethrown afterwards.
     * Example: number = 3 and the second call returns null gives one fake CIS applied, then
     * failure handling. With number = 0 nothing is generated: a piece product is re-pushed to
     * state unchanged and a weight product is not completed.
     */
    private fun generateFakeCis(number: Int, expirationDate: LocalDate? = null) {
        launch {
            runCatching {
                withLoading {
                    val generatedCises = mutableListOf<String>()
                    // the error is rethrown only after the CISes generated so far have been applied
                    var error: Throwable? = null
                    try {
                        repeat(number) {
                            val fakeCis = generateFakeCisUseCase(plu = currentTypedProduct.product.plu)
                            if (fakeCis.isNullOrEmpty()) throw Throwable()
                            generatedCises.add(fakeCis)
                        }
                    } catch (e: Throwable) {
                        error = e
                    }

                    (currentTypedProduct as? MarkdownTypedProduct.PieceMarkedProduct)?.apply {
                        scannedCises.addAll(generatedCises.map { CisData(it, isFake = true) })
                        if (expirationDate != null && isExpirationDatesPermissionGranted())
                            addMarkedProductWithExpirationDates(this, generatedCises, expirationDate)
                        update(currentTypedProduct)
                    }

                    (currentTypedProduct as? MarkdownTypedProduct.WeightMarkedProduct)?.let {
                        if (generatedCises.isNotEmpty()) {
                            it.scannedCis = CisData(generatedCises.first(), isFake = true)
                            if (isExpirationDatesPermissionGranted())
                                it.expirationDate = expirationDate
                            handleComplete(it)
                        }
                    }

                    // Raised inside withLoading, so loading is cleared before the failure handlers
                    // below see it.
                    if (error != null) throw error
                }
            }.onFailure {
                Logger.e("", it)
                // Same cancellation rule as in handleNewBarcode; other failures go to
                // GenerateFakeCisErrorHandler.
                if (it is CancellationException) currentCoroutineContext().ensureActive()
            }.legacyHandleGkError { GenerateFakeCisErrorHandler(this@DefaultMarkdownDetailScanComponent).handle(it) }
        }
    }

    /**
     * False when there is no stored user info, no permission list, or the list lacks the
     * permission string.
     */
    private suspend fun isExpirationDatesPermissionGranted(): Boolean {
        return userInfoStorage.get()?.permissions?.contains(EXPIRATION_DATES_NEW_FIELDS_PD) == true
    }

    /**
     * Adds one record per generated CIS, each with the current product's PLU and the same date.
     * Example: two CIS values make two records sharing that date.
     */
    private fun addMarkedProductWithExpirationDates(
        pieceMarkedProduct: MarkdownTypedProduct.PieceMarkedProduct,
        generatedCises: List<String>,
        expirationDate: LocalDate
    ) {
        pieceMarkedProduct.markedProductWithExpirationDateList.addAll(
            generatedCises.map { cis ->
                MarkedProductWithExpirationDate(
                    plu = currentTypedProduct.product.plu,
                    cis = cis,
                    expirationDate = expirationDate,
                )
            }
        )
    }

    /**
     * Passes the current product's PLU, name, category and thumbnail URL to the restore screen.
     */
    private fun handleRestoreAlcoholStamp() {
        route(
            Route.RestoreAlcoholStamp(
                UiRestoreAlcoholStampData(
                    plu = currentTypedProduct.product.plu,
                    name = currentTypedProduct.product.name,
                    categoryName = currentTypedProduct.product.categoryName,
                    photoUrl = currentTypedProduct.product.photos.photoThumbnail
                )
            )
        )
    }

    /**
     * Builds an Error-style dialog with a single button that hides the dialog first and then runs
     * the optional callback. The title may be null.
     */
    private fun showAlertMessage(
        title: String? = null,
        message: String,
        buttonText: String,
        onButtonClicked: (() -> Unit)? = null,
    ) {
        showDialog(
            dialogConfig = DialogConfig.Error(
                title = title,
                description = message,
                buttons = listOf(
                    DialogConfig.Button(
                        text = buttonText,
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
     * Inline, so the block can call suspend functions from the calling coroutine and returns its
     * value directly. The finally step clears loading after a return, a throw or a cancellation.
     */
    private inline fun <R> withLoading(block: () -> R): R {
        try {
            updateState(SetLoadingTrue)
            return block()
        } finally {
            updateState(SetLoadingFalse)
        }
    }

    /**
     * The only place the state's product is set. In-place changes to the domain product reach the
     * screen only once this runs.
     */
    private fun update(typedProduct: MarkdownTypedProduct) =
        updateState { it.copy(product = UiTypedProductMapper.invoke(typedProduct)) }

    private fun notify(notify: Boolean) = updateState { it.copy(notify = notify) }

    /**
     * Exceptions reported through this override are shown as an error dialog from a new coroutine.
     */
    override fun onException(exception: Exception) {
        launch {
            errorHandler(exception).showErrorDialog()
        }
    }

    companion object {

        /**
         * Matched against the stored user's permissions to decide whether fake CIS values get
         * expiration dates.
         */
        private const val EXPIRATION_DATES_NEW_FIELDS_PD = "EXPIRATION_DATES_NEW_FIELDS_PD"
    }

}
