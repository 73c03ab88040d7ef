/*
 * Shows the text label for one sort type as primary-colored body text that takes the row's
 * remaining width.
 */
package ru.x5.mrm.writeOffGk.ui.sorting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.resources.R

@Suppress("FunctionName")
@Composable
private fun RowScope.SortTypeLabel(type: UiDocumentPositionsSorting.Type) {
  Text(
    text = stringResource(
      when (type) {
        UiDocumentPositionsSorting.Type.ADDITION -> R.string.addition_sort_type
        UiDocumentPositionsSorting.Type.WRITE_OFF_QUANTITY -> R.string.write_off_quantity_sort_type
        UiDocumentPositionsSorting.Type.NAME -> R.string.name_sort_type
        UiDocumentPositionsSorting.Type.PLU -> R.string.plu_sort_type
      }
    ),
    modifier = Modifier.weight(weight = 1.0f),
    color = AppTheme.colors.textPrimary,
    style = AppTheme.typography.body1
  )
}
