/*
 * Holds reusable composable lambdas for attachment rows: two icon contents for side buttons, and a
 * preview that renders `AttachmentItem` for each file type, then clickable variants, then rows
 * where an item and a button form one shape. Keeping the lambdas in object properties means each
 * is built once, and every caller gets the same instance.
 */
package ru.x5.mrm.composeUiComponents.attachment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.core.model.AttachmentType

/**
 * Properties are initialized once, on first access to the object, and are visible only inside this
 * module.
 */
object ComposableSingletonsAttachmentItem {

    // Content of the print button placed next to an attachment
    internal val printerButtonContent: @Composable BoxScope.() -> Unit = @Composable {
        // Uses the 24 dp icon set with the secondary icon tint from the theme, the same as the
        // cross content below.
        Icon(
            icon = AppTheme.icons.x24.printer,
            tint = AppTheme.colors.iconSecondary,
        )
    }

    // Content of the remove button placed next to an attachment
    internal val crossButtonContent: @Composable BoxScope.() -> Unit = @Composable {
        Icon(
            icon = AppTheme.icons.x24.crossFilled,
            tint = AppTheme.colors.iconSecondary,
        )
    }

    // Preview of attachment items for every attachment type and with side buttons
    internal val attachmentItemsPreview: @Composable () -> Unit = @Composable {
        // Full-width column on the surface colour with side padding; children are spaced `dp8`
        // apart and aligned to the start.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.surface)
                .padding(AppTheme.dimens.offset.side),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
            horizontalAlignment = Alignment.Start
        ) {
            // The positional arguments are id, name, `createAt`, `detailImageUrl`, `smallImageUrl`
            // and type, as the named calls further down show; the three middle strings are left
            // empty in all of these samples.
            AttachmentItem(
                UiAttachmentItemData(0, "Filename.txt", "", "", "", AttachmentType.UNKNOWN),
            )
            AttachmentItem(
                UiAttachmentItemData(0, "Filename.doc", "", "", "", AttachmentType.WORD)
            )
            AttachmentItem(
                UiAttachmentItemData(0, "Filename.xls", "", "", "", AttachmentType.EXCEL)
            )
            AttachmentItem(
                UiAttachmentItemData(0, "Filename.ppt", "", "", "", AttachmentType.POWERPOINT)
            )
            AttachmentItem(
                UiAttachmentItemData(0, "Filename.pdf", "", "", "", AttachmentType.PDF)
            )
            AttachmentItem(
                UiAttachmentItemData(0, "Filename.png", "", "", "", AttachmentType.IMAGE)
            )
            AttachmentItem(
                UiAttachmentItemData(0, "Filename.mp3", "", "", "", AttachmentType.AUDIO)
            )
            AttachmentItem(
                UiAttachmentItemData(0, "Filename.avi", "", "", "", AttachmentType.VIDEO)
            )
            // Here the type comes from `defineByMimeType` with a MIME string rather than a fixed
            // constant, so this row shows whatever that lookup returns.
            AttachmentItem(
                UiAttachmentItemData(
                    0,
                    "Filename.bz2",
                    "",
                    "",
                    "",
                    AttachmentType.defineByMimeType("application/x-bzip2")
                )
            )

            // Separates the items without a click handler from the clickable ones that follow.
            Spacer(modifier = Modifier.height(AppTheme.dimens.offset.side))

            // Unlike the items above, this one is given an `onClick` handler, an empty lambda, to
            // show the clickable form.
            AttachmentItem(
                data = UiAttachmentItemData(0, "Filename.pdf", "", "", "", AttachmentType.PDF),
                onClick = { },
            )

            // The name is "Long_filename_" (14 characters) repeated 20 times plus ".txt", giving
            // 284 characters, so it shows how an overlong name is fitted into the item.
            AttachmentItem(
                data = UiAttachmentItemData(
                    id = 0,
                    name = "Long_filename_".repeat(20) + ".txt",
                    createAt = "",
                    detailImageUrl = "",
                    smallImageUrl = "",
                    type = AttachmentType.UNKNOWN,
                ),
                onClick = { },
            )

            // `weight(1F, false)` on the item lets the unweighted button be measured first; the
            // item then gets at most the remaining width but is not forced to fill it, so a short
            // item stays compact with the button right beside it.
            Row(
                modifier = Modifier.wrapContentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The end corners of the small shape are set to zero so that the item meets the
                // button's squared start corners and the pair reads as one rounded outline.
                AttachmentItem(
                    data = UiAttachmentItemData(0, "Filename.pdf", "", "", "", AttachmentType.PDF),
                    onClick = { },
                    modifier = Modifier.weight(1F, false),
                    clickableShape = AppTheme.shapes.small.copy(
                        topEnd = CornerSize(0.dp),
                        bottomEnd = CornerSize(0.dp),
                    ),
                )
                // Mirrors the item's shape by squaring the start corners, and reuses
                // `printerButtonContent` as its content.
                AppSecondaryButton(
                    onClick = { },
                    shape = AppTheme.shapes.small.copy(
                        topStart = CornerSize(0.dp),
                        bottomStart = CornerSize(0.dp),
                    ),
                    backgroundColor = AppTheme.colors.background10,
                    content = printerButtonContent
                )
            }

            // The same split layout with a 284-character name; because the item is weighted, it
            // shrinks instead of pushing the button out of the row.
            Row(
                modifier = Modifier.wrapContentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                AttachmentItem(
                    data = UiAttachmentItemData(
                        id = 0,
                        name = "Long_filename_".repeat(20) + ".doc",
                        createAt = "",
                        detailImageUrl = "",
                        smallImageUrl = "",
                        type = AttachmentType.WORD,
                    ),
                    onClick = { },
                    modifier = Modifier.weight(1F, false),
                    clickableShape = AppTheme.shapes.small.copy(
                        topEnd = CornerSize(0.dp),
                        bottomEnd = CornerSize(0.dp),
                    ),
                )
                // Same button shape and background as the print button, but with the shared cross
                // content.
                AppSecondaryButton(
                    onClick = { },
                    shape = AppTheme.shapes.small.copy(
                        topStart = CornerSize(0.dp),
                        bottomStart = CornerSize(0.dp),
                    ),
                    backgroundColor = AppTheme.colors.background10,
                    content = crossButtonContent
                )
            }

        }
    }
}
