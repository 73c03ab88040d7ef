/*
 * Holds reusable composable lambdas for the reclamation pallet selection UI: three full-size
 * renderings built from previewReceiptPositions() with empty callbacks, plus small slot contents
 * such as icons, text labels and a hardware-button indicator. The first lambda goes through
 * ReclamationPalletSelectionScreen with a State object, and the next two call
 * PalletSelectionScreenContent directly. Each value is created once with the object, so the same
 * lambda instance is reused on every use.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.txt_scan
import brilerel.features.incomings.presentation.generated.resources.txt_search

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.presentation.widget.FakeHardwareButton
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.search
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Shared composable lambdas used by the reclamation pallet selection screen and its previews.
object `ComposableSingletons$ReclamationPalletSelectionScreenKt` {
    /**
     * The State is built from the sample positions with the flag set to false, and every callback
     * does nothing, so taps in this rendering have no effect.
     */
    internal val `lambda$-514789776`: @Composable () -> Unit = {
        val state = ReclamationPalletSelectionComponent.State(previewReceiptPositions(), false)
        val onOpenScanner: () -> Unit = { }
        val onReceiptPositionClick: (ReceiptPosition) -> Unit = { }
        val onAddClick: () -> Unit = { }
        val onRecordClick: () -> Unit = { }
        ReclamationPalletSelectionScreen(state, onOpenScanner, onReceiptPositionClick, onAddClick, onRecordClick, Modifier.fillMaxSize())
    }

    /**
     * Arguments are passed by position, so the local callback names do not bind them to
     * parameters; the order must follow PalletSelectionScreenContent: positions, barcode, flag,
     * five callbacks, then the modifier.
     */
    internal val `lambda$-526479448`: @Composable () -> Unit = {
        val positions = previewReceiptPositions()
        val barcode = "046987"
        val onOpenScanner: (String) -> Unit = { }
        val onOpenSearch: () -> Unit = { }
        val onAddClick: () -> Unit = { }
        val onRecordClick: (ReceiptPosition) -> Unit = { }
        val onNextClick: () -> Unit = { }
        val onReceiptPositionClick: () -> Unit = { }
        PalletSelectionScreenContent(positions, barcode, false, onOpenScanner, onOpenSearch, onAddClick, onRecordClick, onNextClick, onReceiptPositionClick, Modifier.fillMaxSize())
    }

    /**
     * Same as the previous lambda except for the barcode string, giving a second variant of that
     * content.
     */
    internal val `lambda$2010477878`: @Composable () -> Unit = {
        val positions = previewReceiptPositions()
        val barcode = "000000"
        val onOpenScanner: (String) -> Unit = { }
        val onOpenSearch: () -> Unit = { }
        val onAddClick: () -> Unit = { }
        val onRecordClick: (ReceiptPosition) -> Unit = { }
        val onNextClick: () -> Unit = { }
        val onReceiptPositionClick: () -> Unit = { }
        PalletSelectionScreenContent(positions, barcode, false, onOpenScanner, onOpenSearch, onAddClick, onRecordClick, onNextClick, onReceiptPositionClick, Modifier.fillMaxSize())
    }

    /**
     * The RowScope receiver lets this be passed as row-based slot content.
     */
    internal val `lambda$-624830378`: @Composable RowScope.() -> Unit = {
        Icon(HaloIcons.X24.search)
    }

    /**
     * Bodies of the scan and search labels come from string resources, so the text follows the
     * active locale.
     */
    internal val `lambda$1729071734`: @Composable () -> Unit = {
        Text(stringResource(Res.string.txt_scan), style = HaloTheme.typography.bodyLargeCompact)
    }

    internal val `lambda$1768623408`: @Composable () -> Unit = {
        Text(stringResource(Res.string.txt_search), style = HaloTheme.typography.bodyMedium)
    }

    /**
     * The AnimatedVisibilityScope receiver suits AnimatedVisibility content; this lambda and the
     * next one show the pressed and released states.
     */
    internal val `lambda$1637961380`: @Composable AnimatedVisibilityScope.() -> Unit = {
        FakeHardwareButton(isPressed = true)
    }

    internal val `lambda$-1522988069`: @Composable AnimatedVisibilityScope.() -> Unit = {
        FakeHardwareButton(isPressed = false)
    }

    /**
     * Tinted with onSurface so the arrow contrasts with the theme's surface color.
     */
    internal val `lambda$395367448`: @Composable () -> Unit = {
        Icon(HaloIcons.X24.arrowLeft, tint = HaloTheme.colors.onSurface)
    }
}
