/*
 * Holds three composable lambdas as single shared instances, so the screen can reuse them rather
 * than create new ones. They are a unit caption, a back-arrow icon and a trash icon, all styled
 * from AppTheme.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.product.string
import ru.x5.mrm.core.model.ProductUnit

internal object ComposableSingletonsActMarkingPositionScreenKt {
  /**
   * composableLambdaInstance takes the key, a tracking flag (false here) and the body. This one
   * shows the ProductUnit.ST unit as a caption in the secondary text colour.
   */
  internal val lambda692038779 = composableLambdaInstance(
      -692038779, false,
      @Composable
      {
        Text(
          text = ProductUnit.ST.string(),
          style = AppTheme.typography.caption,
          color = AppTheme.colors.textSecondary,
        )
      }
  )

  /**
   * Back-arrow icon in the primary icon colour.
   */
  internal val lambda116917216 = composableLambdaInstance(
      116917216, false,
      @Composable
      {
        Icon(
          AppTheme.icons.x24.arrowBack,
          tint = AppTheme.colors.iconPrimary,
        )
      }
  )

  /**
   * Trash icon in the primary icon colour.
   */
  internal val lambda1311803756 = composableLambdaInstance(
      1311803756, false,
      @Composable
      {
        Icon(
          AppTheme.icons.x24.trash,
          tint = AppTheme.colors.iconPrimary,
        )
      }
  )
}
