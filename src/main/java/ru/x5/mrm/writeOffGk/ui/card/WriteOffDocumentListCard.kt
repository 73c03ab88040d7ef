/*
 * Renders one write-off document as a list card with its name, number, reason name, creation date
 * and a positions-and-price summary, each nullable value passed through getOrDummy before display.
 * A single nullable onClick decides whether the card reacts to taps and whether the trailing
 * chevron is shown. The at-cost sum is shown unless the caller asks for the total sum. A preview
 * composable shows a sample card inside the app theme.
 */
package ru.x5.mrm.writeOffGk.ui.card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.time.LocalDateTime
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.product.PriceString
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.resources.R
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocument

@Composable
fun WriteOffDocumentListCard(
  data: UiWriteOffDocument,
  isVisibleTotalSum: Boolean = false,
  modifier: Modifier = Modifier,
  onClick: (() -> Unit)? = null,
  backgroundColor: Color = AppTheme.colors.surface,
) {
  // The click modifier is built only when a callback exists, so a card without onClick gets no
  // click handling at all.
  val clickableModifier = if (onClick != null) {
    Modifier.clickable { onClick() }
  } else {
    Modifier
  }

  // The caller's modifier comes first, then the click modifier before background and padding, so
  // the tap area covers the whole card including its padding.
  Column(
    modifier = modifier
      .fillMaxWidth()
      .then(clickableModifier)
      .background(backgroundColor)
      .padding(AppTheme.dimens.offset.side),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {
      // weight(1f) gives the name all width left over after the chevron, so a long name wraps to
      // two lines and then ellipsizes instead of pushing the icon off the card.
      Text(
        text = data.name.getOrDummy(),
        modifier = Modifier
          .weight(1f),
        color = AppTheme.colors.textPrimary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = AppTheme.typography.body1
      )
      // Uses the same null check as the click modifier, so the chevron appears exactly when the
      // card is tappable.
      if (onClick != null) {
        Icon(
          modifier = Modifier.padding(start = AppTheme.dimens.offset.side),
          icon = AppTheme.icons.x16.chevronRight,
          tint = AppTheme.colors.iconAdditional
        )
      }
    }
    Text(
      text = data.number.getOrDummy(),
      modifier = Modifier
        .padding(top = AppTheme.dimens.offset.dp2)
        .fillMaxWidth(),
      color = AppTheme.colors.textSecondary,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = AppTheme.typography.body2
    )
    Text(
      text = data.reason?.name.getOrDummy(),
      modifier = Modifier
        .padding(top = AppTheme.dimens.offset.dp2)
        .fillMaxWidth(),
      color = AppTheme.colors.textSecondary,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = AppTheme.typography.body2
    )
    Row(
      modifier = Modifier
        .padding(top = AppTheme.dimens.offset.side)
        .fillMaxWidth(),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {
      // The date has no weight and keeps its natural width; the summary text beside it takes the
      // remaining space.
      Text(
        text = data.creationDateTime?.format(DateTimePattern.DD_MM_YYYY__HH_MM).getOrDummy(),
        color = AppTheme.colors.textSecondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTheme.typography.body2
      )
      val bullet = stringResource(id = R.string.bullet)
      // With 123 positions and isVisibleTotalSum false the text reads "123 PLU", the bullet
      // string, then PriceString of sumOfAllPositionsAtCost; with true it uses sumOfAllPositions
      // instead.
      Text(
        text = "${data.positionsCount?.toString().getOrDummy()} PLU $bullet ${
          if (isVisibleTotalSum) {
            PriceString(data.sumOfAllPositions)
          } else {
            PriceString(data.sumOfAllPositionsAtCost)
          }
        }",
        modifier = Modifier
          .weight(1f),
        color = AppTheme.colors.textSecondary,
        textAlign = TextAlign.End,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTheme.typography.body2
      )
    }
  }
}

@Preview
@Composable
private fun DocumentListCardsPreview() = AppTheme {
  Column(
    modifier = Modifier
      .padding(8.dp),
  ) {
    // reason is null here, so the preview shows the reason line's fallback text, and the empty
    // onClick makes the chevron visible.
    WriteOffDocumentListCard(
      data = UiWriteOffDocument(
        id = 1L,
        name = "Ответственность",
        number = "850000000014",
        reason = null,
        creationDateTime = LocalDateTime.now(),
        positionsCount = 123,
        sumOfAllPositions = 100f,
        sumOfAllPositionsAtCost = 100f
      ),
      onClick = {},
      modifier = Modifier
        .fillMaxWidth()
        .padding(8.dp)
    )
  }
}
