/*
 * Provides two small composables for the marked-product scan add content: a close icon tinted with
 * the theme's onSurface colour, and a text that shows the localised "complete" string resource.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.scan.add

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__complete
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun MarkedProductScanCloseIcon() {
    // With contentDescription set to null, accessibility services get no label for this icon.
    Icon(
        imageVector = HaloIcons.X24.close,
        contentDescription = null,
        tint = HaloTheme.colors.onSurface
    )
}

@Composable
internal fun MarkedProductScanCompleteText() {
    // The text is looked up from the generated Res during composition.
    Text(stringResource(Res.string.features_acceptance__complete))
}
