/*
 * Keeps ready-made composable lambdas as top-level values so callers can reuse them as slot
 * content for the product bottom sheet: empty slots, tinted icons, localized texts and a snackbar
 * host. The last value is a sample that fills ProductBottomSheetScaffold with fixed data and empty
 * click handlers. Each lambda is built once, when the file's values are initialized, and is shared
 * by every caller.
 */
package ru.dalnetra.x5.taskManager.common.ui.bottomSheetScaffold

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import evmebex.features.common.generated.resources.Res
import evmebex.features.common.generated.resources.scaffold_bottom_sheet__movement_history_button
import evmebex.features.common.generated.resources.scaffold_bottom_sheet__schemogram

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.scannerBarcode
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcode
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.clock
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.documentList
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal val emptyComposable = @Composable {}

/**
 * Has a BoxScope receiver and a Modifier parameter so it fits slots of that shape, and it ignores
 * both.
 */
internal val emptyBoxContent: @Composable BoxScope.(Modifier) -> Unit = {}

/**
 * Uses the 16-size barcode icon tinted onPrimary, the colour for content drawn over
 * primary-coloured surfaces; scannerBarcodeIcon below is the 24-size counterpart.
 */
internal val scannerBarcodeSmallIcon = @Composable {
    Icon(
        haloIcon = HaloIcons.X16.scannerBarcode,
        contentColor = HaloTheme.colors.onPrimary
    )
}

internal val clockIcon = @Composable {
    Icon(
        haloIcon = HaloIcons.X24.clock,
        contentColor = HaloTheme.colors.onSurface
    )
}

internal val documentListIcon = @Composable {
    Icon(
        haloIcon = HaloIcons.X24.documentList,
        contentColor = HaloTheme.colors.onSurface
    )
}

/**
 * stringResource looks the text up during composition, so it follows the current locale.
 */
internal val schemogramText = @Composable {
    Text(
        text = stringResource(Res.string.scaffold_bottom_sheet__schemogram),
        color = HaloTheme.colors.onSurface
    )
}

internal val movementHistoryButtonText = @Composable {
    Text(
        text = stringResource(Res.string.scaffold_bottom_sheet__movement_history_button),
        color = HaloTheme.colors.onSurface
    )
}

internal val scannerBarcodeIcon = @Composable {
    Icon(
        haloIcon = HaloIcons.X24.scannerBarcode,
        contentColor = HaloTheme.colors.onPrimary
    )
}

/**
 * Passes the given state straight to SnackbarHost, so the caller keeps ownership of the
 * SnackbarHostState.
 */
internal val snackbarHost = @Composable { it: SnackbarHostState ->
    SnackbarHost(
        hostState = it
    )
}

// Sample content with placeholder product data and no-op click handlers
internal val productBottomSheetScaffoldSample = @Composable {
    // Both info objects take their values by position, so what each string means depends on the
    // constructor parameter order; the second header value is deliberately an empty string.
    ProductBottomSheetScaffold(
        headerInfo = BottomSheetHeaderInfo(
            "Молоко Простоквашино ультрасупер пупер пастеризованное 1,5л",
            "",
            "112 PLU",
            "30 шт."
        ),
        priceInfo = BottomSheetFooterInfo(
            HaloIcons.X24.clock,
            "122 Р",
            "98 Р",
            "Лоток"
        ),
        onReadButtonClick = {},
        onOpenHistoryClick = {},
        onHowToFindClick = {}
    )
}
