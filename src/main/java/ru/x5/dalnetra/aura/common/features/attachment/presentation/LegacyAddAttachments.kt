/*
 * Draws a row of up to two equal-width secondary buttons, one for adding a photo and one for
 * adding a file, each with a leading icon, a trailing plus icon and a localized label. A button
 * appears only when its callback is non-null, so callers choose the offered actions by which
 * callbacks they pass. The photo button gets its callback directly. The file button reads its
 * callback through state when clicked. A private preview renders both buttons inside the theme
 * wrapper.
 */
package ru.x5.dalnetra.aura.common.features.attachment.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.attachment.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.attachment.presentation.generated.resources.features_attachments_common__file
import ru.x5.dalnetra.aura.common.features.attachment.presentation.generated.resources.features_attachments_common__photo
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.attach
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.cameraAdd
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.plus
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Passing neither callback leaves an empty row, so nothing clickable is drawn. The deprecation
 * makes every call site show a warning.
 */
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
fun LegacyAddAttachments(
    modifier: Modifier = Modifier,
    onAddPhotoClick: (() -> Unit)? = null,
    onAddFileClick: (() -> Unit)? = null,

    ) {
    // Keeps the latest file callback for the remembered click lambda
    val onAddFileClickState = rememberUpdatedState(onAddFileClick)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Both buttons take weight 1f, so any width the spacer leaves is split evenly between
        // them. A lone button fills the whole row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Null-checking the parameter also lets Kotlin smart-cast it to a non-null lambda for
            // onClick below.
            if (onAddPhotoClick != null) {
                HaloSecondarySmallButton(
                    onClick = onAddPhotoClick,
                    modifier = Modifier.weight(1f),
                    colors = HaloSecondarySmallButtonDefaults.colors(
                        containerColor = HaloTheme.colors.surface,
                    ),
                    leadingContent = {
                        Icon(imageVector = HaloIcons.X24.cameraAdd, contentDescription = null, tint = HaloTheme.colors.onSurfaceVariant)
                    },
                    trailingContent = {
                        Icon(imageVector = HaloIcons.X24.plus, contentDescription = null, tint = HaloTheme.colors.ext.color2Highest)
                    },
                    content = { Text(text = AnnotatedString(stringResource(Res.string.features_attachments_common__photo))) },
                )
                // The spacer sits inside the photo branch, so a file-only row starts flush with no
                // leading gap.
                Spacer(modifier = Modifier.width(HaloTheme.spacings.m4))
            }
            if (onAddFileClick != null) {
                HaloSecondarySmallButton(
                    modifier = Modifier.weight(1f),
                    colors = HaloSecondarySmallButtonDefaults.colors(
                        containerColor = HaloTheme.colors.surface,
                    ),
                    onClick = { onAddFileClickState.value?.invoke() },
                    leadingContent = {
                        Icon(imageVector = HaloIcons.X24.attach, contentDescription = null, tint = HaloTheme.colors.onSurfaceVariant)
                    },
                    trailingContent = {
                        Icon(imageVector = HaloIcons.X24.plus, contentDescription = null, tint = HaloTheme.colors.ext.color2Highest)
                    },
                    content = { Text(text = AnnotatedString(stringResource(Res.string.features_attachments_common__file))) },
                )
            }
        }
    }

}

/**
 * Both callbacks are empty non-null lambdas here, so the preview shows the two-button layout.
 */
@Preview
@Composable
private fun Preview() {
    HaloThemeFlowColumnPreview {
        LegacyAddAttachments(
            onAddPhotoClick = {},
            onAddFileClick = {},
        )
    }

}
