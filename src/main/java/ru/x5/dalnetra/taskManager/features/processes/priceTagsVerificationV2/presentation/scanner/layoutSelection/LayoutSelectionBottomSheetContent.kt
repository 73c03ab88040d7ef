package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.layoutSelection

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.Res
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__cancel
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__on_print

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Colored with onPrimaryContainer, so this label is meant to sit on a primary-container surface;
 * the print label below uses onPrimary for a filled primary button.
 */
@Composable
private fun CancelButtonLabel() {
    Text(
        text = stringResource(Res.string.features_price_tag_verification_v2__cancel),
        color = HaloTheme.colors.onPrimaryContainer
    )
}

@Composable
private fun PrintButtonLabel() {
    Text(
        text = stringResource(Res.string.features_price_tag_verification_v2__on_print),
        color = HaloTheme.colors.onPrimary
    )
}
