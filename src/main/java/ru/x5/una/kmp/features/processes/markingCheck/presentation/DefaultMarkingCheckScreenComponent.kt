/*
 * Shows a product looked up by its DataMatrix code and, through the product's action, sends the
 * user back, to markdown or into a write-off. On its first start the screen loads the code it was
 * created with. Any later DataMatrix scan loads again, and other formats raise an error dialog.
 * loadData stores the last requested code in currentDataMatrix, and the markdown and write-off
 * paths read it from there. The write-off path runs in order: a merchandise-group check, building
 * the write-off data, a CIS check on the stored code, then an error dialog, a confirmation or
 * adding the code before routing.
 */
package ru.x5.una.kmp.features.processes.markingCheck.presentation

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime
import taltavel.una_kmp.features.processes.markingcheck.presentation.generated.resources.*
import org.jetbrains.compose.resources.getString
import ru.x5.una.kmp.core.base.presentation.component.dialog.Dialog
import ru.x5.una.kmp.core.base.presentation.component.dialog.DialogConfig
import ru.x5.una.kmp.core.base.presentation.component.errors.ErrorsHandlerComponent
import ru.x5.una.kmp.core.base.presentation.component.screen.DefaultScreenComponent
import ru.x5.una.kmp.features.expirationDates.domain.usecase.productInfo.FetchExpirationDatesProductUseCase
import ru.x5.una.kmp.features.processes.markdown.domain.model.KmpToUnaMarkdownNavigationData
import ru.x5.una.kmp.features.processes.markingCheck.domain.useCase.FetchInnerMarkingProductUseCase
import ru.x5.una.kmp.features.processes.markingCheck.presentation.MarkingCheckScreenComponent.Effect
import ru.x5.una.kmp.features.processes.markingCheck.presentation.MarkingCheckScreenComponent.Intent
import ru.x5.una.kmp.features.processes.markingCheck.presentation.MarkingCheckScreenComponent.Route
import ru.x5.una.kmp.features.processes.markingCheck.presentation.MarkingCheckScreenComponent.State
import ru.x5.una.kmp.features.processes.markingCheck.presentation.model.MarkingCheckComponentInput
import ru.x5.una.kmp.features.processes.markingCheck.presentation.model.UiMarkingAction
import ru.x5.una.kmp.features.processes.markingCheck.presentation.model.UiMarkingProduct
import ru.x5.una.kmp.features.processes.markingCheck.presentation.model.mapper.UiMarkingProductMapper
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffCheckCisInfo
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffDocumentPositionScreenData
import ru.x5.una.kmp.features.processes.writeOff.domain.useCase.AddCisToWriteOffDocumentUseCase
import ru.x5.una.kmp.features.processes.writeOff.domain.useCase.BuildDataForWriteOffUseCase
import ru.x5.una.kmp.features.processes.writeOff.domain.useCase.CheckCisUseCase
import ru.x5.una.kmp.features.processes.writeOff.domain.useCase.GetMerchandiseGroupUI2NameUseCase
import ru.x5.una.kmp.features.products.common.domain.model.ProductUnit
import ru.x5.una.kmp.features.scanner.common.presentation.model.UiBarcodeFormat
import ru.x5.una.kmp.ui.utils.error.UiError
import ru.x5.una.kmp.utils.date.DateTimePattern
import ru.x5.una.kmp.utils.date.format

class DefaultMarkingCheckScreenComponent(
    componentContext: ComponentContext,
    handleRoute: (Route) -> Unit,
    dataMatrix: String,
    private val markingCheckComponentInput: MarkingCheckComponentInput,
) : DefaultScreenComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    handleRoute = handleRoute,
    initialState = State()
), MarkingCheckScreenComponent {

    /**
     * Each use case is resolved from the scope only on first access, so nothing is fetched from it
     * until a load or an action needs that use case.
     */
    private val fetchInnerMarkingProductUseCase: FetchInnerMarkingProductUseCase by lazy { scope.get() }
    private val buildDataForWriteOffUseCase: BuildDataForWriteOffUseCase by lazy { scope.get() }
    private val fetchExpirationDatesProductUseCase: FetchExpirationDatesProductUseCase by lazy { scope.get() }
    private val getMerchandiseGroupUI2NameUseCase: GetMerchandiseGroupUI2NameUseCase by lazy { scope.get() }
    private val checkCisUseCase: CheckCisUseCase by lazy { scope.get() }
    private val addCisToWriteOffDocumentUseCase: AddCisToWriteOffDocumentUseCase by lazy { scope.get() }

    /**
     * Holds the code most recently passed to loadData. It is assigned before the fetch, so it
     * changes even when that fetch fails.
     */
    private var currentDataMatrix = ""

    init {
        // isOneTime = true limits the initial load to the first start, so a restart of the
        // lifecycle does not reload the constructor code over a state produced by a later scan.
        lifecycle.doOnStart(isOneTime = true) {
            loadData(dataMatrix)
        }
    }

    /**
     * Scanner results come back here as Intent.ScannerResult after Route.Scanner has been handled.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.ActionButtonClick -> handleActionButtonClick(intent)
            Intent.BackClick -> route(Route.Back)
            is Intent.ScannerButtonClick -> route(Route.Scanner)
            is Intent.ScannerResult -> handleScannerResult(intent)
        }
    }

    private fun handleScannerResult(result: Intent.ScannerResult) {
        val uiBarcode = result.uiBarcode

        // A null barcode fails this comparison and falls into the error branch, just like a
        // barcode in any other format.
        if (uiBarcode?.format == UiBarcodeFormat.DATA_MATRIX) {
            loadData(uiBarcode.value)
        } else {
            // getString suspends, so building and showing the dialog needs a coroutine.
            launch {
                val errorConfig = DialogConfig.Error(
                    title = getString(Res.string.features_processes_marking_check__scanner_wrong_barcode_format_title),
                    message = getString(Res.string.features_processes_marking_check__scanner_wrong_barcode_format_message)
                )
                showDialog(dialog = Dialog.Error(errorConfig))
            }
        }
    }

    private fun loadData(dataMatrix: String) {
        // The assignment runs outside the coroutine, so an action taken while the fetch is still
        // running already uses the new code.
        currentDataMatrix = dataMatrix
        launch {
            (runCatching {
                val markingProduct =
                    UiMarkingProductMapper(fetchInnerMarkingProductUseCase(dataMatrix))
                updateState {
                    // The whole State is replaced rather than copied, so fullScreenLoading and any earlier
                    // data are reset along with the result.
                    State(
                        uiMarkingProduct = MarkingProductDataState.Success(markingProduct)
                    )
                }
            }).handleError { handledError -> updateState { State(uiMarkingProduct = handledError.toLoadableStateError()) } }
        }
    }

    private fun handleActionButtonClick(intent: Intent.ActionButtonClick) {
        // UNKNOWN is ignored, so its button click changes neither state nor route.
        when (intent.uiMarkingProduct.uiMarkingAction) {
            // DISCOUNT needs no further step here; it simply closes the screen.
            UiMarkingAction.DISCOUNT -> route(Route.Back)
            UiMarkingAction.WRITE_OFF -> {
                navigateToWriteOff(
                    plu = intent.uiMarkingProduct.plu,
                    shelfLifeDateTime = intent.uiMarkingProduct.shelfLifeDateTime,
                    manufactureDateTime = intent.uiMarkingProduct.manufactureDateTime
                )
            }

            UiMarkingAction.MARKDOWN -> handleNavigateToMarkdown(intent.uiMarkingProduct)
            UiMarkingAction.UNKNOWN -> {}
        }
    }

    /**
     * Raises the loading flag and clears it again just before routing. If route throws, the error
     * branch shows the error and clears the flag once more. The navigation data takes the
     * product's plu and shelf life, and the scanned code comes from currentDataMatrix rather than
     * from the product.
     */
    fun handleNavigateToMarkdown(uiMarkingProduct: UiMarkingProduct) {
        launch {
            updateState { it.copy(fullScreenLoading = true) }
            (
                runCatching {
                    updateState { it.copy(fullScreenLoading = false) }
                    route(
                        Route.Markdown(
                            kmpToUnaMarkdownNavigationData = KmpToUnaMarkdownNavigationData(
                                uiMarkingProduct.plu,
                                true,
                                uiMarkingProduct.shelfLifeDateTime,
                                null,
                                null,
                                currentDataMatrix
                            )
                        )
                    )
                }
            ).handleError { handledError ->
                showHandledError(handledError)
                updateState { it.copy(fullScreenLoading = false) }
            }
        }

    }

    private fun navigateToWriteOff(
        plu: String,
        shelfLifeDateTime: LocalDateTime?,
        manufactureDateTime: LocalDateTime?
    ) {
        launch {
            // The flag stays raised across all the suspending calls below. It is cleared after
            // handleError, so it is also cleared after every early return, every dialog and every
            // failure.
            updateState { it.copy(fullScreenLoading = true) }
            (
                runCatching {
                    val merchandiseGroup = getMerchandiseGroupUI2NameUseCase(plu)
                    // A null or blank group stops the flow before any write-off data is built, and
                    // the user sees only the dialog.
                    if (merchandiseGroup.isNullOrBlank()) {
                        val errorConfig = DialogConfig.Error(
                            message = getString(Res.string.features_processes_marking_check__wrong_write_off_dialog_message)
                        )
                        showDialog(Dialog.Error(errorConfig))
                        return@runCatching
                    }

                    // The shelf life is sent here as LocalDateTime's ISO-8601 text, while
                    // addCisToWriteOffDocumentUseCase later gets the DD_MM_YYYY format.
                    val writeOffData = buildDataForWriteOffUseCase(
                        plu = plu,
                        productShelfLife = shelfLifeDateTime?.toString(),
                        null,
                        markFlag = true
                    )

                    // With no stored code there is nothing to check, so the flow ends with no
                    // dialog and no route, and only the loading flag is cleared.
                    if (currentDataMatrix.isEmpty()) return@runCatching

                    val checkCisInfo = checkCisUseCase(currentDataMatrix, plu)

                    // Of all the cases, only the null branch adds the code to the document and
                    // routes with quantities from the returned product. IN_DOCUMENT and SOLD stop
                    // at a dialog.
                    when (checkCisInfo.allowed) {
                        WriteOffCheckCisInfo.Allowed.IN_DOCUMENT -> {
                            val errorConfig = DialogConfig.Error(
                                message = getString(Res.string.features_processes_marking_check__scanned_datamatrix_is_already_present_in_write_off_document)
                            )
                            showDialog(Dialog.Error(errorConfig))
                        }

                        WriteOffCheckCisInfo.Allowed.SOLD -> {
                            val errorConfig = DialogConfig.Error(
                                message = getString(Res.string.features_processes_marking_check__this_datamatrix_sold_or_in_another_write_off_document)
                            )
                            showDialog(Dialog.Error(errorConfig))
                        }

                        // On confirmation these cases route with writeOffData as built, without
                        // adding the code. Cancelling or dismissing does nothing.
                        WriteOffCheckCisInfo.Allowed.IN_DOCUMENT_CAN_ADD,
                        WriteOffCheckCisInfo.Allowed.SOLD_CAN_ADD -> {
                            // Показываем диалог подтверждения
                            showWriteOffConfirmationDialog {
                                // Callback при подтверждении
                                route(Route.WriteOff(writeOffDocumentPositionScreenData = writeOffData))
                            }
                        }

                        null -> {
                            // A missing defect name is sent as an empty string. Both dates are
                            // sent as DD_MM_YYYY text, or null when the product has none.
                            val product = addCisToWriteOffDocumentUseCase(
                                documentId = writeOffData.documentId,
                                cis = currentDataMatrix,
                                plu = plu,
                                defect = writeOffData.defectName ?: "",
                                expirationDate = shelfLifeDateTime?.format(DateTimePattern.DD_MM_YYYY),
                                productionDate = manufactureDateTime?.format(DateTimePattern.DD_MM_YYYY)
                            )

                            // A null stacks list on the product stays null in the screen data
                            // rather than becoming an empty list.
                            val stacks = product.stacks?.map {
                                WriteOffDocumentPositionScreenData.Stack(
                                    productionDate = it.productionDate,
                                    expirationDate = it.expirationDate,
                                    addedWithDM = it.addedWithDM,
                                    countedQuantity = it.countedQuantity
                                )
                            }
                            // The default quantity depends on the unit. For example, an ST product
                            // returned with quantity null is counted as 1f, while a KG product
                            // with null is counted as 0f and also takes netWeight. UP keeps
                            // writeOffData unchanged, so that case gets neither the quantity nor
                            // the stacks.
                            val checkedWriteOffData = when (product.unit) {
                                ProductUnit.ST -> writeOffData.copy(
                                    countedQuantity = product.quantity ?: 1f,
                                    stacks = stacks
                                )

                                ProductUnit.KG -> writeOffData.copy(
                                    countedQuantity = product.quantity ?: 0f,
                                    netWeight = product.netWeight,
                                    stacks = stacks
                                )

                                ProductUnit.UP -> writeOffData
                            }
                            route(route = Route.WriteOff(writeOffDocumentPositionScreenData = checkedWriteOffData))
                        }
                    }
                }
            ).handleError { handledError ->
                showHandledError(handledError)
            }
            // This runs after the runCatching block and its handler finish, which covers success,
            // the early returns and errors alike.
            updateState { it.copy(fullScreenLoading = false) }

        }
    }

    /**
     * The dialog itself does nothing on dismiss. onConfirm runs only from the confirm button.
     */
    private suspend fun showWriteOffConfirmationDialog(onConfirm: () -> Unit) {
        val dialogConfig = DialogConfig.Confirmation(
            message = getString(Res.string.features_processes_marking_check__scanned_datamatrix_is_already_present_in_write_off_document),
            confirmButtonText = getString(Res.string.features_processes_marking_check__ok_write_off_dialog_button),
            cancelButtonText = getString(Res.string.features_processes_marking_check__cancel_write_off_dialog_button)
        )
        showDialog(
            dialog = Dialog.Confirmation(
                config = dialogConfig,
                onConfirmButtonClicked = onConfirm,
                onDismiss = {})
        )
    }

    /**
     * Keeps the handled error's id so the error state still refers to the same error.
     */
    private fun ErrorsHandlerComponent.HandledError.toLoadableStateError(): MarkingProductDataState.Error {
        // The handled error's message becomes the UiError description.
        return MarkingProductDataState.Error(
            UiError(
                description = message,
                id = id
            )
        )
    }
}
