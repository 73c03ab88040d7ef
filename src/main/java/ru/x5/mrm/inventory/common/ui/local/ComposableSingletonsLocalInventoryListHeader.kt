/*
 * Builds one stored composable lambda that stacks five LocalInventoryListHeader instances in a
 * column, each with a different total count and sorting, so the variants can be seen side by side.
 * Every onClickSorting callback is empty, so tapping a sort control changes nothing here.
 */
package ru.x5.mrm.inventory.common.ui.local

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryListSorting

internal object `ComposableSingletons$LocalInventoryListHeaderKt` {
  // Header shown for several item counts and sorting variants, separated by dividers.
  internal val `lambda$40926745`: @Composable () -> Unit = @Composable {
    // The background5 color gives all headers one shared backdrop, with the content packed at the
    // top and start edges.
    Column(
      modifier = Modifier.background(AppTheme.colors.background5),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // A count of 0 covers the empty list, paired with ascending creation-date sorting.
      LocalInventoryListHeader(
        totalItemCount = 0,
        currentSorting = UiLocalInventoryListSorting(
          type = UiLocalInventoryListSorting.Type.CREATION_DATE,
          sortingDirectionAsc = true
        ),
        onClickSorting = {},
        modifier = Modifier,
      )
      // Four dividers sit between the five headers, with none after the last.
      ContentDivider()
      // Same sort type as above but descending, so both directions of creation date appear.
      LocalInventoryListHeader(
        totalItemCount = 1,
        currentSorting = UiLocalInventoryListSorting(
          type = UiLocalInventoryListSorting.Type.CREATION_DATE,
          sortingDirectionAsc = false
        ),
        onClickSorting = {},
        modifier = Modifier,
      )
      ContentDivider()
      // NAME is shown ascending here and descending in the next header.
      LocalInventoryListHeader(
        totalItemCount = 2,
        currentSorting = UiLocalInventoryListSorting(
          type = UiLocalInventoryListSorting.Type.NAME,
          sortingDirectionAsc = true
        ),
        onClickSorting = {},
        modifier = Modifier,
      )
      ContentDivider()
      LocalInventoryListHeader(
        totalItemCount = 5,
        currentSorting = UiLocalInventoryListSorting(
          type = UiLocalInventoryListSorting.Type.NAME,
          sortingDirectionAsc = false
        ),
        onClickSorting = {},
        modifier = Modifier,
      )
      ContentDivider()
      // A count of 999 checks a wide number, and is the only header using TYPE_LOCAL_INVENTORY,
      // shown ascending only.
      LocalInventoryListHeader(
        totalItemCount = 999,
        currentSorting = UiLocalInventoryListSorting(
          type = UiLocalInventoryListSorting.Type.TYPE_LOCAL_INVENTORY,
          sortingDirectionAsc = true
        ),
        onClickSorting = {},
        modifier = Modifier,
      )
    }
  }
}
