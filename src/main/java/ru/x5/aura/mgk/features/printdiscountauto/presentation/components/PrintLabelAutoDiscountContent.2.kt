package ru.x5.aura.mgk.features.printdiscountauto.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Screen scaffold: top and bottom bars, scrollable form content and the selection bottom sheets.
@Composable
fun PrintLabelAutoDiscountContent(
    modifier: Modifier = Modifier,
    uiState: PrintLabelAutoDiscountComponent.State,
    snackbarHost: @Composable () -> Unit,
    onBackClick: () -> Unit,
    onCategoryClick: () -> Unit,
    onCategoryClearClick: () -> Unit,
    onCategorySelect: (String) -> Unit,
    onCategorySheetDismiss: () -> Unit,
    onDiscountClick: () -> Unit,
    onDiscountClearClick: () -> Unit,
    onDiscountSelect: (Int) -> Unit,
    onDiscountSheetDismiss: () -> Unit,
    onPrintCountChange: (Int) -> Unit,
    onPrinterClick: () -> Unit,
    onPrinterClearClick: () -> Unit,
    onPrinterSelect: (String) -> Unit,
    onPrinterSheetDismiss: () -> Unit,
    onPrintClick: () -> Unit,
    onScanClick: () -> Unit,
) {
    Scaffold(
        modifier = modifier,
        containerColor = HaloTheme.colors.surface,
        topBar = {
            TopBar(
                onBackClick = onBackClick,
            )
        },
        bottomBar = {
            BottomBar(
                printEnabled = uiState.isPrintEnabled,
                scanEnabled = uiState.isScanEnabled,
                onPrintClick = onPrintClick,
                onScanClick = onScanClick,
            )
        },
        snackbarHost = { snackbarHost() },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            // paddingValues is passed down instead of applied to the Box, so the scroll area spans
            // the whole body and the inner content decides where the bar insets go.
            PrintLabelAutoDiscountScreenContent(
                paddingValues = paddingValues,
                uiState = uiState,
                onDiscountClearClick = onDiscountClearClick,
                onPrintCountChange = onPrintCountChange,
                onCategoryClearClick = onCategoryClearClick,
                onCategoryClick = onCategoryClick,
                onDiscountClick = onDiscountClick,
                onPrinterClick = onPrinterClick,
                onPrinterClearClick = onPrinterClearClick,
            )
        }
        // Sheets sit outside the scrolling Box, so they do not scroll with the form. Each is
        // composed only while its state flag is true, so it stays on screen until the state clears
        // that flag. Nothing here stops two flags from being true at once.
        if (uiState.isCategorySheetVisible) {
            CategoryBottomSheetContent(
                items = uiState.nameCategories,
                selectedItem = uiState.selectedCategoryName,
                onConfirm = onCategorySelect,
                onDismiss = onCategorySheetDismiss
            )
        }
        // The discount is selected as an Int, while category and printer are selected by String.
        if (uiState.isDiscountSheetVisible) {
            DiscountBottomSheetContent(
                items = uiState.nameDiscounts,
                selectedItem = uiState.selectedDiscount,
                onConfirm = onDiscountSelect,
                onDismiss = onDiscountSheetDismiss
            )
        }
        // Of the three sheets, only the printer sheet also receives a loading flag.
        if (uiState.isPrinterSheetVisible) {
            PrinterBottomSheetContent(
                items = uiState.namePrinters,
                selectedItem = uiState.selectedPrinter,
                isLoading = uiState.isPrintersLoading,
                onConfirm = onPrinterSelect,
                onDismiss = onPrinterSheetDismiss,
            )
        }
    }
}
