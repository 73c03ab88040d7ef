/*
 * Draws a single full-width department row: a circular badge with an icon chosen from the data's
 * type, a one-line name with an optional subtitle below it, an optional trailing label area and a
 * right chevron. The caller supplies the subtitle and label content as slot lambdas. The row
 * responds to clicks only when an onClick handler is passed.
 */
package ru.x5.mrm.department.ui.card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.core.ktx.orDummy
import ru.x5.mrm.department.ui.getIcon

@Composable
fun DepartmentCard(
    data: UiDepartmentCardData,
    modifier: Modifier = Modifier,
    subtitle: @Composable (ColumnScope.() -> Unit)? = null,
    labelContent: @Composable (RowScope.() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    // The caller's modifier is applied first, then clickable before background and padding, so the
    // click and ripple area covers the whole padded row. When onClick is null, clickable is
    // disabled rather than removed.
    Row(
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = onClick != null) { onClick?.invoke() }
            .background(color = AppTheme.colors.surface)
            .padding(
                horizontal = AppTheme.dimens.offset.side,
                vertical = AppTheme.dimens.offset.dp12,
            ),
    ) {
        // Background is applied before padding, so the dp8 padding sits inside the circle and
        // forms a ring around the icon.
        Box(
            modifier = Modifier
                .background(
                    color = AppTheme.colors.background10,
                    shape = CircleShape,
                ).padding(AppTheme.dimens.offset.dp8),
        ) {
            Icon(
                icon = getIcon(data.type),
                tint = AppTheme.colors.iconAdditional,
                contentDescription = null,
            )
        }

        // Weight 1f gives this column all remaining width, which pushes the label row and chevron
        // to the end. Its start padding adds to the row's dp8 spacing, giving dp16 after the
        // badge.
        Column(
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp2),
            modifier = Modifier
                .weight(weight = 1f)
                .padding(start = AppTheme.dimens.offset.dp8),
            horizontalAlignment = Alignment.Start,
        ) {
            // The name is kept to one ellipsized line so long names never wrap and crowd the
            // trailing content.
            Text(
                text = data.name.orDummy(),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body1,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // The subtitle runs in this column's scope, so it stacks under the name with dp2
            // spacing.
            subtitle?.invoke(this)
        }

        // This row is emitted even when labelContent is null, so the outer dp8 spacing still
        // applies around an empty slot.
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            labelContent?.invoke(this)
        }

        // The chevron is drawn whether or not the row is clickable.
        Icon(
            icon = AppTheme.icons.x24.chevronRight,
            tint = AppTheme.colors.iconAdditional,
            contentDescription = null,
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun DepartmentCardPreview() =
    AppTheme {
    }
