/*
 * Renders one inventory document as a card: a title row with the name and a chevron icon, the
 * document number below it, and a bottom row with an optional creation timestamp and the
 * counted-positions figure. Every value comes from the passed UiFullInventoryCardData, and all
 * colours, fonts, icons and spacing come from AppTheme. A preview at the end shows the card with
 * sample data.
 */
package ru.x5.mrm.inventory.common.ui.local

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import java.time.LocalDateTime

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.resources.R

@Composable
fun FullInventoryCard(
    data: UiFullInventoryCardData,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The weight takes whatever width the chevron leaves, so a long name wraps to at most
            // two lines and then ends in an ellipsis without pushing the icon off the card.
            Text(
                modifier = Modifier.weight(1f),
                text = data.name,
                style = AppTheme.typography.body1Medium,
                color = AppTheme.colors.textPrimary,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )

            Icon(
                icon = AppTheme.icons.x24.chevronRight,
                tint = AppTheme.colors.iconAdditional
            )
        }

        Text(
            text = data.docNumber,
            style = AppTheme.typography.body2,
            color = AppTheme.colors.textSecondary
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.offset.dp12),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Keyed on the date, so the string is formatted again only when the value changes; a
            // null date stays null here.
            val createdTextDateTime = remember(data.creationDateTime) {
                data.creationDateTime?.format(DateTimePattern.DD_MM_YY__HH_MM)
            }
            // With no creation date the label is skipped entirely, and SpaceBetween with a single
            // child then puts the count group at the start of the row instead of the end.
            createdTextDateTime?.let { createdTextDateTime ->
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = stringResource(R.string.inventory_created) + " " + createdTextDateTime,
                    style = AppTheme.typography.body2,
                    color = AppTheme.colors.textSecondary
                )
            }

            Row(
                modifier = Modifier.alignByBaseline(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    icon = AppTheme.icons.x16.box,
                    tint = AppTheme.colors.iconSecondary
                )

                Spacer(Modifier.width(AppTheme.dimens.offset.dp2))

                Text(
                    text = data.positionsCounted.toString(),
                    style = AppTheme.typography.captionMedium,
                    color = AppTheme.colors.textSecondary
                )
            }
        }
    }
}

/**
 * The card is wrapped in AppTheme so the theme values it reads are provided in the preview.
 */
@Preview
@Composable
private fun FullInventoryCardPreview() {
    AppTheme {
        FullInventoryCard(
            data = UiFullInventoryCardData(
                id = 1,
                docNumber = "Инвентаризация (Полная)",
                name = "Инн 1234, Тэг 2",
                creationDateTime = LocalDateTime.of(2024, 1, 1, 10, 0),
                positionsCounted = 34
            )
        )
    }
}
