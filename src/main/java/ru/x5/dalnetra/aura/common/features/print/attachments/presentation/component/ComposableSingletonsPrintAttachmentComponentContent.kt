/*
 * Holds two fixed composable lambdas for the print-attachment content. One draws the close icon
 * from HaloIcons.X24 in the theme's onSurface color. The other shows the localized print label as
 * Text.
 */
package ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.generated.resources.features_print_attachments__print
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ComposableSingletonsPrintAttachmentComponentContent {
    /**
     * The null contentDescription gives accessibility services no label for this icon. The tint is
     * read from HaloTheme on each composition, so it follows the current theme.
     */
    val lambda_575429813: @Composable () -> Unit = {
        Icon(
            imageVector = HaloIcons.X24.close,
            contentDescription = null,
            tint = HaloTheme.colors.onSurface,
        )
    }

    /**
     * stringResource looks up the label through the Res accessor for the current locale during
     * composition.
     */
    val lambda_733700434: @Composable () -> Unit = {
        Text(text = stringResource(Res.string.features_print_attachments__print))
    }
}
