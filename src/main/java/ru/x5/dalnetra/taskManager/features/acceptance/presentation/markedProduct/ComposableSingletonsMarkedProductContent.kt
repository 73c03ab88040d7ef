/*
 * Keeps ready-made composable lambdas for three icons and one text label as object properties.
 * Each lambda is created once, so callers get the same instance every time instead of a new lambda
 * on each recomposition.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__ready_state
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.trashBin
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ComposableSingletonsMarkedProductContent {

    val arrowLeftIcon: @Composable () -> Unit = {
        Icon(
            halo = HaloIcons.X24.arrowLeft,
            tint = HaloTheme.colors.onSurface,
        )
    }

    /**
     * Uses the same onSurface tint as arrowLeftIcon, so the two icons match.
     */
    val trashIcon: @Composable () -> Unit = {
        Icon(
            halo = HaloIcons.X24.trashBin,
            tint = HaloTheme.colors.onSurface,
        )
    }

    /**
     * No tint is given, so the Icon's default tint applies.
     */
    val scannerBarcodeIcon: @Composable () -> Unit = {
        Icon(
            halo = HaloIcons.X24.scannerBarcodeRay,
        )
    }

    /**
     * The string is looked up when the lambda runs inside composition, because stringResource is
     * composable and follows the current locale.
     */
    val readyStateText: @Composable () -> Unit = {
        Text(text = stringResource(Res.string.features_acceptance__ready_state))
    }

}
