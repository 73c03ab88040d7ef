/*
 * Holds a composable lambda, created once at top level and reused, that renders the create-act
 * button title as a single Text.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.section.bottomsheet

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__create_act_button_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Title content of the "create act" button in the invoice list bottom sheet
internal val createActButtonTitle: @Composable () -> Unit = @Composable {
    // The label is looked up through stringResource from the generated Res table, and its colour
    // comes from HaloTheme's onPrimary.
    Text(
        stringResource(Res.string.features_processes_acts_disagreement__create_act_button_title),
        color = HaloTheme.colors.onPrimary,
    )
}
