package ru.x5.aura.mgk.features.printdiscountauto.presentation.components

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent

// Screen composable: wires the component's state and its intents into the shared screen scaffold.
@Composable
fun PrintLabelAutoDiscountComponent.Content() {
    // Callbacks name the component as this@Content so each intent and route goes to the component
    // this screen extends, whatever receiver the scaffold block itself brings in.
    BaseScreenComponentContent(this) {
        val state = uiState.value
        // Back is the only action sent through route; every other user action, including sheet
        // dismissals and clearing a field, is posted as an Intent, so the content only reports
        // events and any state change comes back through the state passed in here.
        PrintLabelAutoDiscountContent(
            state = state,
            snackbar = snackbar,
            onBack = { this@Content.route(PrintLabelAutoDiscountComponent.Route.Back) },
            onOpenCategorySheet = { this@Content.postIntent(PrintLabelAutoDiscountComponent.Intent.OpenCategorySheet) },
            onClearCategory = { this@Content.postIntent(PrintLabelAutoDiscountComponent.Intent.ClearCategory) },
            onCategorySelected = { category -> this@Content.postIntent(PrintLabelAutoDiscountComponent.Intent.CategorySelected(category)) },
            onDismissCategorySheet = { this@Content.postIntent(PrintLabelAutoDiscountComponent.Intent.DismissCategorySheet) },
            onOpenDiscountSheet = { this@Content.postIntent(PrintLabelAutoDiscountComponent.Intent.OpenDiscountSheet) },
            onClearDiscount = { this@Content.postIntent(PrintLabelAutoDiscountComponent.Intent.ClearDiscount) },
            onDiscountSelected = { discount -> this@Content.postIntent(PrintLabelAutoDiscountComponent.Intent.DiscountSelected(discount)) },
            onDismissDiscountSheet = { this@Content.postIntent(PrintLabelAutoDiscountComponent.Intent.DismissDiscountSheet) },
            onPrintCountChanged = { count -> this@Content.postIntent(PrintLabelAutoDiscountComponent.Intent.PrintCountChanged(count)) },
            onOpenPrinterSheet = { this@Content.postIntent(PrintLabelAutoDiscountComponent.Intent.OpenPrinterSheet) },
            onClearPrinter = { this@Content.postIntent(PrintLabelAutoDiscountComponent.Intent.ClearPrinter) },
            onPrinterSelected = { printer -> this@Content.postIntent(PrintLabelAutoDiscountComponent.Intent.PrinterSelected(printer)) },
            onDismissPrinterSheet = { this@Content.postIntent(PrintLabelAutoDiscountComponent.Intent.DismissPrinterSheet) },
            onPrintClick = { this@Content.postIntent(PrintLabelAutoDiscountComponent.Intent.PrintClick) },
            onScanClick = { this@Content.postIntent(PrintLabelAutoDiscountComponent.Intent.ScanClick) },
        )
    }
}
