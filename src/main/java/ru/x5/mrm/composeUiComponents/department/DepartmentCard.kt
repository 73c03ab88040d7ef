/*
 * A Compose list row for a department: a round-backed icon picked from the department type, a
 * one-line name with an optional subtitle slot, an optional trailing label slot and a chevron. The
 * whole row is one tap target. The preview renders it with sample texts in both slots.
 */
package ru.x5.mrm.composeUiComponents.department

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
import ru.x5.mrm.composeUiComponents.ktx.getIcon
import ru.x5.mrm.core.model.DepartmentType

/**
 * Each tap anywhere in the row calls onClick. When subtitle or labelContent is null, its slot gets
 * no content, so only the icon, the name and the chevron show.
 */
@Composable
fun DepartmentCard(
    type: DepartmentType,
    name: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: (@Composable ColumnScope.() -> Unit)? = null,
    labelContent: (@Composable RowScope.() -> Unit)? = null,
) {
    // Modifier order matters here: clickable comes before background and padding, so the tap area
    // and ripple cover the full padded surface, not just the inner content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .background(AppTheme.colors.surface)
            .padding(
                horizontal = AppTheme.dimens.offset.side,
                vertical = AppTheme.dimens.offset.dp12
            ),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .background(AppTheme.colors.background5, CircleShape)
                .padding(AppTheme.dimens.offset.dp8),
            contentAlignment = Alignment.TopStart
        ) {
            Icon(
                type.getIcon(),
                tint = AppTheme.colors.iconAdditional,
            )
        }
        // weight(1f) gives this column all leftover width. A long name is then cut to one line
        // with an ellipsis, instead of pushing the labels and chevron out of view.
        Column(
            modifier = Modifier.weight(1f).padding(start = AppTheme.dimens.offset.dp8),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp2),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = name,
                color = AppTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body1,
            )
            // The slot runs in this column's scope, so subtitle content stacks below the name with
            // the column's small spacing.
            subtitle?.invoke(this)
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Labels run in this row's scope and sit between the name column and the chevron.
            labelContent?.invoke(this)
        }
        Icon(
            AppTheme.icons.x24.chevronRight,
            tint = AppTheme.colors.iconAdditional,
        )
    }
}

@Preview
@Composable
private fun DepartmentCardPreview() {
    // Sample data that shows both optional slots filled.
    DepartmentCard(
        type = DepartmentType.ALCOHOL,
        name = "Алкоголь",
        onClick = {},
        subtitle = {
            Text(text = "Подзаголовок")
        },
        labelContent = {
            Text(text = "Метка")
        }
    )
}
