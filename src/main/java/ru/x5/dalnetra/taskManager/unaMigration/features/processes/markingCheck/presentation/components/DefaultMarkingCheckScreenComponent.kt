/*
 * Drives the marking-check screen: it loads the product behind a scanned DataMatrix code, shows it
 * as a success or error state, and turns the product's action button into write-off, markdown or
 * back navigation. The first load runs once the screen first starts. Later scanner results with
 * the DataMatrix format reload the product, and other formats open a wrong-format dialog.
 * currentDataMatrix is shared state: loadData sets it, and the markdown and write-off flows read
 * it. The write-off flow checks the merchandise group and builds write-off data, then checks the
 * code. Depending on the result it adds the code to a document and navigates, or shows a dialog.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.components

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.network.gk.error.legacyGkErrorHandler
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.utils.error.UiError
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.useCase.productInfo.FetchExpirationDatesProductUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.AuraToUnaMarkdownNavigationData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.domain.useCase.FetchInnerMarkingProductUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.analytics.MarkingCheckScreenAnalytics
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.model.MarkingCheckComponentInput
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.model.UiMarkingAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.model.UiMarkingProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.model.mapper.UiMarkingProductMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffCheckCisInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.AddCisToWriteOffDocumentUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.BuildDataForWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.CheckCisUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.GetMerchandiseGroupUI2NameUseCase

/**
 * State starts with only showBottomBar set, so the product state and dialog keep their State
 * defaults until loadData or an intent changes them.
 */
internal class DefaultMarkingCheckScreenComponent(
    componentContext: ComponentContext,
    onRoute: (MarkingCheckScreenComponent.Route) -> Unit,
    dataMatrix: String,
    markingCheckComponentInput: MarkingCheckComponentInput? = null,
    showBottomBar: Boolean = true,
) : DefaultBaseScreenComponent<MarkingCheckScreenComponent.Intent, MarkingCheckScreenComponent.State, Nothing, MarkingCheckScreenComponent.Route>(
    componentContext = componentContext,
    initialState = MarkingCheckScreenComponent.State(showBottomBar = showBottomBar),
    onRoute = onRoute,
), MarkingCheckScreenComponent {
    /**
     * Resolved lazily from the root Koin context, while the fields below come from the component's
     * own scope.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()
    private val fetchInnerMarkingProductUseCase: FetchInnerMarkingProductUseCase by scope.inject()
    private val buildDataForWriteOffUseCase: BuildDataForWriteOffUseCase by scope.inject()
    private val fetchExpirationDatesProductUseCase: FetchExpirationDatesProductUseCase by scope.inject()
    private val getMerchandiseGroupUI2NameUseCase: GetMerchandiseGroupUI2NameUseCase by scope.inject()
    private val checkCisUseCase: CheckCisUseCase by scope.inject()
    private val addCisToWriteOffDocumentUseCase: AddCisToWriteOffDocumentUseCase by scope.inject()
    private val markingCheckScreenAnalytics: MarkingCheckScreenAnalytics by scope.inject()

    /**
     * Stays empty until loadData runs. Each loadData call overwrites it before its request starts,
     * so it holds the last requested code even if that load failed.
     */
    private var currentDataMatrix: String = ""

    /**
     * Telemetry and analytics observers are attached before the start callback, so they are
     * already listening when the first load happens.
     */
    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
        setupLifecycleAnalyticEvents(
            events = markingCheckScreenAnalytics
        )
        // Загрузка продукта по смыслу должна происходить только в тот момент, когда
        // компонент стал отображать экран (onStart)
        lifecycle.doOnStart(isOneTime = true) {
            // isOneTime makes this run only on the first start, so returning from the scanner or
            // another screen does not reload the original dataMatrix over a newer scan.
            loadData(dataMatrix)
        }
    }

    override fun handleIntent(intent: MarkingCheckScreenComponent.Intent) {
        when (intent) {
            is MarkingCheckScreenComponent.Intent.ActionButtonClick -> handleActionButtonClick(intent.uiMarkingProduct)
            MarkingCheckScreenComponent.Intent.BackClick -> route(MarkingCheckScreenComponent.Route.Back)
            is MarkingCheckScreenComponent.Intent.ScannerButtonClick -> route(MarkingCheckScreenComponent.Route.Scanner)
            is MarkingCheckScreenComponent.Intent.ScannerResult -> handleScannerResult(intent)
            // Clears the dialog directly in state; ConfirmWriteOff below uses hideDialog instead.
            MarkingCheckScreenComponent.Intent.DismissDialog -> updateState { it.copy(dialog = null) }
            is MarkingCheckScreenComponent.Intent.ConfirmWriteOff -> {
                // The confirmation dialog is removed first so it is not still in state when the
                // write-off route is taken.
                hideDialog()
                route(MarkingCheckScreenComponent.Route.WriteOff(intent.writeOffDocumentPositionScreenData))
            }
        }
    }

    /**
     * Runs errorHandler inside a launched coroutine and shows its result as a snackbar that hides
     * itself on dismissal. handleNavigateToMarkdown reports its failures here.
     */
    override fun onException(exception: Exception) {
        launch {
            val error = errorHandler(exception)
            error.showErrorSnackbar { hideSnackbar() }
        }
    }

    private fun handleScannerResult(intent: MarkingCheckScreenComponent.Intent.ScannerResult) {
        // A null barcode also fails this test and falls into the wrong-format branch.
        if(intent.uiBarcode?.format == UiBarcodeFormat.DATA_MATRIX) {
            loadData(intent.uiBarcode.value)
        } else {
            // The analytics event is sent for every rejected scan, whatever its actual format.
            markingCheckScreenAnalytics.notMarkedOrNotFk()
            updateState { it.copy(dialog = MarkingCheckScreenComponent.Dialog.WrongBarcodeFormat) }
        }
    }

    /**
     * Each call launches its own coroutine without cancelling earlier ones, so after rapid scans
     * the load that finishes last decides the shown product.
     */
    internal fun loadData(dataMatrix: String) {
        currentDataMatrix = dataMatrix
        launch {
            try {
                val product = fetchInnerMarkingProductUseCase(dataMatrix)
                val uiProduct = UiMarkingProductMapper(product)
                // Analytics for the status header are sent before the state update, and only for
                // loads that succeeded.
                trackStatusHeader(product.headerNotification)
                updateState {
                    it.copy(uiMarkingProduct = MarkingProductDataState.Success(uiProduct))
                }
            } catch (throwable: Throwable) {
                // Every failure is logged, including cancellation.
                Logger.e("", throwable)
                // If this coroutine was cancelled, ensureActive rethrows, so cancellation never
                // becomes an error state. A CancellationException thrown while the coroutine is
                // still active is treated as an ordinary error.
                if (throwable is CancellationException) currentCoroutineContext().ensureActive()
                // The description prefers the message from legacyGkErrorHandler and falls back to
                // the throwable's own message, which may be null.
                val gkError = legacyGkErrorHandler(throwable)
                updateState {
                    it.copy(
                        uiMarkingProduct = MarkingProductDataState.Error(
                            UiError(
                                description = gkError.errorMessage ?: throwable.message
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Matches header texts exactly. Any other text, including an empty one or a variant with
     * different spacing, sends no event.
     */
    private fun trackStatusHeader(headerNotification: String) {
        when (headerNotification) {
            "Продажа запрещена" -> markingCheckScreenAnalytics.saleForbiddenShown()
            "Товар в зоне риска. Необходимо продукцию выложить вперед. Рекомендована уценка Маркдаун" ->
                markingCheckScreenAnalytics.riskZoneMarkdownRecommendedShown()
            "Товар в зоне риска. Необходимо продукцию выложить вперед" -> markingCheckScreenAnalytics.riskZoneBringForwardShown()
            "Товар ранее продан" -> markingCheckScreenAnalytics.previouslySoldShown()
            "Товар ранее списан" -> markingCheckScreenAnalytics.previouslyWrittenOffShown()
        }
    }

    private fun handleActionButtonClick(uiMarkingProduct: UiMarkingProduct) {
        when (uiMarkingProduct.uiMarkingAction) {
            UiMarkingAction.WRITE_OFF -> navigateToWriteOff(
                plu = uiMarkingProduct.plu,
                shelfLifeDateTime = uiMarkingProduct.shelfLifeDateTime,
                manufactureDateTime = uiMarkingProduct.manufactureDateTime
            )

            UiMarkingAction.MARKDOWN -> handleNavigateToMarkdown(uiMarkingProduct)
            // An unknown action is ignored, so the button click has no effect.
            UiMarkingAction.UNKNOWN -> {}
            UiMarkingAction.DISCOUNT -> route(MarkingCheckScreenComponent.Route.Back)
        }
    }

    /**
     * Nothing in the try block suspends; the loading flag is set and cleared around building the
     * navigation data.
     */
    fun handleNavigateToMarkdown(uiMarkingProduct: UiMarkingProduct) {
        launch {
            updateState { it.copy(fullScreenLoading = true) }
            try {
                // markFlag is always true here, quantity and productUnit are left null, and
                // dataMatrix comes from the last loaded code rather than from the product.
                val navData = AuraToUnaMarkdownNavigationData(
                    plu = uiMarkingProduct.plu,
                    markFlag = true,
                    quantity = null,
                    expirationDate = uiMarkingProduct.shelfLifeDateTime,
                    productUnit = null,
                    dataMatrix = currentDataMatrix
                )

                updateState { it.copy(fullScreenLoading = false) }
                route(
                    MarkingCheckScreenComponent.Route.Markdown(navData)
                )
            } catch (t: Throwable) {
                Logger.e("", t)
                // Cancellation is rethrown as in loadData. The loading flag is reset only for
                // other failures.
                if (t is CancellationException) currentCoroutineContext().ensureActive()
                updateState { it.copy(fullScreenLoading = false) }
                // Only Exception subclasses reach the snackbar; an Error is logged and otherwise
                // dropped.
                if (t is Exception) onException(t)
            }
        }
    }

    /**
     * Returning early through return@launch skips the final flag reset, so every early exit clears
     * fullScreenLoading itself.
     */
    private fun navigateToWriteOff(
        plu: String,
        shelfLifeDateTime: LocalDateTime?,
        manufactureDateTime: LocalDateTime?,
    ) {
        launch {
            updateState { it.copy(fullScreenLoading = true) }
            try {
                val merchandiseGroup = getMerchandiseGroupUI2NameUseCase(plu)
                // A null or blank group stops the flow before any write-off data is built, leaving
                // only the MissingMerchandiseGroup dialog.
                if (merchandiseGroup.isNullOrBlank()) {
                    updateState { it.copy(fullScreenLoading = false, dialog = MarkingCheckScreenComponent.Dialog.MissingMerchandiseGroup) }
                    return@launch
                }
                // Для wo будем всегда пытаться добавить в новый документ
                val writeOffDocumentPositionScreenData = buildDataForWriteOffUseCase(
                    plu = plu,
                    productShelfLife = shelfLifeDateTime?.toString().orEmpty(),
                    productQuantity = null,
                    markFlag = true
                )
                // без dataMatrix дальнейшая проверка не выполняется
                if(currentDataMatrix.isEmpty()) {
                    updateState { it.copy(fullScreenLoading = false) }
                    route(MarkingCheckScreenComponent.Route.WriteOff(writeOffDocumentPositionScreenData))
                    return@launch
                }

                val checkResult = checkCisUseCase(currentDataMatrix, plu)

                // A null verdict is the only path that adds the code to a document; each non-null
                // value only sets a dialog and stays on this screen.
                when (checkResult.allowed) {
                    null -> {
                        // Dates are sent as the day-month-year of their date part only, and a null
                        // date stays null. A null defect name becomes an empty string.
                        val addedProduct = addCisToWriteOffDocumentUseCase(
                            documentId = writeOffDocumentPositionScreenData.documentId,
                            cis = currentDataMatrix,
                            plu = plu,
                            defect = writeOffDocumentPositionScreenData.defectName.orEmpty(),
                            expirationDate = shelfLifeDateTime?.let { date ->
                                LocalDateTimeFormat.dd_MM_yyyy.format(date.date)
                            },
                            productionDate = manufactureDateTime?.let { date ->
                                LocalDateTimeFormat.dd_MM_yyyy.format(date.date)
                            }
                        )

                        // Stack entries are copied field by field into the screen model. A null
                        // list from the add result stays null.
                        val stacks =
                            addedProduct.stacks?.map {
                                WriteOffDocumentPositionScreenData.Stack(
                                    productionDate = it.productionDate,
                                    expirationDate = it.expirationDate,
                                    addedWithDM = it.addedWithDM,
                                    countedQuantity = it.countedQuantity,
                                )
                            }

                        // For UP the add result is ignored and the built data is routed unchanged.
                        // KG and ST take quantity and stacks from the result. For example, ST with
                        // a null quantity gets countedQuantity 1f, and KG with a null quantity
                        // gets 0f.
                        val updatedData = when (addedProduct.unit) {
                            ProductUnit.UP -> writeOffDocumentPositionScreenData
                            ProductUnit.KG -> writeOffDocumentPositionScreenData.copy(
                                countedQuantity = addedProduct.quantity ?: 0f,
                                netWeight = addedProduct.netWeight,
                                stacks = stacks
                            )

                            ProductUnit.ST -> writeOffDocumentPositionScreenData.copy(
                                countedQuantity = addedProduct.quantity ?: 1f,
                                stacks = stacks
                            )
                        }

                        // fullScreenLoading is still true at this point; it is cleared after the
                        // try block.
                        route(
                            MarkingCheckScreenComponent.Route.WriteOff(
                                updatedData
                            )
                        )
                    }
                    WriteOffCheckCisInfo.Allowed.IN_DOCUMENT -> {
                        updateState { it.copy(fullScreenLoading = false, dialog = MarkingCheckScreenComponent.Dialog.CisAlreadyInDocument) }
                    }
                    WriteOffCheckCisInfo.Allowed.SOLD -> {
                        updateState { it.copy(fullScreenLoading = false, dialog = MarkingCheckScreenComponent.Dialog.CisSoldOrInAnotherDocument) }
                    }
                    // The confirmation dialog carries the data before any add step. Confirming it
                    // routes with that data through the ConfirmWriteOff intent.
                    WriteOffCheckCisInfo.Allowed.IN_DOCUMENT_CAN_ADD, WriteOffCheckCisInfo.Allowed.SOLD_CAN_ADD -> {
                        updateState { it.copy(fullScreenLoading = false, dialog = MarkingCheckScreenComponent.Dialog.WriteOffConfirmation(writeOffDocumentPositionScreenData)) }
                    }
                }
            } catch (e: Throwable) {
                Logger.e("", e)
                // Cancellation is rethrown before any state change, so neither a dialog nor the
                // final reset runs.
                if (e is CancellationException) currentCoroutineContext().ensureActive()
                val gkError = legacyGkErrorHandler(e)
                // The error dialog appears only when the throwable has a message, even if the gk
                // handler supplied its own text. Otherwise the failure only clears the loading
                // flag below.
                e.message?.let { message ->
                    updateState { it.copy(dialog = MarkingCheckScreenComponent.Dialog.Error(gkError.errorMessage ?: message)) }
                }
            }
            // Reached after the routing path and after caught errors, so the loading flag is
            // cleared in both cases.
            updateState { it.copy(fullScreenLoading = false) }
        }
    }
}
