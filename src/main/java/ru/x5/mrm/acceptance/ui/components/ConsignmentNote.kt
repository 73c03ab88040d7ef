/*
 * Renders one consignment note as a card from a ConsignmentNoteData value, plus a preview of
 * several field combinations. The card is a surface holding two rows: a header and a line of
 * supplementary text. The header holds the title, an alcohol badge shown only when alcoholType is
 * not blank, a shield icon shown only when isConfidential is true, and the date pushed to the far
 * end. The composable keeps no state and reads only the fields of the data it is given.
 */
package ru.x5.mrm.acceptance.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

/**
 * The caller's modifier goes on the outer Surface only; inner layout always fills the width of
 * that surface, so the caller decides the card's size and placement.
 */
@Composable
fun ConsignmentNote(
    modifier: Modifier = Modifier,
    data: ConsignmentNoteData
) {
    Surface(
        modifier = modifier,
        color = AppTheme.colors.surface
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Every pair of neighbouring header children, the date box included, is separated by
            // the theme's dp8 offset. Children sit at the top unless they align themselves to the
            // vertical centre.
            Row(
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = data.titleText,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1,
                )
                // isNotBlank hides the badge for an empty string and for a string of only
                // whitespace. In that case no icon, label or extra spacing is emitted, so the
                // shield or date moves left.
                if (data.alcoholType.isNotBlank()) {
                    // The nested row centres itself vertically within the header through
                    // RowScope.align. It has no spacing of its own, so the icon and its label sit
                    // directly next to each other.
                    Row(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // A null contentDescription marks the icon as decorative, so accessibility
                        // services skip it and read only the label beside it. The info tint
                        // matches the label colour.
                        Icon(
                            icon = AppTheme.icons.x16.alcoholFull,
                            modifier = Modifier.size(
                                AppTheme.dimens.size.iconSmall
                            ),
                            contentDescription = null,
                            tint = AppTheme.colors.info
                        )
                        Text(
                            modifier = Modifier.align(Alignment.CenterVertically),
                            text = data.alcoholType,
                            color = AppTheme.colors.info,
                            style = AppTheme.typography.caption
                        )
                    }
                }
                // This check does not depend on the alcohol badge, so the header may show both
                // markers, either one, or neither.
                if (data.isConfidential) {
                    Icon(
                        icon = AppTheme.icons.x16.checkShieldFilled,
                        modifier = Modifier
                            .size(
                                AppTheme.dimens.size.iconSmall
                            )
                            .align(Alignment.CenterVertically),
                        contentDescription = null,
                        tint = AppTheme.colors.positive
                    )
                }
                // A Row measures children without weight in order, each within the width still
                // left. fillMaxWidth therefore takes only what remains after the title and
                // markers, and CenterEnd pins the date to the right edge. A long title is measured
                // first and can leave the date little room.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    Text(
                        text = data.dateText,
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body2
                    )
                }
            }
            // This row has no line limit, so long supplier text wraps onto further lines under the
            // header.
            Row(
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = data.additionalText,
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body2
                )
            }
        }
    }
}

/**
 * The six cards are taller than the 360 dp preview height, so the column below is made vertically
 * scrollable.
 */
@Preview(widthDp = 360, heightDp = 360, showBackground = true)
@Composable
private fun ConsignmentNotePreview() {
    AppTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(AppTheme.dimens.offset.side)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // First and fourth cards: alcohol badge and shield shown together, differing only in
            // label text and supplier.
            ConsignmentNote(
                modifier = Modifier.fillMaxWidth(),
                data = ConsignmentNoteData(
                    titleText = "Накладная",
                    alcoholType = "Не алкоголь",
                    dateText = "43.54.7676",
                    isConfidential = true,
                    additionalText = "ИП Поставщик первый, Иван Иванович"
                )
            )
            // Second and fifth cards: a badge without the shield, with a longer title that narrows
            // the space left for the date.
            ConsignmentNote(
                modifier = Modifier.fillMaxWidth(),
                data = ConsignmentNoteData(
                    titleText = "nakladnaya 265248382-44",
                    alcoholType = "Не алкоголь",
                    dateText = "43.54.7676",
                    isConfidential = false,
                    additionalText = "ИП Поставщик первый, Иван Иванович"
                )
            )
            // Third and sixth cards: an empty alcoholType hides the badge, leaving only the
            // shield. The long additional text shows wrapping.
            ConsignmentNote(
                modifier = Modifier.fillMaxWidth(),
                data = ConsignmentNoteData(
                    titleText = "Да тут ничего и нет первая ветка",
                    alcoholType = "",
                    dateText = "22.55.8675",
                    isConfidential = true,
                    additionalText = "Я добавил поставщика из мастер-данных, однако он отображается вот так"
                )
            )
            ConsignmentNote(
                modifier = Modifier.fillMaxWidth(),
                data = ConsignmentNoteData(
                    titleText = "Накладная",
                    alcoholType = "Алкоголь",
                    dateText = "43.54.7676",
                    isConfidential = true,
                    additionalText = "ИП Поставщик второй, Пётр Петрович"
                )
            )
            ConsignmentNote(
                modifier = Modifier.fillMaxWidth(),
                data = ConsignmentNoteData(
                    titleText = "nakladnaya 265248382-44",
                    alcoholType = "Алкоголь",
                    dateText = "43.54.7676",
                    isConfidential = false,
                    additionalText = "ИП Поставщик второй, Пётр Петрович"
                )
            )
            ConsignmentNote(
                modifier = Modifier.fillMaxWidth(),
                data = ConsignmentNoteData(
                    titleText = "Да тут ничего и нет вторая ветка",
                    alcoholType = "",
                    dateText = "22.55.8675",
                    isConfidential = true,
                    additionalText = "Я добавил поставщика из мастер-данных, однако он отображается вот так"
                )
            )
        }
    }
}
