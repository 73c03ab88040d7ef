/*
 * Shows one stack of a grouped veterinary-risk position as a single row with its production date,
 * expiration date and quantity in read-only fields, followed by an edit button. Dates and the
 * formatter are built inside remember blocks keyed on the stack's fields, so they are rebuilt only
 * when those fields change. Null values pass through getOrDummy before display.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.veterinary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import java.time.LocalDateTime
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.core.utils.weightFormatter
import ru.x5.mrm.resources.R
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model.UiShipmentPosition.UiVeterinaryRiskPositionWithStacks

/**
 * Карточка сгруппированной вет. позиции
 * @param stack позиция
 * @param modifier модификатор
 * @param onEditClick действие по нажатию на кнопку редактирования
 */
@Composable
fun VeterinaryRiskPositionStackCard(
  stack: UiVeterinaryRiskPositionWithStacks.UiStack,
  modifier: Modifier = Modifier,
  onEditClick: () -> Unit,
) {
  // Padding is applied after the background, so the surface colour also fills the padded area.
  Row(
    modifier = modifier
      .background(
        color = AppTheme.colors.surface,
      )
      .padding(
        horizontal = AppTheme.dimens.offset.side,
        vertical = AppTheme.dimens.offset.dp8,
      ),
    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The safe call turns a null date into null, which getOrDummy then handles. Both dates use the
    // DD_MM_YY pattern.
    val productionDateString = remember(stack.productionDate) {
      stack.productionDate?.format(DateTimePattern.DD_MM_YY).getOrDummy()
    }

    val expirationDateString = remember(stack.expirationDate) {
      stack.expirationDate?.format(DateTimePattern.DD_MM_YY).getOrDummy()
    }

    // Only KG selects weightFormatter. Every other unit, including the ST used in the preview,
    // selects quantityFormatter.
    val formatter = remember(stack.unit) {
      when (stack.unit) {
        ProductUnit.KG -> weightFormatter()
        else -> quantityFormatter()
      }
    }

    // All three fields take weight(1f), so they split the width left after the unweighted button
    // into equal thirds.
    AppTextFieldNonEditable(
      modifier = Modifier.weight(1f),
      text = productionDateString,
      labelText = stringResource(id = R.string.produced),
    )

    AppTextFieldNonEditable(
      modifier = Modifier.weight(1f),
      text = expirationDateString,
      labelText = stringResource(id = R.string.valid_until),
    )

    // The quantity is formatted on every recomposition. Only the formatter itself is remembered.
    AppTextFieldNonEditable(
      modifier = Modifier.weight(1f),
      text = formatter.format(stack.quantity).getOrDummy(),
      labelText = stringResource(id = R.string.quantity),
    )

    // onEditClick gets no arguments, so the caller's lambda must capture which stack is being
    // edited.
    IconButton(
      onClick = onEditClick,
      content = {
        Icon(
          icon = AppTheme.icons.x24.moreHorizontal,
          tint = AppTheme.colors.iconAdditional,
        )
      },
    )
  }
}

@Composable
private fun VeterinaryRiskPositionStackCardPreview() {
  AppTheme {
    // targetQuantity is required to build a UiStack, but the card never displays it.
    VeterinaryRiskPositionStackCard(
      stack = UiVeterinaryRiskPositionWithStacks.UiStack(
        id = "0",
        productionDate = LocalDateTime.now(),
        expirationDate = LocalDateTime.now(),
        targetQuantity = 5.0f,
        quantity = 2.0f,
        unit = ProductUnit.ST,
      ),
      onEditClick = {},
    )
  }
}
