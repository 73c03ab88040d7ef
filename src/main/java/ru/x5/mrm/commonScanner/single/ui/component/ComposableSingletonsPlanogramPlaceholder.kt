/*
 * Stores one composable lambda that stacks sample planogram content in a column: a
 * surface-coloured, padded block with merch group and segment number fields split by a divider,
 * then a PlanogramShelf built from literal values, then PlanogramPlaceholder at the bottom.
 */
package ru.x5.mrm.commonScanner.single.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ru.x5.mrm.commonScanner.single.ui.tab.planogram.model.UiShelf
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.text.HorizontalField
import ru.x5.mrm.resources.R

internal object `ComposableSingletons$PlanogramPlaceholderKt` {
  internal val `lambda$1775121869`: @Composable () -> Unit = {
    Column {
      Column {
        // The background is applied before both paddings, so the surface colour also fills the
        // padded margin.
        Column(
          modifier = Modifier
            .background(AppTheme.colors.surface)
            .padding(vertical = AppTheme.dimens.offset.dp24)
            .padding(horizontal = AppTheme.dimens.offset.side),
          verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp24),
        ) {
          HorizontalField(stringResource(R.string.merch_group), "VS001", isBold = false)
          ContentDivider()
          HorizontalField(stringResource(R.string.segment_number), "12", isBold = false)
        }
        // This sits outside the padded block, so the shelf gets neither its background nor its
        // padding.
        PlanogramShelf(UiShelf(2, 3, 5, 5, 4, "K"))
      }
      PlanogramPlaceholder()
    }
  }
}
