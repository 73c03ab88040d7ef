/*
 * Renders a product header as a vertical card on the theme surface colour. It shows the name in a
 * larger title style, then the PLU line, and then a package-number line only when a package number
 * is supplied. Both secondary lines come from localized format strings that take the raw value as
 * their argument.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__alcohol_acceptance_package_number
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__plu

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The caller's modifier comes before the background and padding, so size or placement set by the
 * caller applies to the padded surface as a whole.
 */
@Composable
fun AlcoholAcceptanceHeader(
    modifier: Modifier = Modifier,
    name: String,
    plu: String,
    numberPackage: String?,
) {
    Column(
        modifier = modifier
            .background(HaloTheme.colors.surface)
            .padding(HaloTheme.spacings.m8),
    ) {
        Text(
            text = name,
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleMedium,
        )
        Text(
            text = stringResource(resource = Res.string.features_acceptance__plu, plu),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.titleSmall,
        )
        // A null package number leaves out the third line entirely instead of showing the format
        // string with no value.
        if (numberPackage != null) {
            Text(
                text = stringResource(
                    resource = Res.string.features_acceptance__alcohol_acceptance_package_number,
                    numberPackage,
                ),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.titleSmall,
            )
        }
    }
}
