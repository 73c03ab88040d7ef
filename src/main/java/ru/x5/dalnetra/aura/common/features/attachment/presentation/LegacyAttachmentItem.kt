/*
 * Renders one attachment row: a file icon chosen by attachment type, a gap, then the file name on
 * a single line. A click handler, when given, also adds a minimum touch size, a clipped background
 * and a horizontal inset. Without one, the row is plain. A private preview draws one row per
 * attachment type.
 */
package ru.x5.dalnetra.aura.common.features.attachment.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentType
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.LegacyIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.attachments.FileArchive
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.attachments.FileAudio
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.attachments.FileExcel
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.attachments.FileImage
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.attachments.FilePdf
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.attachments.FilePowerpoint
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.attachments.FileUnknown
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.attachments.FileVideo
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.attachments.FileWord
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
fun LegacyAttachmentItem(
    data: UiAttachmentItemData,
    modifier: Modifier = Modifier,
    contentColor: Color = HaloTheme.colors.onSurface,
    backgroundColor: Color = HaloTheme.colors.surfaceContainerLow,
    shape: Shape = HaloTheme.shapes.xSmall,
    iconTextPadding: Dp = IconText,
    onClick: (() -> Unit)? = null
) {
    // backgroundColor and shape only take effect through this branch, so a row without onClick
    // draws no fill or clip. Clip comes before background so the fill stays inside the shape, and
    // padding comes after clickable so the 8 dp inset is still part of the touch area.
    val clickableModifier = when (onClick) {
        null -> Modifier
        else -> Modifier
            .defaultMinSize(minWidth = TouchTargetDefault, minHeight = TouchTargetDefault)
            .clip(shape)
            .background(backgroundColor)
            .clickable { onClick() }
            .padding(horizontal = ButtonHorizontalSmall)
    }

    // The caller's modifier is applied first, so its outer size or padding wraps around the
    // clickable decoration.
    Row(
        modifier = modifier then clickableModifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This `when` is an expression with no else branch, so it must cover every AttachmentType.
        // A new type will not compile until it is given an icon here.
        val icon: ImageVector = when (data.type) {
            AttachmentType.UNKNOWN -> LegacyIcons.Attachments.FileUnknown
            AttachmentType.PDF -> LegacyIcons.Attachments.FilePdf
            AttachmentType.WORD -> LegacyIcons.Attachments.FileWord
            AttachmentType.EXCEL -> LegacyIcons.Attachments.FileExcel
            AttachmentType.POWERPOINT -> LegacyIcons.Attachments.FilePowerpoint
            AttachmentType.IMAGE -> LegacyIcons.Attachments.FileImage
            AttachmentType.AUDIO -> LegacyIcons.Attachments.FileAudio
            AttachmentType.VIDEO -> LegacyIcons.Attachments.FileVideo
            AttachmentType.ARCHIVE -> LegacyIcons.Attachments.FileArchive
        }

        // Color.Unspecified draws the icon in its own colours rather than tinting it with
        // contentColor. The null description leaves the icon out of accessibility, so the file
        // name carries the meaning.
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = Color.Unspecified
        )

        Spacer(Modifier.width(iconTextPadding))

        // Middle ellipsis with one line and no soft wrap keeps both the start and the end of a
        // long name visible.
        Text(
            text = data.fileName,
            color = contentColor,
            style = HaloTheme.typography.bodyLarge,
            maxLines = 1,
            overflow = TextOverflow.MiddleEllipsis,
            softWrap = false,
        )
    }
}

@Composable
private fun AttachmentItemPreview() {
    // Only type and fileName affect rendering, so each entry uses its ordinal as id and empty
    // path, url and MIME type. No onClick is passed, so every preview row is the plain variant.
    HaloThemeFlowColumnPreview {
        AttachmentType.entries.forEach { type ->
            LegacyAttachmentItem(
                data = UiAttachmentItemData(
                    attachmentId = type.ordinal,
                    fileName = "attachment_${type.name.lowercase()}",
                    path = "",
                    url = "",
                    mimeType = "",
                    type = type,
                ),
            )
        }
    }
}

/**
 * The 40 dp minimum applies only to clickable rows.
 */
private val TouchTargetDefault = 40.dp
private val ButtonHorizontalSmall = 8.dp
private val IconText = 8.dp
