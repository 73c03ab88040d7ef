/*
 * Renders one compact row of task requirement indicators, or no layout at all when there is
 * nothing to show. All indicators share the secondary content tint. The product count is grouped
 * with its box icon in a nested row with tighter spacing.
 */
package ru.x5.una.features.tasks.common.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon

/**
 * Ячейка с индикаторами требований задачи: комментарий, вложение и количество товаров.
 * Иконки требований отображаются только если соответствующее поле включено,
 * количество товаров — только если оно больше нуля.
 */
@Composable
fun TaskRequirementsCell(
    isCommentRequired: Boolean,
    isAttachmentRequired: Boolean,
    productsCount: Int,
    modifier: Modifier = Modifier,
) {
    val hasRequirements = isCommentRequired || isAttachmentRequired
    val hasProducts = productsCount > 0

    // Returning early means no empty Row is laid out, so the caller's modifier is not applied when
    // a task has no requirements and a zero or negative product count.
    if (!hasRequirements && !hasProducts) {
        return
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp8),
        verticalAlignment = Alignment.Top,
    ) {
        // The order of these checks fixes the left-to-right order: comment, then attachment, then
        // products.
        if (isCommentRequired) {
            UnaTheme.icons.x16.messageBubble.Icon(
                tint = UnaTheme.colors.contentSecondary,
            )
        }

        if (isAttachmentRequired) {
            UnaTheme.icons.x16.camera.Icon(
                tint = UnaTheme.colors.contentSecondary,
            )
        }

        if (hasProducts) {
            // This nested row keeps the box icon and the number 2dp apart and vertically centred,
            // while the outer row spaces indicators 8dp apart and aligns them to the top.
            Row(
                horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp2),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                UnaTheme.icons.x16.box.Icon(
                    tint = UnaTheme.colors.contentSecondary,
                )
                Text(
                    text = productsCount.toString(),
                    style = UnaTheme.typography.labelMedium,
                    color = UnaTheme.colors.contentSecondary,
                )
            }
        }
    }
}
