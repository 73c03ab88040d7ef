/*
 * Renders one stock movement as a themed card: a header with the date-time and movement type, a
 * row of three equal-width read-only fields for quantity, resulting stock and price, and an
 * optional note below. The quantity's text and colour come from its sign and unit, while the other
 * values are shown as given. A private preview renders a sample movement through the same
 * composable.
 */
package ru.x5.mrm.composeUiComponents.movement

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.utils.toWeightString
import ru.x5.mrm.resources.R

@Composable
fun MovementCard(
    movement: UiMovement,
    modifier: Modifier = Modifier
) {
    // Resolved once up front because the price field appends this symbol to the selling price,
    // e.g. "99.90" plus the symbol.
    val specialSymbolRub = stringResource(R.string.special_symbol_rub)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface)
            .padding(AppTheme.dimens.offset.side),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp24),
    ) {
        // Inner column keeps date and type tightly spaced, while the outer column spaces the
        // header, row and note further apart.
        Column(verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp2)) {
            Text(
                text = movement.dateTime.format(DateTimePattern.DD_MM_YYYY_HH_MM),
                color = AppTheme.colors.textPrimary
            )
            Text(
                text = movement.type,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // For ST and UP the quantity is truncated to an integer, e.g. -2.0 becomes "-2" plus
            // the unit label; for KG a null weight string falls back to "-"; any other unit yields
            // an empty string.
            var quantityString = when (movement.unit) {
                ProductUnit.ST, ProductUnit.UP -> "${movement.quantity.toInt()} ${stringResource(movement.unit.strRsId)}"
                ProductUnit.KG -> "${movement.quantity.toWeightString() ?: "-"} ${
                    stringResource(
                        movement.unit.strRsId
                    )
                }"

                else -> ""
            }
            // Only positive values get an explicit "+", since negatives already carry "-" from the
            // number; zero stays unsigned.
            if (movement.quantity > 0F) quantityString = "+$quantityString"
            // Colour follows the same sign test: the sample's -2 gives negative, 0 gives secondary
            // text colour.
            val quantityColor = when {
                movement.quantity > 0F -> AppTheme.colors.positive
                movement.quantity < 0F -> AppTheme.colors.negative
                else -> AppTheme.colors.textSecondary
            }
            AppTextFieldNonEditable(
                quantityString,
                modifier = Modifier.weight(1f),
                labelText = stringResource(R.string.quantity_short),
                colors = AppTextFieldDefaults.run {
                    // The run block puts AppTextFieldDefaults in receiver scope so textFieldColors
                    // can be called on FILLED with the sign-based colour.
                    AppTextFieldDefaults.DecorationType.FILLED.textFieldColors(quantityColor)
                }
            )
            // Balance is shown as the preformatted string without any unit or sign handling.
            AppTextFieldNonEditable(
                movement.resultStock,
                modifier = Modifier.weight(1f),
                labelText = stringResource(R.string.balance)
            )
            AppTextFieldNonEditable(
                "${movement.sellingPrice} $specialSymbolRub",
                modifier = Modifier.weight(1f),
                labelText = stringResource(R.string.price)
            )
        }
        // With a null comment the note field is left out entirely rather than shown empty.
        movement.comment?.let {
            AppTextFieldNonEditable(
                it,
                labelText = stringResource(R.string.note)
            )
        }
    }
}

/**
 * Wraps the card in AppTheme so the theme values the card reads are available in the preview.
 */
@Composable
private fun MovementCardPreview() {
    AppTheme {
        MovementCard(
            fakeMovement,
            modifier = Modifier
        )
    }
}

/**
 * A sale of two pieces with a note, for the preview.
 */
private val fakeMovement = UiMovement(
    dateTime = java.time.LocalDateTime.of(2024, 1, 15, 10, 30),
    type = "Продажа",
    comment = "Комментарий",
    unit = ProductUnit.ST,
    quantity = -2f,
    resultStock = "10",
    sellingPrice = "99.90",
)
