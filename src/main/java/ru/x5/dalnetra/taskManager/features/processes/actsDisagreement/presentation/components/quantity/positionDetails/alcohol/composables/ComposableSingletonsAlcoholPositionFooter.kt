/*
 * Holds two composable lambdas as object properties, so each is built once and can be passed as a
 * ready slot. One shows the ready-state string from Compose resources and the other shows the
 * 24-size scanner barcode icon.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__ready_state

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ComposableSingletonsAlcoholPositionFooter {

    /**
     * The string is looked up with stringResource inside the lambda, so it is resolved again on
     * each composition and follows the current locale.
     */
    val readyStateText: @Composable () -> Unit = {
        val stateText = stringResource(Res.string.features_processes_acts_disagreement__ready_state)

        Text(
            text = stateText,
        )
    }

    /**
     * The tint is read from HaloTheme inside the lambda rather than stored, so the icon takes the
     * primary color of the theme active where it is composed.
     */
    val scannerIcon: @Composable () -> Unit = {
        val stateIcon = HaloIcons.X24.scannerBarcodeRay
        val tint = HaloTheme.colors.primary

        Icon(
            stateIcon,
            tint = tint,
        )
    }
}
