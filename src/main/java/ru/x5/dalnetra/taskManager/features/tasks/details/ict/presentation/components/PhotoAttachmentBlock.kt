/*
 * Draws a photo-attachment card. It has an optional section title and one tappable row. The row
 * shows an attach icon, a prompt, a maximum file size hint and a "current/max" counter. Everything
 * shown comes from the PhotoAttachmentConfig passed in. The composable keeps no state of its own
 * and only forwards taps to onAttachClick. The counter and the disabled look change only when the
 * caller supplies a new config with an updated currentCount.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import evmebex.features.tasks.details.ict.presentation.generated.resources.Res
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_attach_photo
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_max_file_size
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.attach
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.PhotoAttachmentConfig

@Composable
fun PhotoAttachmentBlock(
    config: PhotoAttachmentConfig,
    onAttachClick: () -> Unit,
    modifier: Modifier = Modifier,
    sectionTitle: String? = null
) {
    // The caller's modifier comes before background in the chain, so any padding the caller adds
    // sits outside the surface-coloured background.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .background(HaloTheme.colors.surface, HaloTheme.shapes.large)
    ) {
        // Only null hides the title. An empty string still adds a Text with its bottom padding.
        if (sectionTitle != null) {
            Text(
                text = sectionTitle,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleMedium,
                modifier = Modifier.padding(bottom = HaloTheme.spacings.m3)
            )
        }

        // The comparison uses >= rather than ==. With maxCount 3, a currentCount of 3 or 4 both
        // give true, and a maxCount of 0 disables the row even when currentCount is 0.
        val isMaxReached = config.currentCount >= config.maxCount

        // clip comes before clickable, so the press ripple stays inside the large rounded shape.
        // alpha comes before background and the content, so at 0.5 the row's fill, icon and texts
        // are all dimmed together. When isMaxReached is true, clickable is disabled and taps are
        // ignored.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 60.dp)
                .clip(HaloTheme.shapes.large)
                .clickable(enabled = !isMaxReached, onClick = onAttachClick)
                .alpha(if (isMaxReached) 0.5f else 1f)
                .background(
                    HaloTheme.colors.surfaceContainerLow,
                    HaloTheme.shapes.large
                )
                .padding(
                    horizontal = HaloTheme.spacings.m8,
                    vertical = HaloTheme.spacings.m5,
                )
        ) {
            // The Box's TopStart alignment does not decide where the icon goes, because the Icon
            // sets its own Center alignment.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .size(40.dp)
                    .background(HaloTheme.colors.surface, HaloTheme.shapes.small)
            ) {
                // The icon has no content description. The texts beside it carry the row's meaning
                // for accessibility.
                Icon(
                    imageVector = HaloIcons.X16.attach,
                    contentDescription = null,
                    tint = HaloTheme.colors.outlineVariant,
                    modifier = Modifier.align(Alignment.Center)
                )
            }

            Spacer(modifier = Modifier.width(HaloTheme.spacings.m3))

            // weight(1f) makes this column fill the width left over, which pushes the counter to
            // the row's end edge.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = stringResource(Res.string.ict_attach_photo),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyLarge
                )
                // maxSizeMb is passed as the format argument of the ict_max_file_size string.
                Text(
                    text = stringResource(Res.string.ict_max_file_size, config.maxSizeMb),
                    color = HaloTheme.colors.outlineVariant,
                    style = HaloTheme.typography.bodySmall
                )
            }

            // The counter reads, for example, "1/3". It is aligned to the top of the row, with m2
            // padding above, instead of being centred like the other children.
            Text(
                text = "${config.currentCount}/${config.maxCount}",
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodySmall,
                modifier = Modifier
                    .align(Alignment.Top)
                    .padding(top = HaloTheme.spacings.m2)
            )
        }
    }
}

/**
 * The three previews use maxCount 3 with counts 0, 1 and 3. The last one shows the dimmed,
 * non-clickable state.
 */
@Preview
@Composable
private fun PhotoAttachmentEmptyPreview() {
    HaloTheme {
        PhotoAttachmentBlock(
            config = PhotoAttachmentConfig(maxCount = 3, currentCount = 0, maxSizeMb = 10),
            onAttachClick = {}
        )
    }
}

@Preview
@Composable
private fun PhotoAttachmentPartialPreview() {
    HaloTheme {
        PhotoAttachmentBlock(
            config = PhotoAttachmentConfig(maxCount = 3, currentCount = 1, maxSizeMb = 10),
            onAttachClick = {}
        )
    }
}

@Preview
@Composable
private fun PhotoAttachmentFullPreview() {
    HaloTheme {
        PhotoAttachmentBlock(
            config = PhotoAttachmentConfig(maxCount = 3, currentCount = 3, maxSizeMb = 10),
            onAttachClick = {}
        )
    }
}
