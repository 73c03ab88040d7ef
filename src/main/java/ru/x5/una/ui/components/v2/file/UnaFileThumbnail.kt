/*
 * Draws a file thumbnail card as a Compose Surface with the file name, an optional extension and
 * an optional readable size, plus an optional round delete badge that overlaps the card's
 * top-right corner. UnaFileThumbnail picks compact or extended dimensions, then stacks the name
 * and a bottom row of extension and size in a padded column. The size text comes from
 * stringFileSize, which picks a 1024-based unit and formats the number. A null click handler
 * disables the matching click target, and a preview renders one compact thumbnail.
 */
package ru.x5.una.ui.components.v2.file

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.text.DecimalFormat
import kotlin.math.pow
import ru.x5.una.ui.components.v2.R
import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x16.Close
import ru.x5.una.ui.icons.x24.Document
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * The extended card is 80x80 and shows a document icon; the compact card is 64x48. The extended
 * flag picks between them.
 */
private val FileThumbnailExtendedWidth = 80.dp
private val FileThumbnailExtendedHeight = 80.dp
private val FileThumbnailWidth = 64.dp
private val FileThumbnailHeight = 48.dp
private val FileThumbnailContentPadding = 6.dp
private val FileThumbnailIconPadding = 6.dp

private val FileThumbnailDeleteIconSize = 24.dp
/**
 * The badge is shifted right and up by this amount, so 8dp of the 24dp circle sticks out past the
 * card's corner. Offset does not change layout, so the outer Box does not grow to hold it.
 */
private val FileThumbnailDeleteIconOffset = 8.dp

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
    elevation: Dp = UnaThemeV2.elevations.raised,
) {
    // rememberUpdatedState lets the click lambdas below always call the latest callbacks. The null
    // checks on these states also decide whether each target is enabled.
    val clicked by rememberUpdatedState(onClick)
    val deleteIconClicked by rememberUpdatedState(onDeleteIconClick)

    // The badge is a sibling of the Surface, not its child, so the Surface's shape does not clip
    // the overhanging badge.
    Box(contentAlignment = Alignment.TopStart) {
        // The caller's modifier comes first, so the fixed width and height set after it take
        // precedence. The card is only clickable when onClick is non-null.
        Surface(
            onClick = { clicked?.invoke() },
            modifier
                .width(if (extended) FileThumbnailExtendedWidth else FileThumbnailWidth)
                .height(if (extended) FileThumbnailExtendedHeight else FileThumbnailHeight),
            enabled = clicked != null,
            shape = UnaThemeV2.shapes.medium,
            color = colors.containerColor,
            shadowElevation = elevation
        ) {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(FileThumbnailContentPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    if (extended) {
                        UnaIcons.x24.Document.Icon(
                            Modifier.padding(bottom = FileThumbnailIconPadding),
                            UnaThemeV2.colors.contentWhiteSecondary
                        )
                    }
                    // weight(1f) gives the name all height left over by the icon and the bottom
                    // row, so the name is centred vertically in that space. Names longer than two
                    // lines end in an ellipsis.
                    Box(modifier = Modifier.weight(1f)) {
                        Text(
                            text = fileName,
                            modifier = Modifier.align(Alignment.CenterStart),
                            color = colors.contentColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = UnaThemeV2.typography.labelTiny
                        )
                    }
                    // The row is skipped when both values are null, which leaves the full height
                    // to the name.
                    if (fileExtension != null || fileSize != null) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            if (fileExtension != null) {
                                Text(
                                    text = fileExtension,
                                    color = colors.fileExtensionContentColor,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = UnaThemeV2.typography.labelTiny
                                )
                            }
                            // The size text takes the remaining width with end alignment, which
                            // pins it to the right edge. The extension keeps its own width on the
                            // left.
                            if (fileSize != null) {
                                Text(
                                    text = stringFileSize(fileSize),
                                    modifier = Modifier.weight(1f),
                                    color = colors.fileSizeContentColor,
                                    textAlign = TextAlign.End,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = UnaThemeV2.typography.labelTiny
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
                        y = -FileThumbnailDeleteIconOffset
                    )
                    .size(FileThumbnailDeleteIconSize)
                    .clip(CircleShape)
                    .background(UnaThemeV2.colors.blackOverlay64)
                    .clickable(
                        enabled = deleteIconClicked != null,
                        onClick = { deleteIconClicked?.invoke() }
                    ),
                contentAlignment = Alignment.Center
            ) {
                UnaIcons.x16.Close.Icon(
                    Modifier,
                    UnaThemeV2.colors.contentWhite
                )
            }
        }
    }
}

/** Formats a byte count with a binary (1024-based) unit suffix. */
@Composable
private fun stringFileSize(size: Long): String {
    // Each branch of the when assigns this val exactly once, so it is definitely set before the
    // return uses it.
    val unitString: String
    // Sizes 0 to 1023 are shown in bytes, 1024 to 1048575 in kilobytes, and 1048576 to 1073741823
    // in megabytes. Everything else falls into gigabytes, including negative sizes. For example,
    // 1536 divides by 1024 to 1.5 kilobytes.
    val resultSize: Float = when (size) {
        in 0..(2f.pow(10) - 1).toLong() -> {
            unitString = stringResource(R.string.ui_components_v2__file_thumbnail_bytes)
            size.toFloat()
        }

        in 2f.pow(10).toLong()..(2f.pow(20) - 1).toLong() -> {
            unitString = stringResource(R.string.ui_components_v2__file_thumbnail_kilobytes)
            size.toFloat() / 2f.pow(10)
        }

        in 2f.pow(20).toLong()..(2f.pow(30).toLong() - 1) -> {
            unitString = stringResource(R.string.ui_components_v2__file_thumbnail_megabytes)
            size.toFloat() / 2f.pow(20)
        }

        else -> {
            unitString = stringResource(R.string.ui_components_v2__file_thumbnail_gigabytes)
            size.toFloat() / 2f.pow(30)
        }
    }
    // The pattern keeps at most one fraction digit and groups thousands. For example, 1023 bytes
    // formats as "1 023", and 5000000000 bytes becomes about 4.66 and formats as "4.7". The getter
    // returns a copy of the symbols, so the changed copy has to be assigned back.
    val decimalFormat = DecimalFormat("#,###.#").apply {
        decimalFormatSymbols = decimalFormatSymbols.apply {
            groupingSeparator = ' '
        }
    }
    // The number and unit are joined with no separator, so any space between them must come from
    // the string resource.
    return "${decimalFormat.format(resultSize)}${unitString}"
}

/**
 * Renders a compact 64x48 thumbnail inside an 80x80 box, showing an 8-byte size in bytes.
 */
@PreviewUiModes
@Composable
private fun FileThumbnailPreview() {
    UnaThemeV2 {
        Box(
            Modifier.size(
                width = 80.dp,
                height = 80.dp,
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            UnaFileThumbnail(
                fileName = buildAnnotatedString { append("Some file name") },
                fileExtension = buildAnnotatedString { append(".ppt") },
                fileSize = 8L,
                canDelete = false,
                onDeleteIconClick = { },
                extended = false,
            )
        }
    }
}
