/*
 * Defines the screen contract for printing automatic-discount labels: an immutable State whose
 * derived properties decide which pickers, scanning and printing are available, the Intents the UI
 * posts, and the Routes it can request. Effect has no variants.
 */
package ru.x5.aura.mgk.features.printdiscountauto.presentation.components

import ru.x5.aura.mgk.features.printdiscountauto.domain.model.DiscountsMarkableGroup
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

const val KEY_SCAN_HARDWARE = "printAutoDiscountScanHardware"

interface PrintLabelAutoDiscountComponent :
    BaseScreenComponent<PrintLabelAutoDiscountComponent.Intent, PrintLabelAutoDiscountComponent.State, PrintLabelAutoDiscountComponent.Effect, PrintLabelAutoDiscountComponent.Route> {

    // ---- State ----
    data class State(
        val isLoading: Boolean = false,
        val isPrintersLoading: Boolean = false,
        val categories: List<DiscountsMarkableGroup> = emptyList(),
        val selectedCategoryName: String? = null,
        val selectedDiscount: Int? = null,
        val printCount: Int? = null,
        val printers: List<Printer> = emptyList(),
        val selectedPrinter: String? = null,
        val isCategorySheetVisible: Boolean = false,
        val isDiscountSheetVisible: Boolean = false,
        val isPrinterSheetVisible: Boolean = false,
    ) : UiState {

        // --- derived data ---
        val selectedCategory: DiscountsMarkableGroup?
            get() = categories.firstOrNull { it.markableGroupName == selectedCategoryName }

        // только mobile принтеры с непустым именем
        val mobilePrinters: List<Printer>
            get() = printers.filter { it.type == PrinterType.MOBILE && !it.name.isNullOrBlank() }

        /**
         * mobilePrinters already drops null or blank names, so this yields one name per mobile
         * printer, in list order.
         */
        val namePrinters: List<String>
            get() = mobilePrinters.mapNotNull { it.name }

        val nameCategories: List<String>
            get() = categories.map { it.markableGroupName }

        /**
         * Empty when no category is selected, or when the selected name matches no loaded
         * category.
         */
        val nameDiscounts: List<Int>
            get() = selectedCategory?.discountAmounts.orEmpty()

        // --- enabled flags ---
        val isCategoryEnabled: Boolean
            get() = categories.size > 1

        /**
         * Needs at least two amounts, so a category with a single discount such as [30] leaves the
         * picker disabled.
         */
        val isDiscountEnabled: Boolean
            get() = selectedCategoryName != null && nameDiscounts.size > 1

        val isPrintCountEnabled: Boolean
            get() = selectedDiscount != null

        val isAnySheetVisible: Boolean
            get() = isCategorySheetVisible || isDiscountSheetVisible || isPrinterSheetVisible

        /**
         * Scanning is blocked while loading or while any of the three sheets is open, and
         * isPrintersLoading does not block it.
         */
        val isScanEnabled: Boolean
            get() = !isLoading && !isAnySheetVisible

        /**
         * This is a stored property, not a getter, so it is computed once when a State is built
         * and each copy recomputes it. It sits outside the constructor, so it is excluded from
         * equals and copy.
         */
        val printCountMax: Int = selectedCategory?.availableForPrint ?: 0

        /**
         * Also computed at construction. For example, availableForPrint 5 gives a max of 5, so
         * printCount 5 enables printing while 0, 6 or null disables it.
         */
        val isPrintEnabled: Boolean = !isLoading && !isPrintersLoading &&
                selectedCategoryName != null &&
                selectedDiscount != null &&
                selectedPrinter != null &&
                printCount != null && printCount > 0 && printCount <= printCountMax
    }

    // ---- Intent ----
    sealed interface Intent : UiIntent {

        data class GoodsFound(val plu: String) : Intent

        /**
         * Selections refer to categories and printers by name, and the State resolves them against
         * its lists on read.
         */
        data class CategorySelected(val categoryName: String) : Intent
        data class DiscountSelected(val discount: Int) : Intent
        data class PrinterSelected(val printerName: String) : Intent
        /**
         * A null count keeps isPrintEnabled false.
         */
        data class PrintCountChanged(val count: Int?) : Intent

        data object RequestCategories : Intent
        data object ClearCategory : Intent
        data object ClearDiscount : Intent
        data object ClearPrinter : Intent

        // sheets
        data object OpenCategorySheet : Intent
        data object OpenDiscountSheet : Intent
        data object OpenPrinterSheet : Intent
        data object DismissCategorySheet : Intent
        data object DismissDiscountSheet : Intent
        data object DismissPrinterSheet : Intent

        data object FetchPrinters : Intent
        data object ScanClick : Intent
        data class BarcodeScanned(val barcode: String) : Intent
        data object PrintClick : Intent
        data object BackClick : Intent
    }

    // ---- Route ----
    sealed interface Route : UiRoute {
        /**
         * This is a plain class rather than a data class, so two routes with equal texts are still
         * unequal under equals.
         */
        class OpenScanner(
            val title: String,
            val manualEnterTitle: String,
            val wrongBarcodeFormatMessage: String
        ) : Route

        data object Back : Route
    }

    // ---- Effect ----
    sealed interface Effect : UiEffect
}
