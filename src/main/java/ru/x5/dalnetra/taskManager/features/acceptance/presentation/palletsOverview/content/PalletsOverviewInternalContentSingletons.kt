/*
 * Parameterless composables that each draw one fixed element of the pallets overview content:
 * three 24-size Halo icons and two labels from the acceptance string resources. Each icon passes a
 * null content description, so it is treated as decorative. Each icon reads its tint from
 * HaloTheme colors when composed, so the tint follows the theme in use.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview.content

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__complete
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__spend

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.search
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun internalArrowLeftIcon() {
    // The onSurface tint keeps the icon in the same colour as text drawn on the surface.
    Icon(
        imageVector = HaloIcons.X24.arrowLeft,
        contentDescription = null,
        tint = HaloTheme.colors.onSurface
    )
}

@Composable
internal fun internalSearchIcon() {
    Icon(
        imageVector = HaloIcons.X24.search,
        contentDescription = null,
        tint = HaloTheme.colors.onSurface
    )
}

@Composable
internal fun internalScannerIcon() {
    // This is the only icon in this set tinted with the primary colour rather than onSurface.
    Icon(
        imageVector = HaloIcons.X24.scannerBarcodeRay,
        contentDescription = null,
        tint = HaloTheme.colors.primary
    )
}

@Composable
internal fun internalSpendText() {
    // The label is read through the generated Res accessor, so its wording comes from the string
    // resource files rather than from this code.
    Text(text = stringResource(resource = Res.string.features_acceptance__spend))
}

@Composable
internal fun internalCompleteText() {
    Text(text = stringResource(resource = Res.string.features_acceptance__complete))
}
