package ru.x5.mrm.composeUiComponents.attachment

import android.text.TextUtils
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.core.model.AttachmentType

/**
 * A composable that represents a file attachment item.
 *
 * @param data The data for the attachment item.
 * @param modifier The modifier to apply to the main container and to the file name text.
 * @param contentColor The color to use for the file name text.
 * @param backgroundColor The background color of the attachment item, applied when it is clickable.
 * @param shape The shape of the attachment item, used for clipping when it is clickable.
 * @param iconTextPadding The padding between the icon and the text.
 * @param onClick The optional click handler for the attachment.
 */
@Composable
fun AttachmentItem(
    data: UiAttachmentItemData,
    modifier: Modifier = Modifier,
    contentColor: Color = AppTheme.colors.textPrimary,
    backgroundColor: Color = AppTheme.colors.background10,
    shape: Shape = AppTheme.shapes.small,
    iconTextPadding: Dp = AppTheme.dimens.offset.iconText,
    onClick: (() -> Unit)? = null
) {
    // Order matters: clip comes before background and clickable so both the fill and the ripple
    // take the shape, and padding comes last so it lies inside the click area. The minimum size
    // keeps the touch target at least the default size.
    val clickableModifier = if (onClick != null) {
        Modifier
            .defaultMinSize(AppTheme.dimens.size.touchTargetDefault, AppTheme.dimens.size.touchTargetDefault)
            .clip(shape)
            .background(backgroundColor)
            .clickable(onClick = onClick)
            .padding(
                horizontal = AppTheme.dimens.offset.buttonHorizontalSmall,
                vertical = 0.dp
            )
    } else {
        // Without onClick the item has no background, shape or minimum size, so backgroundColor
        // and shape have no effect.
        Modifier
    }
    // The caller's modifier comes first, so its size and padding wrap the click area. The same
    // modifier is also passed to the text view.
    Row(
        modifier = modifier.then(clickableModifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Tint is Unspecified so the icon keeps its own colours.
        Icon(
            icon = when (data.type) {
                AttachmentType.UNKNOWN -> AppTheme.icons.attachment.fileUnknown
                AttachmentType.PDF -> AppTheme.icons.attachment.filePdf
                AttachmentType.WORD -> AppTheme.icons.attachment.fileWord
                AttachmentType.EXCEL -> AppTheme.icons.attachment.fileExcel
                AttachmentType.POWERPOINT -> AppTheme.icons.attachment.filePowerPoint
                AttachmentType.IMAGE -> AppTheme.icons.attachment.fileImage
                AttachmentType.AUDIO -> AppTheme.icons.attachment.fileAudio
                AttachmentType.VIDEO -> AppTheme.icons.attachment.fileVideo
                AttachmentType.ARCHIVE -> AppTheme.icons.attachment.fileArchive
            },
            contentDescription = null,
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.width(iconTextPadding))
        val textStyle = AppTheme.typography.body1
        // A TextView is used to ellipsize long file names in the middle
        AndroidView(
            factory = { context ->
                TextView(context).apply {
                    // The factory runs once per view, so size set here is not refreshed on
                    // recomposition. The text and colour are set in update.
                    maxLines = 1
                    this.ellipsize = TextUtils.TruncateAt.MIDDLE
                    this.setTextColor(contentColor.toArgb())
                    // The style's font size number is read as sp, so 16.sp is passed as 16f.
                    this.setTextSize(
                        COMPLEX_UNIT_SP,
                        textStyle.fontSize.value
                    )
                }
            },
            modifier = modifier,
            update = {
                it.text = data.fileName
                it.setTextColor(contentColor.toArgb())
            }
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun AttachmentItemPreview() {
    AppTheme {
        val data = UiAttachmentItemData(0, "File name.pdf", "", "", "application/pdf", AttachmentType.PDF)
        val frMod = Modifier.fillMaxWidth()
        // The previews show a plain item, a clickable item with a custom background, and a
        // clickable item with a circle shape.
        Column(Modifier.padding(AppTheme.dimens.offset.side)) {
            AttachmentItem(data, frMod)
            Spacer(Modifier.height(16.dp))
            AttachmentItem(
                data = data,
                modifier = frMod,
                backgroundColor = Color.Yellow,
                onClick = {}
            )
            Spacer(Modifier.height(16.dp))
            AttachmentItem(
                data = data,
                modifier = frMod,
                shape = CircleShape,
                onClick = {}
            )
        }
    }
}
