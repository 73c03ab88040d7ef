/*
 * Draws a small file card: a fixed-size Surface showing the file name, an optional row with the
 * extension and a readable size, and, in the extended form, a document icon above them. An
 * optional round delete badge sits over the card's top-end corner inside an outer Box. Both click
 * callbacks go through rememberUpdatedState, and whether each is null decides if the card and the
 * badge respond to taps. A private Long extension turns a byte count into the size label by
 * choosing bytes, kilobytes, megabytes or gigabytes in powers of 1024.
 */
package ru.x5.una.kmp.ui.components.file

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import taltavel.una_kmp.core.ui.components.generated.resources.Res
import taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__file_thumbnail_bytes
import taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__file_thumbnail_gigabytes
import taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__file_thumbnail_kilobytes
import taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__file_thumbnail_megabytes

import org.jetbrains.compose.resources.stringResource

import ru.x5.una.kmp.ui.icons.Icon
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x16.Close
import ru.x5.una.kmp.ui.icons.x24.Document
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.utils.text.decimalFormat

/**
 * The caller's modifier is applied to the Surface, not to the outer Box, so it shapes the card
 * itself while the delete badge is placed relative to that card. The card size comes from
 * extended: 80 by 80 dp when true, otherwise 64 by 48 dp.
 */
@Composable
fun UnaFileThumbnail(
    fileName: AnnotatedString,
    modifier: Modifier = Modifier,
    fileExtension: AnnotatedString? = null,
    fileSize: Long? = null,
    onClick: (() -> Unit)? = null,
    canDelete: Boolean = false,
    onDeleteIconClick: (() -> Unit)? = null,
    extended: Boolean = false,
    colors: UnaFileThumbnailColors = UnaFileThumbnailDefaults.unaFileThumbnailColors(),
    elevation: Dp = UnaTheme.elevations.raised,
) {

    // The click lambdas below read these states when tapped, so they call the latest callbacks
    // passed on recomposition rather than the ones first captured.
    val clicked by rememberUpdatedState(onClick)
    val deleteIconClicked by rememberUpdatedState(onDeleteIconClick)

    // The outer Box lets the delete badge be aligned to the card's corner and drawn on top of it,
    // and it is what the badge's offset is measured from.
    Box {

        // When onClick is null the card is disabled, so taps on it do nothing.
        Surface(
            onClick = { clicked?.invoke() },
            modifier = modifier
                .width(if (extended) FileThumbnailExtendedWidth else FileThumbnailWidth)
                .height(if (extended) FileThumbnailExtendedHeight else FileThumbnailHeight),
            enabled = clicked != null,
            shape = UnaTheme.shapes.medium,
            color = colors.containerColor,
            shadowElevation = elevation,
        ) {

            Box(modifier = Modifier.fillMaxSize()) {

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(FileThumbnailContentPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // The icon appears only in the extended layout, and its bottom padding
                    // separates it from the name.
                    if (extended) {
                        UnaIcons.x24.Document.Icon(
                            modifier = Modifier.padding(bottom = FileThumbnailIconPadding),
                            tint = UnaTheme.colors.contentWhiteSecondary,
                        )
                    }

                    // weight(1f) gives the name all the vertical space left after the icon and the
                    // meta row, and the name is centered in that space. Longer names are cut at
                    // two lines with an ellipsis.
                    Box(modifier = Modifier.weight(1f)) {
                        Text(
                            text = fileName,
                            modifier = Modifier
                                .align(Alignment.CenterStart),
                            color = colors.contentColor,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                            style = UnaTheme.typography.labelTiny,
                        )
                    }

                    // The whole meta row is skipped when neither the extension nor the size is
                    // given, so the name can use the full content height.
                    if (fileExtension != null || fileSize != null) {

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {

                            if (fileExtension != null) {
                                Text(
                                    text = fileExtension,
                                    modifier = Modifier,
                                    color = colors.fileExtensionContentColor,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = UnaTheme.typography.labelTiny,
                                )
                            }

                            // The size text takes the remaining row width and is aligned to the
                            // end. It therefore sits at the right edge after the extension, or
                            // fills the row alone when there is no extension.
                            if (fileSize != null) {
                                Text(
                                    text = fileSize.stringFileSize(),
                                    modifier = Modifier.weight(1f),
                                    color = colors.fileSizeContentColor,
                                    textAlign = TextAlign.End,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = UnaTheme.typography.labelTiny,
                                )
                            }
                        }
                    }
                }
            }
        }

        // The badge is drawn whenever canDelete is true. If onDeleteIconClick is null, the badge
        // still shows but is not clickable.
        if (canDelete) {

            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(
                        x = FileThumbnailDeleteIconOffset,
                        y = -(FileThumbnailDeleteIconOffset)
                    )
                    .size(FileThumbnailDeleteIconSize)
                    .clip(CircleShape)
                    .background(UnaTheme.colors.blackOverlay64)
                    .clickable(
                        enabled = deleteIconClicked != null,
                        onClick = { deleteIconClicked?.invoke() },
                    ),
                contentAlignment = Alignment.Center,
            ) {

                UnaIcons.x16.Close.Icon(
                    modifier = Modifier,
                    tint = UnaTheme.colors.contentWhite,
                )
            }
        }
    }
}

/**
 * These fix the card sizes, so neither variant grows with its content, and long text is cut with
 * an ellipsis instead.
 */
private val FileThumbnailExtendedWidth = 80.dp
private val FileThumbnailExtendedHeight = 80.dp
private val FileThumbnailWidth = 64.dp
private val FileThumbnailHeight = 48.dp
private val FileThumbnailContentPadding = 6.dp
private val FileThumbnailIconPadding = 6.dp
private val FileThumbnailDeleteIconSize = 24.dp
private val FileThumbnailDeleteIconOffset = 8.dp

/**
 * Picks a unit by comparing against powers of 1024, then divides the count to a Float in that
 * unit. For example, 3 * 1024 * 1024 = 3145728 falls in the megabyte range and gives 3.0.
 */
@Composable
private fun Long.stringFileSize(): String {

    val unitString: String
    val resultSize: Float

    when (this) {

        in (0..1023) -> {

            // Byte counts are shown unchanged, for example 512 stays 512.
            unitString = stringResource(Res.string.ui_components_v2__file_thumbnail_bytes)
            resultSize = this.toFloat()
        }

        in (1024..(1024 * 1024) - 1) -> {

            // This covers 1024 to 1048575 bytes; 1536 bytes becomes 1536 / 1024 = 1.5.
            unitString = stringResource(Res.string.ui_components_v2__file_thumbnail_kilobytes)
            resultSize = this / 1024f
        }

        in (1024 * 1024..(1024 * 1024 * 1024) - 1L) -> {

            // The upper bound 1024 * 1024 * 1024 - 1 is 1073741823, so any count below one
            // gigabyte in 1024-based units lands here.
            unitString = stringResource(Res.string.ui_components_v2__file_thumbnail_megabytes)
            resultSize = this.toFloat() / (1024 * 1024)
        }

        else -> {

            // This branch takes every remaining value, so large sizes stay in gigabytes and can
            // exceed 1024. With the grouping below, 2048 gigabytes prints as 2 048.
            unitString = stringResource(Res.string.ui_components_v2__file_thumbnail_gigabytes)
            resultSize = this.toFloat() / (1024 * 1024 * 1024)
        }
    }

    // The pattern keeps at most one fractional digit and drops it when zero, so 3.0 prints as 3
    // while 1.5 keeps its digit. Integer digits are grouped in threes with a space between groups.
    val formatter = decimalFormat(pattern = "#,###.#", groupingSeparator = ' ')

    // The unit string is appended directly, with no separator added here.
    return "${formatter.format(resultSize)}${unitString}"
}

/**
 * The preview shows the compact and extended cards, each with and without the delete badge, in
 * light and dark themes.
 */
@PreviewLightDark
@Composable
private fun FileThumbnailPreview() {

    UnaTheme {

        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            UnaFileThumbnail(
                fileName = AnnotatedString("URE-324-1-BAC-20241226002731.ADIF"),
                fileExtension = AnnotatedString(".ADIF"),
                fileSize = 3 * 1024L * 1024L,
            )

            Spacer(modifier = Modifier.height(16.dp))

            UnaFileThumbnail(
                fileName = AnnotatedString("URE-324-1-BAC-20241226002731.ADIF"),
                fileExtension = AnnotatedString(".ADIF"),
                fileSize = 3 * 1024L * 1024L,
                canDelete = true,
            )

            Spacer(modifier = Modifier.height(16.dp))

            UnaFileThumbnail(
                fileName = AnnotatedString("URE-324-1-BAC-20241226002731.ADIF"),
                fileExtension = AnnotatedString(".ADIF"),
                fileSize = 3 * 1024L * 1024L,
                extended = true,
            )

            Spacer(modifier = Modifier.height(16.dp))

            UnaFileThumbnail(
                fileName = AnnotatedString("URE-324-1-BAC-20241226002731.ADIF"),
                fileExtension = AnnotatedString(".ADIF"),
                fileSize = 3 * 1024L * 1024L,
                extended = true,
                canDelete = true,
            )
        }
    }
}
