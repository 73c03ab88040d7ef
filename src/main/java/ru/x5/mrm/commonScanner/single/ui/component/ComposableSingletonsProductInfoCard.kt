/*
 * Stores two composable lambdas that show sample product content: a short not-in-assortment label
 * and a ProductInfoCard for a product made from literal values.
 */
package ru.x5.mrm.commonScanner.single.ui.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import java.time.LocalDateTime

import ru.x5.mrm.commonScanner.single.ui.model.SingleScanUiProduct
import ru.x5.mrm.commonScanner.single.ui.model.UiProduct
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.gk.helper.PriceTagActionType
import ru.x5.mrm.resources.R

internal object `ComposableSingletons$ProductInfoCardKt` {
  /**
   * Has a BoxScope receiver, so it can only be called where a BoxScope is available; the text
   * colour and style come from AppTheme.
   */
  internal val `lambda$_417513212`: @Composable BoxScope.() -> Unit = {
    Text(
        stringResource(R.string.not_in_assortment_short),
        color = AppTheme.colors.textWhite,
        style = AppTheme.typography.captionMedium,
    )
  }

  /**
   * Wraps a literal UiProduct and two fixed date-times in a SingleScanUiProduct, then passes an
   * empty lambda as the card's second argument, so anything reported through it is ignored.
   */
  internal val `lambda$2076334805`: @Composable () -> Unit = {
    val product =
        SingleScanUiProduct(
            UiProduct(
                "0",
                "БР-ЛИТ.Масло сл/сл.в/с82,5% 180г",
                "30134579",
                null,
                "Молочная гастрономия",
                PriceTagActionType.CHANGE,
                "Суперцена",
                98.0f,
                132.0f,
                null,
                32.0f,
                ProductUnit.ST,
                true,
                false,
            ),
            LocalDateTime.of(2023, 5, 24, 0, 0, 0),
            LocalDateTime.of(2023, 4, 22, 0, 0, 0),
        )
    ProductInfoCard(
        product,
        {},
    )
  }
}
