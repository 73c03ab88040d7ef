/*
 * Shows a centered placeholder on a themed background: a box icon above a line of text saying this
 * product has no movements.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import evmebex.features.commonscanner.presentation.generated.resources.Res
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__no_movements_for_this_product
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.box
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The caller's modifier is applied before the background and padding, so the caller's size and
 * placement enclose both; backgroundColor defaults to the theme surface color.
 */
@Composable
internal fun EmptyMovement(
    modifier: Modifier = Modifier,
    backgroundColor: Color = HaloTheme.colors.surface,
) {
    // Background comes before padding, so the color also fills the m12 padding around the content.
    Column(
        modifier = modifier
            .background(backgroundColor)
            .padding(HaloTheme.spacings.m12),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The m8 bottom padding separates the icon from the text; both use the onSurfaceVariant
        // color.
        Icon(
            imageVector = HaloIcons.X24.box,
            modifier = Modifier.padding(
                bottom = HaloTheme.spacings.m8
            ),
            tint = HaloTheme.colors.onSurfaceVariant,
        )
        // fillMaxWidth lets TextAlign.Center center wrapped lines across the whole column width.
        Text(
            text = stringResource(Res.string.common_scanner__no_movements_for_this_product),
            modifier = Modifier.fillMaxWidth(),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodyMedium,
            textAlign = TextAlign.Center
        )
    }
}
