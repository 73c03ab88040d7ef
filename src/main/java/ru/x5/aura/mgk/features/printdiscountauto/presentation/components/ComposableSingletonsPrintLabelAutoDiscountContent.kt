/*
 * Holds prebuilt composable lambdas for the automatic-discount label printing screen. These are
 * text titles, two 24-size icons, an empty slot and a sample rendering of the whole screen. Each
 * lambda is a val on a singleton object, so every caller gets the same instance instead of a new
 * lambda per recomposition. The title lambdas resolve their localized strings with stringResource
 * when they are composed, not when the object is created. They can therefore only be invoked from
 * inside a composition.
 */
package ru.x5.aura.mgk.features.printdiscountauto.presentation.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import brilerel.features.processes.printdiscountauto.presentation.generated.resources.Res
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__print_label_auto_discount_title_count
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__print_label_auto_discount_title_count_uom
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__print_label_auto_discount_title_discount
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__print_label_auto_discount_title_print_on_mobile
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__print_label_auto_discount_title_select_category
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__print_label_auto_discount_title_select_mobile_printer

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcode
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ComposableSingletonsPrintLabelAutoDiscountContent {
    /**
     * Styled with the theme's outlineVariant color rather than the default text color, unlike the
     * plain titles further down.
     */
    internal val selectCategoryTitle: @Composable () -> Unit = {
        Text(
            stringResource(Res.string.print__print_label_auto_discount_title_select_category),
            color = HaloTheme.colors.outlineVariant,
        )
    }
    /**
     * Uses surfaceContainerHigh as its text color, which is the only difference from a plain title
     * besides the string.
     */
    internal val discountTitle: @Composable () -> Unit = {
        Text(
            stringResource(Res.string.print__print_label_auto_discount_title_discount),
            color = HaloTheme.colors.surfaceContainerHigh,
        )
    }
    /**
     * The plain titles from here on carry no explicit color or style, so they take whatever the
     * surrounding Text defaults provide.
     */
    internal val selectMobilePrinterTitle: @Composable () -> Unit = {
        Text(stringResource(Res.string.print__print_label_auto_discount_title_select_mobile_printer))
    }
    internal val countUomTitle: @Composable () -> Unit = {
        Text(stringResource(Res.string.print__print_label_auto_discount_title_count_uom))
    }
    internal val countTitle: @Composable () -> Unit = {
        Text(stringResource(Res.string.print__print_label_auto_discount_title_count))
    }
    /**
     * The two icon lambdas differ only in which 24-size glyph from HaloIcons they draw.
     */
    internal val arrowLeftIcon: @Composable () -> Unit = {
        Icon(HaloIcons.X24.arrowLeft)
    }
    internal val scannerBarcodeIcon: @Composable () -> Unit = {
        Icon(HaloIcons.X24.scannerBarcode)
    }
    /**
     * The only lambda here that sets a typography style, bodyLargeCompact, instead of a color.
     */
    internal val printOnMobileTitle: @Composable () -> Unit = {
        Text(
            stringResource(Res.string.print__print_label_auto_discount_title_print_on_mobile),
            style = HaloTheme.typography.bodyLargeCompact,
        )
    }
    /**
     * Draws nothing. It fills a composable slot that must be supplied but should stay blank, as
     * previewContent does for tabletPrinterTitle.
     */
    internal val emptyContent: @Composable () -> Unit = {
        // Empty composable
    }
    /**
     * Renders the full screen with a fixed idle state: not printing, empty count and barcode, zero
     * foreground and background, and every flag false. All callbacks are empty lambdas, so taps
     * and input in this rendering change nothing.
     */
    internal val previewContent: @Composable () -> Unit = {
        PrintLabelAutoDiscountContent(
            modifier = Modifier.Companion.fillMaxSize(),
            state = PrintLabelAutoDiscountComponent.State(
                isPrinting = false,
                count = "",
                foreground = 0,
                background = 0,
                barcode = "",
                isBarcodeFieldInputMode = false,
                showAllInfo = false,
                isNeedClearBarcodeField = false,
            ),
            tabletPrinterTitle = emptyContent,
            onPrintTablet = { },
            onPrintMobile = { },
            onAlertDismissRequest = { },
            onNavigateToFindHalfLabel = { },
            onNavigateBack = { },
            onOpenCamera = { },
            onNavigateToManualDiscountSelection = { },
            onNavigateToSelectCategory = { },
            onNavigateToSelectMobilePrinter = { },
            onChangeBarcodeInputMode = { },
            onSelectPrinterClick = { },
            onMobilePrinterSelected = { },
            onMutateBarcode = { },
            onRetryPrintMobile = { },
            onDeselectPrinter = { },
        )
    }
}
