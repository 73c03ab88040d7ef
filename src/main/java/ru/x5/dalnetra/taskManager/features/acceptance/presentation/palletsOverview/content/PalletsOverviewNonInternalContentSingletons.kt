/*
 * Parameterless composables that draw fixed pallets overview elements: the scanner, arrow-left and
 * search icons plus the complete label. This set has no spend label. Each icon passes a null
 * content description and reads its HaloTheme tint when composed.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview.content

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__complete

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.search
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun scannerIcon() {
    // The primary tint sets the scanner icon apart from the two onSurface icons below.
    Icon(
        imageVector = HaloIcons.X24.scannerBarcodeRay,
        contentDescription = null,
        tint = HaloTheme.colors.primary
    )
}

@Composable
internal fun completeText() {
    // This reads the same features_acceptance__complete resource as internalCompleteText, so both
    // show identical wording.
    Text(text = stringResource(resource = Res.string.features_acceptance__complete))
}

@Composable
internal fun arrowLeftIcon() {
    Icon(
        imageVector = HaloIcons.X24.arrowLeft,
        contentDescription = null,
        tint = HaloTheme.colors.onSurface
    )
}

@Composable
internal fun searchIcon() {
    Icon(
        imageVector = HaloIcons.X24.search,
        contentDescription = null,
        tint = HaloTheme.colors.onSurface
    )
}
