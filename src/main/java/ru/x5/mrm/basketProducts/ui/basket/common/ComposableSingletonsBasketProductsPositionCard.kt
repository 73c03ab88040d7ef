/*
 * Holds two composable lambdas, each built once through composableLambdaInstance and kept in a
 * field for reuse. The first draws a cross icon tinted with the theme's secondary icon colour. The
 * second draws a full-width column that stacks five sample basket position cards, each followed by
 * a divider. Every card gets fixed sample data and empty callbacks, so interacting with any of
 * them changes nothing.
 */
package ru.x5.mrm.basketProducts.ui.basket.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.core.model.ProductUnit

internal object ComposableSingletonsBasketProductsPositionCard {
  /**
   * The key passed to composableLambdaInstance is this field's number negated, and the two lambdas
   * use different keys; a new lambda added here should get a key of its own.
   */
  internal val lambda1891598635: @Composable () -> Unit =
      composableLambdaInstance(-1891598635, false) @Composable {
          // The icon is given no content description.
          Icon(
              icon = AppTheme.icons.x24.crossFilled,
              contentDescription = null,
              tint = AppTheme.colors.iconSecondary,
          )
      } as @Composable () -> Unit

  internal val lambda615176162: @Composable () -> Unit =
      composableLambdaInstance(-615176162, false) @Composable {
          // Filling the width with background5 gives every card the same backdrop, and a
          // ContentDivider follows each card, including the last.
          Column(
              modifier =
                  Modifier
                      .fillMaxWidth()
                      .background(AppTheme.colors.background5),
          ) {

              // The sample cards differ in item code, in the float value (23, 15, 999, 0, 15), in
              // the second boolean and in an optional trailing double. The five empty lambdas fill
              // every callback slot of the card.
              BasketProductsPositionCard(
                  UiBasketProductsPositionCardData(
                      "Нап.БОРЖ.ФЛ.В.д.зем/э.ар.0.33л",
                      "112415",
                      ProductUnit.ST,
                      null,
                      23.0f,
                      true,
                      true,
                      1.0
                  ),
                  {},
                  {},
                  {},
                  {},
                  {}
              )

              ContentDivider()

              // This card and the next omit the trailing double, so the data class's default value
              // is used for it.
              BasketProductsPositionCard(
                  UiBasketProductsPositionCardData(
                      "Нап.БОРЖ.ФЛ.В.д.зем/э.ар.0.33л",
                      "112416",
                      ProductUnit.ST,
                      null,
                      15.0f,
                      true,
                      true
                  ),
                  {},
                  {},
                  {},
                  {},
                  {}
              )

              ContentDivider()

              // currentEditableCode "112" matches the start of this card's code "112418". The
              // fourth card instead passes a fragment of the product name, so the two cards cover
              // different kinds of match.
              BasketProductsPositionCard(
                  UiBasketProductsPositionCardData(
                      "Нап.БОРЖ.ФЛ.В.д.зем/э.ар.0.33л",
                      "112418",
                      ProductUnit.ST,
                      null,
                      999.0f,
                      true,
                      true
                  ),
                  {},
                  {},
                  {},
                  {},
                  {},
                  currentEditableCode = "112"
              )

              ContentDivider()

              // This card pairs a zero float value with a fractional trailing double, 245.78.
              BasketProductsPositionCard(
                  UiBasketProductsPositionCardData(
                      "Нап.БОРЖ.ФЛ.В.д.зем/э.ар.0.33л",
                      "112419",
                      ProductUnit.ST,
                      null,
                      0.0f,
                      true,
                      true,
                      245.78
                  ),
                  {},
                  {},
                  {},
                  {},
                  {},
                  currentEditableCode = "БОРЖ"
              )

              ContentDivider()

              // This is the only card that passes false as the second boolean.
              BasketProductsPositionCard(
                  UiBasketProductsPositionCardData(
                      "Нап.БОРЖ.ФЛ.В.д.зем/э.ар.0.33л",
                      "112420",
                      ProductUnit.ST,
                      null,
                      15.0f,
                      true,
                      false,
                      6.42
                  ),
                  {},
                  {},
                  {},
                  {},
                  {}
              )

              ContentDivider()
          }
      } as @Composable () -> Unit
}
