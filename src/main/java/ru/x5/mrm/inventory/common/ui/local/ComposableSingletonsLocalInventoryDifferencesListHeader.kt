/*
 * Holds two composable lambdas with fixed content: one draws the small sorting icon in the
 * secondary icon tint, the other stacks two LocalInventoryDifferencesListHeader instances on a
 * background5 column so both sorting types can be compared.
 */
package ru.x5.mrm.inventory.common.ui.local

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryDifferencesSortingType

/**
 * Composable lambdas used by the differences list header: the sorting button icon
 * and a preview column showing the header with both sorting types.
 */
object `ComposableSingletons$LocalInventoryDifferencesListHeaderKt` {
  /**
   * The BoxScope receiver means this lambda can only be invoked from a slot that supplies a box
   * scope.
   */
  internal val `lambda$1368508286`: @Composable BoxScope.() -> Unit = {
    Icon(
      AppTheme.icons.x16.sorting,
      tint = AppTheme.colors.iconSecondary
    )
  }

  internal val `lambda$-2048479616`: @Composable () -> Unit = {
    Column(
      modifier = Modifier.background(AppTheme.colors.background5)
    ) {
      // Count is fixed at 10 and the click handler is empty, so tapping the sorting control
      // changes nothing.
      LocalInventoryDifferencesListHeader(
        count = 10,
        sortingType = UiLocalInventoryDifferencesSortingType.BIG_SHORTAGE_ABOVE,
        onSortingTypeClicked = { },
        modifier = Modifier
      )
      // Separates the two header variants visually.
      ContentDivider()
      // Identical to the first header except for the sorting type.
      LocalInventoryDifferencesListHeader(
        count = 10,
        sortingType = UiLocalInventoryDifferencesSortingType.BIGGER_SURPLUS_TOP,
        onSortingTypeClicked = { },
        modifier = Modifier
      )
    }
  }
}
