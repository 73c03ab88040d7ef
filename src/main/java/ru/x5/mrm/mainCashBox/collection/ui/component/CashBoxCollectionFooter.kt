/*
 * Renders the bottom panel of the collection calculation screen: a top divider, a summary row, a
 * second divider and a full-width button. The summary row shows the collection amount on the left,
 * then a vertical divider, then labelled before and after amounts on the right. Each amount treats
 * null as zero, is formatted by priceFormatter and is followed by the ruble symbol. The after
 * amount is coloured by its sign. The button's enabled state comes from isSaveEnabled, and its
 * taps are passed to onClick.
 */
package ru.x5.mrm.mainCashBox.collection.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.core.utils.priceFormatter
import ru.x5.mrm.resources.R

/**
 * Нижняя часть экрана расчета инкассации
 */
@Composable
fun CashBoxCollectionFooter(
    modifier: Modifier = Modifier,
    count: Double?,
    before: Double?,
    after: Double?,
    isSaveEnabled: Boolean,
    onClick: () -> Unit
) {
    Column(modifier = modifier.fillMaxWidth().background(AppTheme.colors.surface)) {
        ContentDivider(Modifier.fillMaxWidth())

        Row(
            modifier = Modifier
                .padding(AppTheme.dimens.offset.side)
                .height(IntrinsicSize.Min), // Высота по содержимому, чтобы делитель мог растянуться
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight of 1f here and on the right-hand Row split the width left after the
            // divider equally between the two halves.
            Column(modifier = Modifier.weight(1f).padding(end = AppTheme.dimens.offset.side)) {
                Text(
                    text = stringResource(R.string.amount_collection),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.caption
                )
                Row(verticalAlignment = Alignment.Bottom) {
                    // A null count is shown as a formatted zero rather than leaving the field
                    // empty.
                    val newCount = count ?: 0.0
                    // This formatter is created again on every recomposition, while the right
                    // column keeps one with remember.
                    val countText = priceFormatter().format(newCount)
                    Text(
                        text = countText,
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.h6
                    )

                    Text(
                        text = stringResource(R.string.special_symbol_rub),
                        modifier = Modifier.padding(start = AppTheme.dimens.offset.dp4),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body2
                    )
                }
            }

            // Делитель растягивается на всю высоту Row
            Divider(
                modifier = Modifier
                    .fillMaxHeight() // Растягивается на высоту Row
                    .padding(horizontal = AppTheme.dimens.offset.dp8)
                    .width(1.dp),
                color = AppTheme.colors.divider
            )

            Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.Top) {
                // Both label and value columns fill the same row height and use SpaceAround, so
                // each label lines up vertically with its value in the neighbouring column.
                Column(modifier = Modifier.fillMaxHeight(), verticalArrangement = Arrangement.SpaceAround) {
                    // Only the first character of the before label is title-cased; the after label
                    // is shown exactly as the resource gives it.
                    Text(
                        text = stringResource(R.string.before).replaceFirstChar { it.titlecase() },
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.caption
                    )
                    Text(
                        text = stringResource(R.string.after),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.caption
                    )
                }
                Column(
                    modifier = Modifier.fillMaxHeight().padding(start = AppTheme.dimens.offset.dp4),
                    verticalArrangement = Arrangement.SpaceAround
                ) {
                    // Keyed on before, so the null-to-zero value is recomputed only when before
                    // changes; the after value is recomputed on every recomposition.
                    val newCountBefore = remember(before) { before ?: 0.0 }
                    val newCountAfter = after ?: 0.0
                    val formatter = remember { priceFormatter() }
                    // Both amount texts ellipsize when the half-width column is too narrow for the
                    // formatted number and ruble symbol.
                    Text(
                        text = "${formatter.format(newCountBefore)} ${stringResource(R.string.special_symbol_rub)}",
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body2Medium,
                        overflow = TextOverflow.Ellipsis,

                    )
                    Text(
                        text = "${formatter.format(newCountAfter)} ${stringResource(R.string.special_symbol_rub)}",
                        color = when {
                            // For example, after = 150.0 is drawn in the positive colour, -20.0 in
                            // the negative colour, and 0.0 or null in the secondary text colour.
                            newCountAfter > 0 -> AppTheme.colors.positive
                            newCountAfter < 0 -> AppTheme.colors.negative
                            else -> AppTheme.colors.textSecondary
                        },
                        style = AppTheme.typography.body2Medium,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }

        // Separates the summary block from the action button.
        ContentDivider(Modifier.fillMaxWidth())

        Row(verticalAlignment = Alignment.Top) {
            // While isSaveEnabled is false the button is disabled and does not call onClick.
            AppPrimaryButton(
                onClick = { onClick() },
                modifier = Modifier.fillMaxWidth()
                    .padding(AppTheme.dimens.offset.side),
                enabled = isSaveEnabled,
                text = stringResource(R.string.complete_calculation)
            )
        }
    }
}
