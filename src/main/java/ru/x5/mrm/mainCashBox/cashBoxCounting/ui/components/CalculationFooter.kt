/*
 * Shows two nullable amounts, count and registry, with their difference, and a save button. The
 * left half holds the signed difference, colored by whether the two amounts match. The right half
 * lists count and registry as label and value columns. A null registry counts as zero in all
 * arithmetic but is displayed as "-". The button's enabled state comes only from isSaveEnabled,
 * and a press calls onClick.
 */
package ru.x5.mrm.mainCashBox.cashBoxCounting.ui.components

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
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import java.math.BigDecimal

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.core.utils.priceFormatter
import ru.x5.mrm.resources.R

@Composable
fun CalculationFooter(
    modifier: Modifier = Modifier,
    count: BigDecimal?,
    registry: BigDecimal? = null,
    isExpectedAmountExist: Boolean,
    isSaveEnabled: Boolean,
    onClick: () -> Unit
) {
    // True only when count is strictly greater than registry, with a null registry read as zero.
    // It only decides whether "+" is prepended, so a shortfall gets no added sign. Example: count
    // 150, registry 100 gives "+" before 50. A null count always gives false.
    val moreThanZero by remember(count, registry) {
        derivedStateOf { count != null && count > (registry ?: BigDecimal.ZERO) }
    }
    // compareTo ignores BigDecimal scale, so 100.0 and 100.00 count as equal, while equals would
    // treat them as different. Any nonzero difference, surplus or shortfall, selects the negative
    // color.
    val isDifferent by remember(count, registry) {
        derivedStateOf { count != null && count.compareTo(registry ?: BigDecimal.ZERO) != 0 }
    }
    Column(modifier = modifier
        .fillMaxWidth()
        .background(AppTheme.colors.surface)
    ) {
        // IntrinsicSize.Min sizes this row to its tallest child. The fillMaxHeight divider and
        // columns inside then stretch only to that height.
        Row(
            modifier = Modifier
                .padding(AppTheme.dimens.offset.side)
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = AppTheme.dimens.offset.side),
            ) {
                Text(
                    text = stringResource(R.string.difference),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.caption
                )
                Row(verticalAlignment = Alignment.Bottom) {
                    // A null registry becomes zero here. If count is also null, the subtraction
                    // uses newRegistry on both sides. Example: count null, registry 100 gives 100
                    // - 100 = 0, so a missing count shows no difference.
                    val newRegistry = remember(registry) {
                        registry ?: BigDecimal.ZERO
                    }
                    Text(
                        text = "${if (moreThanZero) "+" else ""}${
                            priceFormatter().format((count ?: newRegistry).subtract(newRegistry))
                        }",
                        color = if (isDifferent) AppTheme.colors.negative
                        else AppTheme.colors.positive,
                        style = AppTheme.typography.h6
                    )
                    Text(
                        modifier = Modifier.padding(start = AppTheme.dimens.offset.dp4),
                        text = stringResource(R.string.special_symbol_rub),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body2
                    )
                }
            }
            // The vertical separator needs the intrinsic-height row above. Without it,
            // fillMaxHeight would take all the height the parent allows.
            Divider(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(horizontal = AppTheme.dimens.offset.dp8)
                    .width(1.dp),
                color = AppTheme.colors.divider,
            )
            Row(
                Modifier
                    .weight(1f)
            ) {
                // The label column and value column both fill the row height with SpaceAround, so
                // each label lines up with its value.
                Column(
                    modifier = Modifier
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.SpaceAround
                ) {
                    Text(
                        text = stringResource(R.string.fact),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.caption
                    )
                    // Only the label changes with isExpectedAmountExist. The value beside it is
                    // registry in both cases.
                    Text(
                        text = stringResource(
                            if (isExpectedAmountExist) R.string.delivered
                            else R.string.registry
                        ),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.caption
                    )
                }
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(start = AppTheme.dimens.offset.dp4),
                    verticalArrangement = Arrangement.SpaceAround
                ) {
                    // A null count is shown as a formatted zero, unlike registry, which shows "-".
                    Text(
                        text = "${
                            priceFormatter().format(count ?: BigDecimal.ZERO)
                        } ${stringResource(R.string.special_symbol_rub)}",
                        color = AppTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        style = AppTheme.typography.body2Medium
                    )
                    // With registry null, the line reads "-" followed by the ruble symbol.
                    Text(
                        text = "${
                            registry?.let { priceFormatter().format(it) } ?: "-"
                        } ${stringResource(R.string.special_symbol_rub)}",
                        color = AppTheme.colors.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        style = AppTheme.typography.body2Medium
                    )

                }
            }
        }
        // Full-width rule separating the amounts block from the action row.
        ContentDivider(modifier = Modifier.fillMaxWidth())
        Row {
            // The button does not depend on count or registry, so the caller must work out
            // isSaveEnabled.
            AppPrimaryButton(
                onClick = { onClick() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimens.offset.side),
                enabled = isSaveEnabled,
                text = stringResource(R.string.save_recount),
            )
        }
    }
}
