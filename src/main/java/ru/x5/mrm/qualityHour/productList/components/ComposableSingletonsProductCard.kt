/*
 * Holds one composable lambda that stacks three ProductCard samples top to bottom in a Column. All
 * three use the same UiProduct values, three empty callbacks and a surface-colored background.
 * They differ only in needRedCheck and positiveAmount, so rendering the lambda shows the card with
 * the red check on, with it off, and with no positive amount.
 */
package ru.x5.mrm.qualityHour.productList.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.qualityHour.productList.ui.model.UiProduct

@Suppress("ktlint")
internal val lambda21947565: @Composable @UiComposable () -> Unit = { ->
  Column {
    // Baseline sample with needRedCheck true; the three positional empty lambdas make every
    // callback of this card do nothing.
    ProductCard(
        UiProduct(
            numberText = "",
            name = "Нап.БОРЖ.ФЛ.В.д.зем/э.ар.0.33л",
            vendorCode = "3014579",
            unit = ProductUnit.ST,
            photoUrl = null,
            price = 167,
            fact = 1564.0f,
            positiveAmount = 12,
            negativeAmount = -2,
            needRedCheck = true,
        ),
        {},
        {},
        {},
        modifier = Modifier.background(AppTheme.colors.surface),
    )
    // Same data as the first card except needRedCheck is false, so any difference on screen comes
    // from that flag alone.
    ProductCard(
        UiProduct(
            numberText = "",
            name = "Нап.БОРЖ.ФЛ.В.д.зем/э.ар.0.33л",
            vendorCode = "3014579",
            unit = ProductUnit.ST,
            photoUrl = null,
            price = 167,
            fact = 1564.0f,
            positiveAmount = 12,
            negativeAmount = -2,
            needRedCheck = false,
        ),
        {},
        {},
        {},
        modifier = Modifier.background(AppTheme.colors.surface),
    )
    // Like the second card but positiveAmount is null, showing the card when only negativeAmount
    // (-2) is set.
    ProductCard(
        UiProduct(
            numberText = "",
            name = "Нап.БОРЖ.ФЛ.В.д.зем/э.ар.0.33л",
            vendorCode = "3014579",
            unit = ProductUnit.ST,
            photoUrl = null,
            price = 167,
            fact = 1564.0f,
            positiveAmount = null,
            negativeAmount = -2,
            needRedCheck = false,
        ),
        {},
        {},
        {},
        modifier = Modifier.background(AppTheme.colors.surface),
    )
  }
}
