/*
 * Renders two captioned rows that place the same long label beside a short "Number" label, first
 * with Material Text and then with WrapTextContent, so their layouts can be compared. All colours,
 * typography and padding come from AppTheme.
 */
package ru.x5.mrm.composeUiComponents.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme

// Sample content: a Material Text next to a weighted label, then WrapTextContent in the same layout
internal val lambda: @Composable () -> Unit = {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .background(AppTheme.colors.background5),
  ) {
    Text(
      text = "Material Text",
      color = AppTheme.colors.textSecondary,
      style = AppTheme.typography.body1Medium,
      modifier = Modifier
        .padding(AppTheme.dimens.offset.side),
    )
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(AppTheme.dimens.offset.side),
    ) {
      // With weight(1F, false) the label gets at most the width left after "Number" but shrinks to
      // its content if shorter, and its background shows the width it actually takes.
      Text(
        text = "Long Long Long Long Long Looooooooooooong Text",
        color = AppTheme.colors.textWhite,
        style = AppTheme.typography.body1Medium,
        modifier = Modifier
          .weight(1F, false)
          .background(AppTheme.colors.info),
      )
      // Unweighted, so Row measures it first at its natural width and the weighted label gets the
      // remainder.
      Text(
        text = "Number",
        color = AppTheme.colors.textWhite,
        style = AppTheme.typography.body1Medium,
        modifier = Modifier.background(AppTheme.colors.attention),
      )
    }
    Text(
      text = "WrapTextContent",
      color = AppTheme.colors.textSecondary,
      style = AppTheme.typography.body1Medium,
      modifier = Modifier
        .padding(AppTheme.dimens.offset.side),
    )
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(AppTheme.dimens.offset.side),
    ) {
      // Same text, style and modifiers as the Material row, so any difference in width or wrapping
      // comes from WrapTextContent itself.
      WrapTextContent(
        text = "Long Long Long Long Long Looooooooooooong Text",
        color = AppTheme.colors.textWhite,
        style = AppTheme.typography.body1Medium,
        modifier = Modifier
          .weight(1F, false)
          .background(AppTheme.colors.info),
      )
      Text(
        text = "Number",
        color = AppTheme.colors.textWhite,
        style = AppTheme.typography.body1Medium,
        modifier = Modifier.background(AppTheme.colors.attention),
      )
    }
  }
}
