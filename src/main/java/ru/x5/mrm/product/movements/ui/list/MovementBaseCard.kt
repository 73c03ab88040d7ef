/*
 * Provides a base layout for a movement row plus two small list helpers. The card stacks three
 * parts vertically: the date as overline text, then a row with topText on the left and a
 * right-aligned column on the right, then a row holding the bottom slot. The right column holds
 * the detail value over the detail slot. The caller supplies the variable parts as composable
 * lambdas, so the card itself only fixes their order, spacing, colours and text styles.
 */
package ru.x5.mrm.product.movements.ui.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.LocalDateTime
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format

/**
 * A movement row: its date, then the text with the details (a value and extra content) on the
 * right, then the bottom content.
 */
@Composable
fun MovementBaseCard(
    date: LocalDateTime,
    topText: String,
    topDetails: Pair<String, @Composable () -> Unit>,
    bottomText: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(AppTheme.dimens.offset.side)
    ) {
        Text(
            text = date.format(DateTimePattern.DD_MM_YYYY__HH_MM),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.overline
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.offset.dp8),
            verticalAlignment = Alignment.Top
        ) {
            // topText takes all the width the details column leaves, so long text wraps instead of
            // pushing the details off the row.
            Text(
                text = topText,
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body2
            )
            // The 8 dp spacer keeps the text apart from the details even when the text fills its
            // whole width.
            Spacer(modifier = Modifier.size(AppTheme.dimens.offset.dp8))
            Column(horizontalAlignment = Alignment.End) {
                Text(
                    text = topDetails.first,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body2
                )
                // The extra detail content is drawn under the value and right-aligned with it.
                topDetails.second()
            }
        }
        // Only a 4 dp top padding separates the bottom content from the row above it; its width is
        // whatever the lambda takes.
        Row(modifier = Modifier.padding(top = AppTheme.dimens.offset.dp4)) {
            bottomText()
        }
    }
}

/**
 * Whether the list's last scroll went towards its start (the content moved down).
 */
fun LazyListState.isScrollingUp(): Boolean = lastScrolledBackward

/**
 * The size of a 24 dp icon.
 */
val Modifier.box24: Modifier
    get() = size(24.dp)
