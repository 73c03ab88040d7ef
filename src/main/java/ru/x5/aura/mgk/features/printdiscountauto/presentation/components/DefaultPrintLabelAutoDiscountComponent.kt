/*
 * Drives a screen for printing automatic-discount labels: the user narrows a list of markable
 * groups by scanning a code or by a found product's PLU, then picks a category, a discount amount,
 * a label count and a mobile printer, and prints. Every UI action arrives as an Intent in
 * handleIntent and becomes either an immediate state change or a launched coroutine that calls a
 * use case. New category lists always pass through setCategories, which keeps or auto-selects the
 * current choices, while the printer list is pushed into state by a subscription started in init.
 * Hardware scanner events are collected only while this component is resumed and are fed back in
 * as BarcodeScanned intents. Category loading and filtering run inside runLoading, which sets the
 * loading flag around the work and hands failures to onException.
 */
package ru.x5.aura.mgk.features.printdiscountauto.presentation.components

import brilerel.features.processes.printdiscountauto.presentation.generated.resources.Res
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__ok
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__enter_barcode_manually
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__invalid_barcode
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__print_label_auto_discount_error_scan
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__print_label_auto_discount_message_printed_on_mobile
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__print_label_auto_discount_no_mobile_printers
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__scan_position_barcode

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnCreate
import com.arkivanov.essenty.lifecycle.resume

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString

import ru.x5.aura.mgk.common.domain.barcode.BarcodeType
import ru.x5.aura.mgk.common.domain.barcode.TypedBarcode
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.domain.exception.UnknownBarcodeType
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.printdiscountauto.domain.model.DiscountsMarkableGroup
import ru.x5.aura.mgk.features.printdiscountauto.domain.model.IncorrectAutoDiscountScanException
import ru.x5.aura.mgk.features.printdiscountauto.domain.model.PrintDiscounts
import ru.x5.aura.mgk.features.printdiscountauto.domain.usecase.FilterAutoCategoriesDiscountsUseCase
import ru.x5.aura.mgk.features.printdiscountauto.domain.usecase.GetAutoCategoriesDiscountsUseCase
import ru.x5.aura.mgk.features.printdiscountauto.domain.usecase.PrintAutoCategoriesDiscountsUseCase
import ru.x5.aura.mgk.features.printdiscountauto.presentation.components.PrintLabelAutoDiscountComponent.Effect
import ru.x5.aura.mgk.features.printdiscountauto.presentation.components.PrintLabelAutoDiscountComponent.Intent
import ru.x5.aura.mgk.features.printdiscountauto.presentation.components.PrintLabelAutoDiscountComponent.Route
import ru.x5.aura.mgk.features.printdiscountauto.presentation.components.PrintLabelAutoDiscountComponent.State
import ru.x5.aura.mgk.common.domain.barcode.usecase.ResolveBarcodeUseCase
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintersUseCase
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

/**
 * Screen component whose state starts as a default State and whose navigation goes out through the
 * onRoute callback given to the base class.
 */
class DefaultPrintLabelAutoDiscountComponent(
    componentContext: ComponentContext,
    onRoute: (Route) -> Unit,
) : MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext,
    State(),
    onRoute,
), PrintLabelAutoDiscountComponent {

    /**
     * Use cases are resolved from the component's scope; the two filter and get use cases both
     * produce the category list that setCategories stores.
     */
    private val getAutoCategoriesDiscountsUseCase: GetAutoCategoriesDiscountsUseCase by scope.inject()
    private val filterAutoCategoriesDiscountsUseCase: FilterAutoCategoriesDiscountsUseCase by scope.inject()
    private val printAutoCategoriesDiscountsUseCase: PrintAutoCategoriesDiscountsUseCase by scope.inject()
    private val resolveBarcodeUseCase: ResolveBarcodeUseCase by scope.inject()
    private val fetchPrintersUseCase: FetchPrintersUseCase by scope.inject()
    private val subscribeOnPrintersUseCase: SubscribeOnPrintersUseCase by scope.inject()

    // Отдельный lifecycle для дочернего компонента хардварного сканера.
    private val scanHardwareLifecycle = LifecycleRegistry()

    /**
     * Хардварный сканер; его события обрабатываются в [handleScanHardwareEvent].
     */
    internal val scanHardwareComponent = DefaultScanHardwareComponent(
        componentContext = childContext(
            key = "printAutoDiscountScanHardware",
            lifecycle = scanHardwareLifecycle,
        )
    )

    /**
     * The printer subscription runs for as long as the component's coroutines do, so printers in
     * state follow every emission, including those caused by handleFetchPrinters.
     */
    init {
        launch {
            subscribeOnPrintersUseCase()
                .collectLatest { printers ->
                    updateState { it.copy(printers = printers) }
                }
        }
        launch {
            // Collection restarts on each resume and stops on pause, so scanner events are not
            // handled while the screen is not in the foreground.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                scanHardwareComponent.outcomingEvents.collect { event ->
                    handleScanHardwareEvent(event)
                }
            }
        }
        // The child scanner lifecycle is moved to resumed once when this component is created and
        // does not follow this component's later pause.
        lifecycle.doOnCreate {
            // Хардварный сканер работает, пока компонент жив.
            scanHardwareLifecycle.resume()
        }
    }

    /**
     * Actions that call suspending use cases or read string resources are launched as coroutines;
     * the rest update state synchronously.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.CategorySelected -> handleCategorySelected(intent.categoryName)
            is Intent.DiscountSelected -> handleDiscountSelected(intent)
            is Intent.PrintCountChanged -> handlePrintCountChanged(intent.count)
            is Intent.PrinterSelected -> handlePrinterSelected(intent.printerName)
            is Intent.BarcodeScanned -> launch { handleBarcode(intent.barcode) }
            is Intent.GoodsFound -> launch { handleGoodsFound(intent.plu) }
            is Intent.ScanClick -> handleScanClick()
            Intent.BackClick -> route(Route.Back)
            Intent.RequestCategories -> launch { handleRequestCategories() }
            Intent.OpenCategorySheet -> openCategorySheet()
            Intent.DismissCategorySheet -> handleCategorySheetDismiss()
            Intent.OpenDiscountSheet -> openDiscountSheet()
            Intent.DismissDiscountSheet -> handleDiscountSheetDismiss()
            Intent.OpenPrinterSheet -> handleOpenPrinterSheet()
            Intent.DismissPrinterSheet -> handlePrinterSheetDismiss()
            Intent.FetchPrinters -> launch { handleFetchPrinters() }
            Intent.PrintClick -> launch { handlePrint() }
            Intent.ClearCategory -> clearCategory()
            Intent.ClearDiscount -> clearDiscount()
            Intent.ClearPrinter -> clearPrinter()
        }
    }

    /**
     * Only one bottom sheet may be open at a time, so a request is ignored while any sheet is
     * visible.
     */
    private fun openCategorySheet() {
        with(state.value) {
            if (isAnySheetVisible) return
            updateState { it.copy(isCategorySheetVisible = true) }
        }
    }

    private fun handleCategorySheetDismiss() =
        updateState { it.copy(isCategorySheetVisible = false) }

    /**
     * The discount sheet additionally needs the state to report discounts as enabled.
     */
    private fun openDiscountSheet() {
        with(state.value) {
            if (isAnySheetVisible) return
            if (!isDiscountEnabled) return
            updateState { it.copy(isDiscountSheetVisible = true) }
        }
    }

    private fun handleDiscountSheetDismiss() =
        updateState { it.copy(isDiscountSheetVisible = false) }

    /**
     * Opening the printer sheet is refused while another sheet is shown; with an empty mobile
     * printer list an error dialog appears instead and the sheet stays closed.
     */
    private fun handleOpenPrinterSheet() {
        if (state.value.isAnySheetVisible) return
        if (state.value.mobilePrinters.isEmpty()) {
            // Без мобильных принтеров печатать не на чем — показываем ошибку.
            launch {
                showErrorDialog(getString(Res.string.print__print_label_auto_discount_no_mobile_printers))
            }
            return
        }
        updateState { it.copy(isPrinterSheetVisible = true) }
    }

    private fun handlePrinterSheetDismiss() =
        updateState { it.copy(isPrinterSheetVisible = false) }

    /**
     * Discount and label count belong to the chosen category, so clearing the category also clears
     * both of them.
     */
    private fun clearCategory() = updateState {
        it.copy(
            selectedCategoryName = null,
            selectedDiscount = null,
            printCount = null,
        )
    }

    /**
     * The label count is tied to the discount, so it is cleared with it; the category stays
     * selected.
     */
    private fun clearDiscount() = updateState {
        it.copy(
            selectedDiscount = null,
            printCount = null,
        )
    }

    private fun clearPrinter() = updateState { it.copy(selectedPrinter = null) }

    /**
     * Launched because the three scanner prompts are read with the suspending getString before the
     * route is sent.
     */
    private fun handleScanClick() {
        launch {
            route(
                Route.OpenScanner(
                    getString(Res.string.print__scan_position_barcode),
                    getString(Res.string.print__enter_barcode_manually),
                    getString(Res.string.print__invalid_barcode),
                )
            )
        }
    }

    /**
     * Selecting a category closes both the category and discount sheets and always resets the
     * label count.
     */
    private fun handleCategorySelected(categoryName: String) = updateState { currentState ->
        val selectedCategory = currentState.categories.firstOrNull { it.markableGroupName == categoryName }
        // An unknown category name gives an empty discount list, so no discount is selected.
        val discounts = selectedCategory?.discountAmounts.orEmpty()
        // Скидка сохраняется только для той же категории; число сбрасываем.
        val carryDiscount = categoryName == currentState.selectedCategoryName &&
            currentState.selectedDiscount in discounts
        currentState.copy(
            selectedCategoryName = categoryName,
            selectedDiscount = if (carryDiscount) {
                currentState.selectedDiscount
            } else {
                // A new category with exactly one discount gets it pre-selected; for example
                // discounts [30] select 30, while [10, 20] leave the discount empty.
                discounts.singleOrNull()
            },
            printCount = null,
            isCategorySheetVisible = false,
            isDiscountSheetVisible = false,
        )
    }

    /**
     * The discount is stored as given and the sheet closes; the label count is left as it was.
     */
    private fun handleDiscountSelected(intent: Intent.DiscountSelected) = updateState {
        it.copy(
            selectedDiscount = intent.discount,
            isDiscountSheetVisible = false,
        )
    }

    private fun handlePrintCountChanged(count: Int?) = updateState {
        it.copy(printCount = count)
    }

    private fun handlePrinterSelected(printerName: String) = updateState {
        it.copy(
            selectedPrinter = printerName,
            isPrinterSheetVisible = false,
        )
    }

    /**
     * Categories are loaded only while the list is empty, so a repeat request after a successful
     * non-empty load does nothing.
     */
    private suspend fun handleRequestCategories() {
        if (state.value.categories.isNotEmpty()) return
        runLoading {
            setCategories(getAutoCategoriesDiscountsUseCase())
        }
    }

    /**
     * The returned value is not used here; a failure is only logged, with no dialog and no loading
     * indicator.
     */
    private suspend fun handleFetchPrinters() {
        runCatching { fetchPrintersUseCase() }
            .onFailure { error ->
                Logger.e("", error)
                // If this coroutine itself was cancelled, ensureActive rethrows so cancellation
                // propagates instead of being swallowed.
                if (error is CancellationException) coroutineContext.ensureActive()
            }
    }

    /**
     * Printing needs a discount, a label count and a printer; if any is missing it returns before
     * the loading flag is set.
     */
    private suspend fun handlePrint() {
        val currentState = state.value
        val discount = currentState.selectedDiscount ?: return
        val printCount = currentState.printCount ?: return
        val printer = currentState.selectedPrinter ?: return

        showLoading()

        // Printing and reloading the categories form one block, so if the print succeeds but the
        // reload fails, the error path runs and no success snackbar is shown.
        runCatching {
            printAutoCategoriesDiscountsUseCase(PrintDiscounts(discount, printCount, printer))
            // After a print the list is reloaded with clearFilters, so previous selections are
            // dropped unless the new list forces a single choice.
            setCategories(getAutoCategoriesDiscountsUseCase(), clearFilters = true)
        }.onFailure { error ->
            Logger.e("", error)
            if (error is CancellationException) coroutineContext.ensureActive()
        }.onSuccess {
            val message = getString(Res.string.print__print_label_auto_discount_message_printed_on_mobile)
            showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.SUCCESS,
                    description = message,
                    buttons = listOf(
                        SnackbarProperties.Button(getString(Res.string.print__ok)) {
                            // The OK button hides the snackbar and leaves the screen.
                            hideSnackbar()
                            route(Route.Back)
                        }
                    ),
                )
            )
        }.onFailure { error ->
            onException(error.asException())
        }

        // Reached after both success and failure, because failures were turned into the result
        // value rather than thrown.
        hideLoading()
    }

    /**
     * Runs inside runLoading, so any exception here, including the one for an unsupported code
     * type, ends up in onException.
     */
    private suspend fun handleBarcode(barcode: String) = runLoading {
        val typedBarcode = resolveBarcodeUseCaseOrNull(barcode)

        val categories = when (typedBarcode?.type) {
            // A code the resolver cannot classify is treated as a product EAN and used as the EAN
            // filter.
            null -> {
                // (!) Можно отсканировать ШК товара
                filterAutoCategoriesDiscountsUseCase(ean = barcode)
            }
            // A label code filters by PLU and a tobacco CIS code filters by CIS, each using the
            // resolved barcode value rather than the raw input.
            BarcodeType.LABEL -> filterAutoCategoriesDiscountsUseCase(plu = typedBarcode.barcode)
            BarcodeType.TOBACCO_CIS -> filterAutoCategoriesDiscountsUseCase(cis = typedBarcode.barcode)
            else -> throw IncorrectAutoDiscountScanException()
        }
        setCategories(categories)
    }

    /**
     * Only UnknownBarcodeType becomes null; any other resolver failure propagates to runLoading.
     */
    private suspend fun resolveBarcodeUseCaseOrNull(barcode: String): TypedBarcode? =
        try {
            resolveBarcodeUseCase(barcode)
        } catch (e: UnknownBarcodeType) {
            null
        }

    private suspend fun handleGoodsFound(plu: String) = runLoading {
        // The PLU is passed as a PLU filter.
        val categories = filterAutoCategoriesDiscountsUseCase(plu = plu)
        // The PLU filter result replaces the list through the same selection-preserving path as a
        // scan.
        setCategories(categories)
    }

    // false по умолчанию: выбранные фильтры сохраняются при обновлении списка; после печати сбрасываются
    private fun setCategories(
        categories: List<DiscountsMarkableGroup>,
        clearFilters: Boolean = false,
    ) = updateState { currentState ->
        val selectedCategory = categories.singleOrNull() ?: run {
            // A single returned category is always selected, even when clearFilters is set;
            // otherwise the previous name is kept only if it is still in the new list.
            val selectedCategoryName = if (clearFilters) {
                null
            } else {
                currentState.selectedCategoryName
            }
            selectedCategoryName?.let { categoryName ->
                categories.firstOrNull { category ->
                    category.markableGroupName == categoryName
                }
            }
        }
        // The same rule applies to the discount: a lone discount is taken, else the previous one
        // survives only if the chosen category still offers it. Example: categories A and B, B
        // selected with 30 among B's discounts, clearFilters false, so B, 30 and the count are
        // kept; with clearFilters true nothing is selected.
        val selectedDiscount = selectedCategory?.discountAmounts?.singleOrNull() ?: run {
            val discountToSet = if (clearFilters) {
                null
            } else {
                currentState.selectedDiscount
            }
            discountToSet?.let { discountToKeep ->
                selectedCategory?.discountAmounts?.firstOrNull { discountToKeep == it }
            }
        }
        // Число этикеток сбрасывается вместе с фильтрами или если скидка не выбрана.
        val printCount = if (clearFilters || selectedDiscount == null) {
            // A null discount means a count has nothing to apply to, so it is dropped.
            null
        } else {
            currentState.printCount
        }

        // The category name is stored from the matched category, so a name missing from the new
        // list becomes null.
        currentState.copy(
            categories = categories,
            selectedCategoryName = selectedCategory?.markableGroupName,
            selectedDiscount = selectedDiscount,
            printCount = printCount,
        )
    }

    /**
     * Событие хардварного сканера: распознанный штрихкод уходит как [Intent.BarcodeScanned],
     * ошибка передаётся в [onException].
     */
    internal fun handleScanHardwareEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        // While the state reports scanning as disabled, every scanner event, errors included, is
        // dropped.
        if (!state.value.isScanEnabled) return

        when (event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                // Passing the code on as an intent lets it take the same route through
                // handleIntent as any other scan.
                postIntent(Intent.BarcodeScanned(event.barcode.value))
            }

            is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                // Launched because this handler is not suspending while onException is called from
                // coroutines.
                launch { onException(event.exception.asException()) }
            }

            else -> Unit
        }
    }

    private fun showLoading() = updateState { it.copy(isLoading = true) }

    private fun hideLoading() = updateState { it.copy(isLoading = false) }

    /**
     * Sets the loading flag, runs the block and clears the flag; a failure is logged and, when it
     * is an Exception, passed to onException.
     */
    private suspend fun runLoading(block: suspend () -> Unit) {
        showLoading()
        val error = runCatching { block() }
            .onFailure { error ->
                Logger.e("", error)
                // A real cancellation of this coroutine rethrows here and leaves the method before
                // hideLoading.
                if (error is CancellationException) coroutineContext.ensureActive()
            }
            .exceptionOrNull()
        (error as? Exception)?.let { onException(it) }
        hideLoading()
    }

    // Неподдерживаемый тип отсканированного кода — отдельное сообщение об ошибке
    override suspend fun onGkException(errorData: GkErrorData) {
        // An unsupported scanned code type gets its own dialog text; every other error type is
        // handled by the base class.
        when (errorData.exception) {
            is IncorrectAutoDiscountScanException -> {
                showErrorDialog(getString(Res.string.print__print_label_auto_discount_error_scan))
            }
            else -> super.onGkException(errorData)
        }
    }

    /**
     * Wraps a non-Exception Throwable in a RuntimeException so error handlers that take Exception
     * can receive it; an Exception is returned as is.
     */
    private fun Throwable.asException(): Exception =
        this as? Exception ?: RuntimeException(this)
}
