/*
 * Builds one composable lambda that stacks seven ExpirationDateProductStackCard rows in a
 * full-width column on the background5 theme colour, with a ContentDivider between each pair.
 * Every card has an empty product name and an expiry date offset from LocalDateTime.now(), so the
 * dates move with the device clock on every composition. Quantities alternate between 999 ST and
 * 999.999 KG, and the type runs three WRITE_OFF, three MARKDOWN, then one NORM.
 */
package ru.x5.mrm.expirationDate.ui.stack

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import java.time.LocalDateTime

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.expirationDate.domain.TaskItemStackState

/**
 * The lambda is stored as a val on an object, so it is created once and reused; its body still
 * runs on each composition, re-reading now().
 */
internal object ComposableSingletons {
  // Sample stack cards covering past, current and future expiry dates for each state
  internal val lambda_1202791179: @Composable () -> Unit = {
    Box(
      modifier = Modifier,
      contentAlignment = Alignment.TopStart
    ) {
      // wrapContentHeight makes the column exactly as tall as the cards and dividers it stacks.
      Column(
        modifier = Modifier
          .background(AppTheme.colors.background5)
          .fillMaxWidth()
          .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        // Five days past expiry in whole pieces, the earliest date in the list.
        ExpirationDateProductStackCard(
          item = UiExpirationDateProductStack(
            productName = "",
            expDate = LocalDateTime.now().minusDays(5),
            quantity = 999f,
            unit = ProductUnit.ST,
            type = TaskItemStackState.WRITE_OFF,
          )
        )

        // Six dividers separate the seven cards; none is placed before the first or after the
        // last.
        ContentDivider()
        // 999.999 with KG exercises a fractional weight with three decimal places.
        ExpirationDateProductStackCard(
          item = UiExpirationDateProductStack(
            productName = "",
            expDate = LocalDateTime.now().minusDays(2),
            quantity = 999.999f,
            unit = ProductUnit.KG,
            type = TaskItemStackState.WRITE_OFF,
          )
        )

        ContentDivider()
        // Expiry equal to the current moment, the boundary between past and future dates.
        ExpirationDateProductStackCard(
          item = UiExpirationDateProductStack(
            productName = "",
            expDate = LocalDateTime.now(),
            quantity = 999f,
            unit = ProductUnit.ST,
            type = TaskItemStackState.WRITE_OFF,
          )
        )

        ContentDivider()
        // One day ahead, the nearest future date, with the first MARKDOWN card.
        ExpirationDateProductStackCard(
          item = UiExpirationDateProductStack(
            productName = "",
            expDate = LocalDateTime.now().plusDays(1),
            quantity = 999.999f,
            unit = ProductUnit.KG,
            type = TaskItemStackState.MARKDOWN,
          )
        )

        ContentDivider()
        ExpirationDateProductStackCard(
          item = UiExpirationDateProductStack(
            productName = "",
            expDate = LocalDateTime.now().plusDays(3),
            quantity = 999f,
            unit = ProductUnit.ST,
            type = TaskItemStackState.MARKDOWN,
          )
        )

        ContentDivider()
        ExpirationDateProductStackCard(
          item = UiExpirationDateProductStack(
            productName = "",
            expDate = LocalDateTime.now().plusDays(6),
            quantity = 999.999f,
            unit = ProductUnit.KG,
            type = TaskItemStackState.MARKDOWN,
          )
        )

        ContentDivider()
        // Same six-day offset as the card above, so the two differ only in unit, quantity and
        // type.
        ExpirationDateProductStackCard(
          item = UiExpirationDateProductStack(
            productName = "",
            expDate = LocalDateTime.now().plusDays(6),
            quantity = 999f,
            unit = ProductUnit.ST,
            type = TaskItemStackState.NORM,
          )
        )
      }
    }
  }
}
