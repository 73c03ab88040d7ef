/*
 * Draws a file thumbnail card in Compose: a fixed-size Surface holding the file name, an optional
 * document icon, and an optional row with the extension and a readable file size, plus an optional
 * round delete badge over the top-right corner. LegacyFileThumbnail builds the layout and calls
 * stringFileSize, which scales a byte count to a unit and formats it. The click handlers are read
 * through rememberUpdatedState, so each click runs the lambda from the latest composition. The
 * private dp constants below the composable set the two card sizes and the badge geometry.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.file

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlin.math.pow

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.Res
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.legacy_file_thumbnail__file_thumbnail_bytes
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.legacy_file_thumbnail__file_thumbnail_kilobytes
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.legacy_file_thumbnail__file_thumbnail_megabytes
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.legacy_file_thumbnail__file_thumbnail_gigabytes
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.document
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.decimalFormat

@Deprecated(
    message = "Import of Una component AS-IS for KMP migration. Use a new Halo component instead."
)
/**
 * The extended flag picks the card size and whether the icon is shown: 80x80 dp with the icon,
 * otherwise 64x48 dp without it. A null onClick disables the card, and a null onDeleteIconClick
 * disables the badge.
 */
@Composable
fun LegacyFileThumbnail(
    fileName: AnnotatedString,
    modifier: Modifier = Modifier,
    fileExtension: AnnotatedString? = null,
    fileSize: Long? = null,
    onClick: (() -> Unit)? = null,
    canDelete: Boolean = false,
    onDeleteIconClick: (() -> Unit)? = null,
    extended: Boolean = false,
    colors: LegacyFileThumbnailColors = LegacyFileThumbnailDefaults.legacyFileThumbnailColors(),
    elevation: Dp = FileThumbnailElevation,
) {
    // The Surface's onClick lambda reads these state values when it runs, so a new handler passed
    // on recomposition takes effect at once; a handler that becomes null also turns the card's
    // enabled flag off.
    val clicked by rememberUpdatedState(onClick)
    val deleteIconClicked by rememberUpdatedState(onDeleteIconClick)

    // The outer Box exists so the delete badge can sit on top of the Surface and be offset past
    // its corner; the caller's modifier applies to this Box, not to the Surface.
    Box(modifier) {
        Surface(
            onClick = { clicked?.invoke() },
            modifier = Modifier.run {
                width(width = if (extended) FileThumbnailExtendedWidth else FileThumbnailWidth).run {
                    height(height = if (extended) FileThumbnailExtendedHeight else FileThumbnailHeight)
                }
            },
            enabled = clicked != null,
            shape = HaloTheme.shapes.medium,
            color = colors.containerColor,
            shadowElevation = elevation,
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(all = FileThumbnailContentPadding)
                ) {
                    // File icon inserted if FileThumbnail is [extended]
                    if (extended) {
                        HaloIcons.X24.document.Icon(
                            modifier = Modifier.padding(bottom = FileThumbnailIconPadding),
                            tint = HaloTheme.colors.onPrimary,
                        )
                    }

                    // File name always visible
                    Box(modifier = Modifier.weight(1f)) {
                        // The weight(1f) Box above fills the height the icon and the bottom row
                        // leave free, which keeps that row at the bottom of the card. Because
                        // softWrap is false, the name breaks only at explicit newlines, and text
                        // that does not fit is ellipsized.
                        Text(
                            modifier = Modifier.align(Alignment.CenterStart),
                            text = fileName,
                            color = colors.contentColor,
                            overflow = TextOverflow.Ellipsis,
                            style = HaloTheme.typography.labelTiny,
                            softWrap = false,
                            maxLines = 2,
                        )
                    }

                    // File extension & file size row inserted if FileThumbnail extension or size provided
                    if (fileExtension != null || fileSize != null) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.Top,
                        ) {
                            if (fileExtension != null) Text(
                                text = fileExtension,
                                color = colors.fileExtensionContentColor,
                                overflow = TextOverflow.Ellipsis,
                                style = HaloTheme.typography.labelTiny,
                                softWrap = false,
                                maxLines = 1,
                            )
                            // The size text has weight 1f, so it takes the width the extension
                            // leaves and right-aligns there, keeping the size against the right
                            // edge even when there is no extension.
                            if (fileSize != null) Text(
                                modifier = Modifier.weight(1f),
                                text = stringFileSize(size = fileSize),
                                color = colors.fileSizeContentColor,
                                textAlign = TextAlign.End,
                                overflow = TextOverflow.Ellipsis,
                                style = HaloTheme.typography.labelTiny,
                                softWrap = false,
                                maxLines = 1,
                            )
                        }
                    }
                }
            }
        }
        if (canDelete) {
            // The 24 dp badge is aligned TopEnd and then shifted 8 dp right and 8 dp up, so its
            // centre sits 4 dp inside the card corner and the rest overhangs the card.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(
                        x = FileThumbnailDeleteIconOffset,
                        y = -FileThumbnailDeleteIconOffset
                    )
                    .size(FileThumbnailDeleteIconSize)
                    .clip(CircleShape)
                    .background(HaloTheme.colors.scrim)
                    .clickable(enabled = deleteIconClicked != null) { deleteIconClicked?.invoke() },
                contentAlignment = Alignment.Center,
            ) {
                HaloIcons.X16.close.Icon(
                    tint = HaloTheme.colors.onPrimary,
                )
            }
        }
    }
}

// 80dp
private val FileThumbnailExtendedWidth = 80.dp

// 80dp
private val FileThumbnailExtendedHeight = 80.dp

// 64dp
private val FileThumbnailWidth = 64.dp

// 48dp
private val FileThumbnailHeight = 48.dp

// 6dp
private val FileThumbnailContentPadding = 6.dp

// 6dp
private val FileThumbnailIconPadding = 6.dp

// 24dp
private val FileThumbnailDeleteIconSize = 24.dp

// 8dp
private val FileThumbnailDeleteIconOffset = 8.dp

// 3dp
private val FileThumbnailElevation = 3.dp

/**
 * Returns the formatted number followed directly by the localized unit string, with no separator
 * added here.
 */
@Composable
private fun stringFileSize(
    size: Long,
): String {
    // Binary thresholds: 0..1023 gives bytes, 1024..1048575 gives kilobytes, 1048576..1073741823
    // gives megabytes, and everything else gives gigabytes, including negative sizes. For example,
    // 1536 becomes 1536 / 1024 = 1.5 in kilobytes, and 5000000 becomes about 4.77 in megabytes.
    // The powers are computed as Double and converted to Long, which gives the exact values
    // 1048576 and 1073741824.
    val (unitString, resultSize) = when (size) {
        in 0L until 1024L -> stringResource(Res.string.legacy_file_thumbnail__file_thumbnail_bytes) to size.toFloat()

        in 1024L..(1024.0.pow(2).toFloat().toLong() - 1) -> stringResource(Res.string.legacy_file_thumbnail__file_thumbnail_kilobytes) to 1024.0f.let { size / it }

        in (1024.0.pow(2).toFloat().toLong()..(1024.0.pow(3).toFloat().toLong() - 1)) -> stringResource(Res.string.legacy_file_thumbnail__file_thumbnail_megabytes) to 1024.0.pow(2).toFloat()
            .let { size.toFloat() / it }

        else -> stringResource(Res.string.legacy_file_thumbnail__file_thumbnail_gigabytes) to 1024.0.pow(3).toFloat()
            .let { size.toFloat() / it }
    }

    // The pattern keeps at most one fractional digit and drops trailing zeros, so 4.77 shows as
    // 4.8 and 2.0 shows as 2. Values are Float, so very large sizes are not exact, but only one
    // decimal is shown.
    val decimalFormat = decimalFormat(pattern = "#,###.#", ' ')
    val formattedResultPartString = decimalFormat.format(resultSize)
    return "$formattedResultPartString$unitString"
}

/**
 * Preview with the minimum arguments: a compact card with a long name and a visible, clickable
 * delete badge.
 */
@Composable
private fun FileThumbnailPreview() {
    HaloThemeFlowColumnPreview {
        LegacyFileThumbnail(
            fileName = AnnotatedString("Contract in long format"),
            onClick = {},
            canDelete = true,
            onDeleteIconClick = {},
        )
    }
}
