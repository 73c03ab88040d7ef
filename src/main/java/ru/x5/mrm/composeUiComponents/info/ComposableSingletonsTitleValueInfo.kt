/*
 * Holds fixed sample content lambdas, each drawing one value (a price, a stock amount, or a price
 * with an icon), plus one lambda that arranges them under titles with TitleValueInfo. The five
 * BoxScope lambdas take no input and are only read by the last lambda, which passes each as the
 * third argument to TitleValueInfo. All colors, spacing and text styles come from AppTheme, so
 * what is drawn follows the current theme.
 */
package ru.x5.mrm.composeUiComponents.info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.product.PriceString
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.resources.R

// Sample value slots and preview content for TitleValueInfo.
object `ComposableSingletons$TitleValueInfoKt` {
  /**
   * The icon comes before the price, with iconText spacing between them; lambda$1037529473 uses
   * the same three parts with the icon after the price.
   */
  internal val `lambda$1541120586`: @Composable BoxScope.() -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
      Icon(
          AppTheme.icons.x16.percentPolygonFilled,
          tint = AppTheme.colors.iconAdditional
      )
      Spacer(Modifier.width(AppTheme.dimens.offset.iconText))
      Text(
          text = PriceString(1999.99f),
          modifier = Modifier,
          color = AppTheme.colors.textPrimary,
          style = AppTheme.typography.body1
      )
    }
  }

  internal val `lambda$1037529473`: @Composable BoxScope.() -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
      Text(
          text = PriceString(699.99f),
          modifier = Modifier,
          color = AppTheme.colors.textPrimary,
          style = AppTheme.typography.body1
      )
      Spacer(Modifier.width(AppTheme.dimens.offset.iconText))
      Icon(
          AppTheme.icons.x16.percentPolygonFilled,
          tint = AppTheme.colors.iconAdditional
      )
    }
  }

  /**
   * A bare price with no icon, used for the single cell in the last row.
   */
  internal val `lambda$_1590265525`: @Composable BoxScope.() -> Unit = {
    Text(
        text = PriceString(1299.99f),
        modifier = Modifier,
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.body1
    )
  }

  /**
   * A stock amount of 2500 in ProductUnit.ST, with no modifier passed.
   */
  internal val `lambda$_1942224365`: @Composable BoxScope.() -> Unit = {
    Text(
        text = StockString(2500f, ProductUnit.ST),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.body1
    )
  }

  internal val `lambda$_293588214`: @Composable BoxScope.() -> Unit = {
    Row {
      // Both texts in this row use alignByBaseline, so the body1 price and the caption-styled old
      // price sit on one text baseline instead of lining up by their tops, even though their
      // styles differ.
      Text(
          text = PriceString(2999.99f),
          modifier = Modifier.alignByBaseline(),
          color = AppTheme.colors.textPrimary,
          style = AppTheme.typography.body1
      )
      Spacer(Modifier.width(AppTheme.dimens.offset.dp4))
      // Old price, shown struck through
      Text(
          text = PriceString(2600f, false),
          modifier = Modifier.alignByBaseline(),
          color = AppTheme.colors.textAdditional,
          textDecoration = TextDecoration.LineThrough,
          style = AppTheme.typography.caption
      )
    }
  }

  /**
   * Builds the whole sample as a surface-colored, side-padded column of three rows of titled
   * cells.
   */
  internal val `lambda$304043724`: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .background(AppTheme.colors.surface)
            .padding(AppTheme.dimens.offset.side)
    ) {
      Row(modifier = Modifier.fillMaxWidth()) {
        // Each cell in the row gets weight 1f, so the two cells split the space left after the
        // spacer equally: for a row W wide with a spacer S wide, each cell gets (W − S) / 2.
        TitleValueInfo(
            stringResource(R.string.balance),
            Modifier.weight(1.0f),
            `lambda$_1942224365`
        )
        Spacer(Modifier.width(AppTheme.dimens.offset.dp4))
        TitleValueInfo(
            stringResource(R.string.price),
            Modifier.weight(1.0f),
            `lambda$_293588214`
        )
      }
      // Rows after the first add dp4 top padding to keep them apart from the row above.
      Row(
          modifier = Modifier
              .fillMaxWidth()
              .padding(top = AppTheme.dimens.offset.dp4)
      ) {
        TitleValueInfo(
            stringResource(R.string.progressive_discount),
            Modifier.weight(1.0f),
            `lambda$1541120586`
        )
        Spacer(Modifier.width(AppTheme.dimens.offset.dp4))
        TitleValueInfo(
            stringResource(R.string.promo),
            Modifier.weight(1.0f),
            `lambda$1037529473`
        )
      }
      Row(
          modifier = Modifier
              .fillMaxWidth()
              .padding(top = AppTheme.dimens.offset.dp4)
      ) {
        // This cell gets no weight, so unlike the paired cells above it is not stretched to a
        // share of the row width.
        TitleValueInfo(
            stringResource(R.string.child_card),
            Modifier,
            `lambda$_1590265525`
        )
      }
    }
  }
}
