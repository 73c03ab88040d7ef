package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create

import androidx.compose.runtime.toMutableStateList

import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__big_trade_stock
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__expiry_expiration_date
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__product_not_for_markdown
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__remains_after_promo
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__ok

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

import kotlin.time.Clock

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ShelfLifeUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.CommentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownIndigoApplicationCreationParameters
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.AddPhotosUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.ApproveApplicationUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.CreateMarkdownIndigoApplicationUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.GetProductsFromGkWithPhotoUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.MarkdownIndigoCreateApplicationComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.MarkdownIndigoCreateApplicationComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.MarkdownIndigoCreateApplicationComponent.State
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.model.UiApplicationProduct

class DefaultMarkdownIndigoCreateApplicationComponent(
    params: MarkdownIndigoApplicationCreationParameters,
    componentContext: ComponentContext,
    onRoute: (Route) -> Unit,
) :
    DefaultScreenMviComponent<Intent, State, UiEffect, Route>(componentContext, State(), onRoute),
    MarkdownIndigoCreateApplicationComponent {
    private val screenTelemetry by inject<ScreenLifecycleTelemetryTraceRecorder>()

    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    private val getProductsFromGkWithPhotoUseCase by inject<GetProductsFromGkWithPhotoUseCase>()
    private val createMarkdownIndigoApplicationUseCase by inject<CreateMarkdownIndigoApplicationUseCase>()
    internal val addPhotosUseCase by inject<AddPhotosUseCase>()
    private val approveApplicationUseCase by inject<ApproveApplicationUseCase>()
    internal val userInfoStorage: UserInfoStorage by scope.inject()
    internal var openApplicationListAfterComplete: Boolean = false
    internal var products: MutableList<UiApplicationProduct> = mutableListOf()
    private var applicationId = AtomicInteger(-1)
    /**
     * The child context key must be unique among this component's children.
     */
    internal val scanHardwareComponent = DefaultScanHardwareComponent(
        componentContext = childContext("scanHardware")
    )

    init {
        launch {
            // Collection stops when the lifecycle leaves the active state and restarts when it
            // returns, so scan events are not handled while the screen is stopped.
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect { handleScanHardwareComponentOutcomingEvent(it) }
            }
        }
        // This runs only on the first start, so the flag is copied from params once and is not
        // reset later.
        doOnStart(isOneTime = true) {
            openApplicationListAfterComplete = params.openApplicationListAfterComplete
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.Load -> handleLoad(intent)
            is Intent.Scan -> handleScan()
            is Intent.ScanResult -> handleScanResult(intent)
            is Intent.Create -> handleCreate()
            is Intent.Send -> handleSend()
            is Intent.DeleteProduct -> handleDeleteProduct(intent)
            is Intent.ExpirationDateSelected -> handleExpirationDateSelected(intent)
            is Intent.ChangeMarkdownQuantity -> handleChangeMarkdownQuantity(intent)
            is Intent.ChangeComment -> handleChangeComment(intent)
            is Intent.BackClick -> route(Route.Back)
            is Intent.ChangeNewPriceAndMarkdownPercent -> handleChangeNewPriceAndMarkdownPercent(intent)
            is Intent.ChangeCommentType -> handleChangeCommentType(intent)
            is Intent.ExpirationDateClick -> handleExpirationDateClick(intent)
        }
    }

    private fun handleLoad(intent: Intent.Load) {
        launch {
            loadProducts(intent)
        }
    }

    private fun handleScan() {
        route(Route.Scanner)
    }

    internal fun handleScanResult(intent: Intent.ScanResult) {
        launch {
            runCatching {
                withLoading {
                    val scannedProducts = getProductsFromGkWithPhotoUseCase.invoke(intent.barcodes.map { it.value })
                    // An empty result means none of the scanned barcodes is available for
                    // markdown, so nothing is added.
                    if (scannedProducts.isEmpty()) {
                        showAlert(getString(Res.string.features_markdown_indigo__product_not_for_markdown))
                    } else {
                        scannedProducts.forEach scannedProductsLoop@{ it ->
                            val idx = products.indexOfFirst { product -> product.product.plu == it.plu }
                            if (idx != -1) {
                                return@scannedProductsLoop
                            }
                            // A comment that arrives with the scanned product is mapped back to a
                            // comment type by matching it against the localized reason strings.
                            // Any other text becomes OTHER.
                            val applicationProduct = UiApplicationProduct(product = it, commentType = it.comment?.let { comment -> getCommentTypeFromComment(comment) })
                            checkProductPlu(applicationProduct)
                            products.add(applicationProduct)
                        }
                        updateState()
                    }
                }
            }.onFailure {
                Logger.e("", it)
                // Calling ensureActive rethrows only if this coroutine itself was cancelled, so
                // cancellation is not swallowed. Any other CancellationException is logged and
                // passed on to the GK error handler like other failures.
                if (it is CancellationException) {
                    coroutineContext.ensureActive()
                }
            }.legacyHandleGkError { message -> showAlert(message) }
        }
    }

    private suspend fun getCommentTypeFromComment(comment: String): CommentType {
        return when (comment) {
            getString(Res.string.features_markdown_indigo__expiry_expiration_date) -> CommentType.EXPIRATION_DATE
            getString(Res.string.features_markdown_indigo__big_trade_stock) -> CommentType.BIG_TRADE_STOCK
            getString(Res.string.features_markdown_indigo__remains_after_promo) -> CommentType.REMAINS_AFTER_PROMO
            else -> CommentType.OTHER
        }
    }

    private fun handleChangeCommentType(intent: Intent.ChangeCommentType) {
        // The first product with a matching PLU is updated. An unknown PLU is ignored without
        // error.
        val product = products.find { it.product.plu == intent.plu }
        product?.let {
            it.commentType = intent.commentType
            // OTHER starts with an empty comment so that free text is required. Other types take
            // the comment supplied with the intent.
            it.product.comment = if (intent.commentType == CommentType.OTHER) "" else intent.comment
            updateErrorComment(it)
            updateErrorCommentType(it)
            updateState()
        }
    }

    private fun handleCreate() {
        val isValid = validateProducts()
        if (isValid) {
            createApplication()
        }
    }

    private fun handleSend() {
        val isValid = validateProducts()
        if (isValid) {
            sendApplication()
        }
    }

    /**
     * Every check runs on every product before deciding, so all fields get their error flags in
     * one pass. State is pushed only when at least one error is found.
     */
    private fun validateProducts(): Boolean {
        products.forEach {
            checkProductPlu(it)
            updateErrorExpirationDate(it)
            updateErrorMarkdownQuantity(it)
            updateErrorMarkdownPercent(it)
            updateErrorNewPrice(it)
            updateErrorCommentType(it)
            updateErrorComment(it)
        }
        if (products.any { it.errors.isExistsAnyError() }) {
            updateState()
            return false
        }
        return true
    }

    /**
     * verifyPlu runs in its own coroutine and the caller does not wait for it.
     */
    private fun checkProductPlu(applicationProduct: UiApplicationProduct) {
        launch {
            applicationProduct.verifyPlu()
        }
    }

    private fun updateErrorExpirationDate(applicationProduct: UiApplicationProduct) {
        // Throughout these checks, null means the field is valid. A single space marks it invalid
        // without any message text.
        applicationProduct.errors.expirationDate =
            if (applicationProduct.product.expirationDate != null) null else " "
    }

    private fun updateErrorMarkdownQuantity(applicationProduct: UiApplicationProduct) {
        val markdownQuantity = applicationProduct.product.markdownQuantity
        if (markdownQuantity != null) {
            when (applicationProduct.product.unit) {
                ProductUnit.KG -> {
                    applicationProduct.errors.markdownQuantity =
                        if (markdownQuantity in MIN_MARKDOWN_QUANTITY_KG..MAX_MARKDOWN_QUANTITY_KG) null else " "
                }
                ProductUnit.ST, ProductUnit.UP -> {
                    applicationProduct.errors.markdownQuantity =
                        if (markdownQuantity in MIN_MARKDOWN_QUANTITY_ST..MAX_MARKDOWN_QUANTITY_ST) null else " "
                }
            }
        } else {
            // A quantity that has not been entered counts as an error for every unit.
            applicationProduct.errors.markdownQuantity = " "
        }
    }

    private fun updateErrorMarkdownPercent(applicationProduct: UiApplicationProduct) {
        if (applicationProduct.product.markdownPercent != null) {
            // Only exactly 0 and exactly 100 are rejected here. Any other non-null value passes.
            applicationProduct.errors.markdownPercent =
                if (applicationProduct.product.markdownPercent == 0f || applicationProduct.product.markdownPercent == MAX_PERCENT) " " else null
        } else {
            applicationProduct.errors.markdownPercent = " "
        }
    }

    private fun updateErrorNewPrice(applicationProduct: UiApplicationProduct) {
        applicationProduct.errors.newPrice =
            if (applicationProduct.product.newPrice != null) null else " "
    }

    private fun updateErrorCommentType(applicationProduct: UiApplicationProduct) {
        // This check looks only at whether a comment is present, not at commentType. Choosing any
        // type sets a non-null comment, which clears this error.
        applicationProduct.errors.commentType =
            if (applicationProduct.product.comment != null) null else " "
    }

    private fun updateErrorComment(applicationProduct: UiApplicationProduct) {
        applicationProduct.errors.comment =
            if (applicationProduct.commentType == CommentType.OTHER && applicationProduct.product.comment.isNullOrEmpty()) " " else null
    }

    private fun createApplication() {
        launch {
            runCatching {
                withLoading {
                    createMarkdownIndigoApplicationUseCase.invoke(products.map { it.product })
                }
                // The route is taken only after a successful create, once loading has been
                // cleared. On failure the screen stays open and shows an alert.
                if (openApplicationListAfterComplete) {
                    route(Route.ApplicationList)
                } else {
                    route(Route.Back)
                }
            }.onFailure {
                Logger.e("", it)
                if (it is CancellationException) {
                    coroutineContext.ensureActive()
                }
            }.legacyHandleGkError { message -> showAlert(message) }
        }
    }

    private fun sendApplication() {
        launch {
            runCatching {
                withLoading {
                    // -1 means no application has been created yet. The id is stored before
                    // approval, so if approval fails a later Send only retries approval and does
                    // not create a second application.
                    if (applicationId.get() == -1) {
                        val appId = createMarkdownIndigoApplicationUseCase.invoke(products.map { it.product })
                        applicationId.set(appId)
                        approveApplicationUseCase.invoke(appId)
                    } else {
                        approveApplicationUseCase.invoke(applicationId.get())
                    }
                }
                if (openApplicationListAfterComplete) {
                    route(Route.ApplicationList)
                } else {
                    route(Route.Back)
                }
            }.onFailure {
                Logger.e("", it)
                if (it is CancellationException) {
                    coroutineContext.ensureActive()
                }
            }.legacyHandleGkError { message -> showAlert(message) }
        }
    }

    private fun handleDeleteProduct(intent: Intent.DeleteProduct) {
        // Every entry with this PLU is removed, not only the first.
        products.removeAll { it.product.plu == intent.plu }
        updateState()
    }

    private fun handleExpirationDateClick(intent: Intent.ExpirationDateClick) {
        val product = products.find { it.product.plu == intent.plu }
        product?.let { it ->
            val tz = TimeZone.currentSystemDefault()
            val now = Clock.System.now()
            val localDateTime = now.toLocalDateTime(tz)
            val shelfLife = it.product.shelfLife
            val mainDate = when {
                it.product.expirationDate != null -> {
                    it.product.expirationDate!!
                }

                shelfLife != null -> {
                    val instant = when (shelfLife.unit) {
                        ShelfLifeUnit.DAY -> {
                            now.plus(shelfLife.value, DateTimeUnit.DAY, tz)
                        }

                        ShelfLifeUnit.MONTH -> {
                            now.plus(shelfLife.value, DateTimeUnit.MONTH, tz)
                        }

                        ShelfLifeUnit.YEAR -> {
                            now.plus(shelfLife.value, DateTimeUnit.YEAR, tz)
                        }

                        ShelfLifeUnit.HOUR -> {
                            now.plus(shelfLife.value, DateTimeUnit.HOUR, tz)
                        }
                    }
                    instant.toLocalDateTime(tz)
                }

                else -> {
                    localDateTime.date.atStartOfDayIn(tz).toLocalDateTime(tz)
                }
            }
            // A product without a PLU is routed with an empty string, so the calculator's reply
            // cannot be matched back to any product by PLU.
            route(Route.ExpirationCalculator(shelfLife, it.product.plu ?: ""))
        }
    }

    private suspend fun showAlert(message: String) {
        showDialog(Dialog.Alert(config = DialogConfig.Alert(message = message, buttonText = getString(Res.string.features_markdown__ok))))
    }

    private fun handleExpirationDateSelected(intent: Intent.ExpirationDateSelected) {
        val product = products.find { it.product.plu == intent.plu }
        product?.let {
            // shelfLife is replaced together with the date, including with null, so it matches
            // what the calculator returned.
            it.product.expirationDate = intent.date
            it.product.shelfLife = intent.shelfLife
            updateErrorExpirationDate(it)
            updateState()
        }
    }

    private fun handleChangeNewPriceAndMarkdownPercent(intent: Intent.ChangeNewPriceAndMarkdownPercent) {
        val product = products.find { it.product.plu == intent.plu }
        product?.let {
            it.product.newPrice = intent.newPrice
            it.product.markdownPercent = intent.markdownPercent
            updateErrorNewPrice(it)
            updateErrorMarkdownPercent(it)
            updateState()
        }
    }

    private fun handleChangeMarkdownQuantity(intent: Intent.ChangeMarkdownQuantity) {
        val product = products.find { it.product.plu == intent.plu }
        product?.let {
            it.product.markdownQuantity = intent.markdownQuantity
            updateErrorMarkdownQuantity(it)
            updateState()
        }
    }

    private fun handleChangeComment(intent: Intent.ChangeComment) {
        val product = products.find { it.product.plu == intent.plu }
        product?.let {
            it.product.comment = intent.comment
            updateErrorComment(product)
            updateState()
        }
    }

    internal fun handleScanHardwareComponentOutcomingEvent(outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent) {
        launch {
            outcomingEvent handleOutcomingEvent this@DefaultMarkdownIndigoCreateApplicationComponent
        }
    }

    internal fun updateState() {
        // Products are changed in place, so each one is copied to give the state new objects and
        // let the UI see the change.
        updateState { state -> state.copy(products = products.map { it.copy() }.toMutableStateList()) }
    }

    /**
     * The finally block clears the loading flag even when the block throws. Because the function
     * is inline, the block can call suspend functions.
     */
    internal inline fun <R> withLoading(block: () -> R): R {
        return try {
            updateState { it.copy(isLoading = true) }
            block()
        } finally {
            updateState { it.copy(isLoading = false) }
        }
    }

    companion object {
        private const val MIN_MARKDOWN_QUANTITY_KG = 0.1f
        private const val MAX_MARKDOWN_QUANTITY_KG = 999.999f
        private const val MIN_MARKDOWN_QUANTITY_ST = 1f
        private const val MAX_MARKDOWN_QUANTITY_ST = 999f
        private const val MAX_PERCENT = 100f
    }
}
