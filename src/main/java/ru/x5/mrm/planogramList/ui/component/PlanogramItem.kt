/*
 * Renders one planogram as a tappable card on the theme's surface color, with three rows: the
 * number beside a product counter, a one-line name, and the status beside the update date. Every
 * color, text style and spacing comes from AppTheme, so the card only draws correctly inside an
 * AppTheme. Two previews render the same sample planogram with the light and the dark palette.
 */
package ru.x5.mrm.planogramList.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.product.ProductCounter
import ru.x5.mrm.planogramList.ui.model.UiPlanogram

/**
 * Holds no state and shows the UiPlanogram fields as given, apart from converting the number to
 * text. A tap anywhere inside the padded area calls onClick once.
 */
@Composable
fun PlanogramItem(
    modifier: Modifier = Modifier,
    planogram: UiPlanogram,
    onClick: () -> Unit
) {
    // The caller's modifier is chained before the background, click handler and inner padding. So
    // any padding it adds lands outside the surface background and the clickable area, not inside
    // them. Size modifiers it adds still apply.
    Column(
        modifier = modifier
            .background(AppTheme.colors.surface)
            .clickable { onClick() }
            .padding(AppTheme.dimens.offset.side),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Planogram number and counter
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The number is shown with plain toString, so 123 renders as "123" with no grouping or
            // leading zeros.
            Text(
                text = planogram.number.toString(),
                style = AppTheme.typography.body1Medium,
                color = AppTheme.colors.textPrimary
            )
            // SpaceBetween pushes the counter to the right edge, and the dp2 top padding offsets
            // it within the top-aligned row.
            ProductCounter(
                modifier = Modifier.padding(top = AppTheme.dimens.offset.dp2),
                count = planogram.itemCount
            )
        }

        // Planogram name
        Text(
            text = planogram.name,
            modifier = Modifier.padding(top = AppTheme.dimens.offset.dp2),
            style = AppTheme.typography.body2,
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // Planogram status and last changed date
        Row(
            modifier = Modifier
                .padding(top = AppTheme.dimens.offset.dp12)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The color depends only on whether completedAt is null, not on the statusTitle text.
            // Null gives textSecondary and any non-null value gives positive, so a title and a
            // completion time that disagree still take their color from completedAt.
            Text(
                text = planogram.statusTitle,
                modifier = Modifier,
                style = AppTheme.typography.body2,
                color = if (planogram.completedAt == null) AppTheme.colors.textSecondary
                else AppTheme.colors.positive,
            )
            // updatedAt is already a string and is drawn as is, right-aligned by SpaceBetween.
            // Unlike the name, it has no line limit.
            Text(
                text = planogram.updatedAt,
                modifier = Modifier,
                style = AppTheme.typography.body2,
                color = AppTheme.colors.textSecondary
            )
        }
    }
}

/**
 * The sample has completedAt set to null, so this preview only shows the secondary status color.
 */
@Preview(name = "Light")
@Composable
private fun PlanogramItemLightPreview() {
    // The card is wrapped in AppTheme so that AppTheme.colors, typography and dimens resolve
    // inside it.
    AppTheme(
        isDarkMode = false,
        content = {
            PlanogramItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = AppTheme.dimens.offset.dp4),
                planogram = UiPlanogram(
                    id = "1",
                    number = 123,
                    name = "Test",
                    itemCount = 3,
                    statusTitle = "Не начата",
                    updatedAt = "08.08.2024",
                    completedAt = null
                ),
                onClick = { }
            )
        }
    )
}

/**
 * Uses the same sample data as the light preview. Only isDarkMode differs, so any visual change
 * comes from the palette alone.
 */
@Preview(name = "Dark")
@Composable
private fun PlanogramItemDarkPreview() {
    AppTheme(
        isDarkMode = true,
        content = {
            PlanogramItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = AppTheme.dimens.offset.dp4),
                planogram = UiPlanogram(
                    id = "1",
                    number = 123,
                    name = "Test",
                    itemCount = 3,
                    statusTitle = "Не начата",
                    updatedAt = "08.08.2024",
                    completedAt = null
                ),
                onClick = { }
            )
        }
    )
}
