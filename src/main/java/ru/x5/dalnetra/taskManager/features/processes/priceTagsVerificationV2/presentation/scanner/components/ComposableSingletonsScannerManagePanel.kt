/*
 * Holds composable content for the scanner manage panel. One piece shows the localized complete
 * label as text. The other is preview content that stacks three ScannerManagePanel instances with
 * themed spacers between them.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.components

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.Res
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__complete

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.model.MobilePrinterStatus

internal object ComposableSingletonsScannerManagePanelKt {
    /**
     * The label is read from the generated string resources, so it follows the current locale.
     */
    internal val lambda790114458: @Composable () -> Unit = @Composable {
        androidx.compose.material3.Text(stringResource(Res.string.features_price_tag_verification_v2__complete))
    }

    // Preview content: the panel for several counts and printer states
    internal val lambda1537901644: @Composable FlowColumnScope.() -> Unit = @Composable {
        // Covers the zero case with the printer off, and each panel gets a no-op callback, so taps
        // do nothing in the preview.
        ScannerManagePanel(
            0,
            MobilePrinterStatus.PRINTER_OFF,
            {}
        )
        // Uses the theme's m1 spacing, so the gap matches the design system.
        Spacer(Modifier.height(HaloTheme.spacings.m1))
        ScannerManagePanel(
            1,
            MobilePrinterStatus.PAPER_WHITE,
            {}
        )
        Spacer(Modifier.height(HaloTheme.spacings.m1))
        // A four-digit value shows how the panel lays out a large number.
        ScannerManagePanel(
            1000,
            MobilePrinterStatus.PRINTER_OFF,
            {}
        )
    }
}
