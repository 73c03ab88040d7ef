/*
 * Holds two fixed composable lambdas. LocationCardSingletons.lambda stacks two LocationCard
 * samples in a full-width column on background5 with a ContentDivider between them: the first has
 * every optional field null, and the second fills every field. LocationsScreenSingletons.lambda
 * draws the x24 cross icon tinted iconPrimary.
 */
package ru.x5.mrm.product.locations.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.divider.ContentDivider

internal object LocationCardSingletons {
  /**
   * Each card gets the surface background before its padding, so the padded area is also
   * surface-coloured against the background5 column.
   */
  val lambda: @Composable () -> Unit = @Composable {
    Box(modifier = Modifier.background(AppTheme.colors.background5)) {
      Column(
        Modifier
          .background(AppTheme.colors.background5)
          .fillMaxWidth()
          .wrapContentHeight()
      ) {
        // Only quantityOnShelf is set here (1); every nullable field is null, so this card
        // exercises LocationCard's handling of missing values.
        LocationCard(
          data = UiLocation(
            merchandiseGroupName = null,
            rackNumber = null,
            shelfNumber = null,
            positionNumber = null,
            faceQuantityWidth = null,
            faceQuantityHeight = null,
            quantityOnShelf = 1,
            style = null
          ),
          modifier = Modifier
            .background(AppTheme.colors.surface)
            .padding(horizontal = AppTheme.dimens.offset.side, vertical = AppTheme.dimens.offset.dp16),
        )
        ContentDivider()
        // Every field is filled, and each numeric field gets a different number, so each rendered
        // value can be matched to the field it came from.
        LocationCard(
          data = UiLocation(
            merchandiseGroupName = "S027",
            rackNumber = 999,
            shelfNumber = 888,
            positionNumber = 777,
            faceQuantityWidth = 666,
            faceQuantityHeight = 555,
            quantityOnShelf = 444,
            style = "единица"
          ),
          modifier = Modifier
            .background(AppTheme.colors.surface)
            .padding(horizontal = AppTheme.dimens.offset.side, vertical = AppTheme.dimens.offset.dp16),
        )
      }
    }
  }
}

internal object LocationsScreenSingletons {
  val lambda: @Composable () -> Unit = @Composable {
    Icon(
      icon = AppTheme.icons.x24.cross,
      tint = AppTheme.colors.iconPrimary,
    )
  }
}
