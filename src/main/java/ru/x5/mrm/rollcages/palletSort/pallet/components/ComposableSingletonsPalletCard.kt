/*
 * Holds one composable lambda that stacks two PalletCard items in a Column, built from fixed
 * sample UiPallet values. The two pallets match in every field except dcName, which is set on the
 * first and null on the second, so both cases of that field render one above the other. Their
 * click handlers do nothing.
 */
package ru.x5.mrm.rollcages.palletSort.pallet.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import java.time.LocalDateTime
import ru.x5.mrm.rollcages.palletSort.domain.pallet.model.PalletStatus
import ru.x5.mrm.rollcages.palletSort.pallet.model.UiPallet

internal object ComposableSingletonsPalletCard {
  /**
   * Stored as a val on an object, so the lambda is created once and the same instance is shared by
   * every caller.
   */
  val lambda: @Composable () -> Unit =
      @Composable {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
          // First card has dcName filled in; each card uses fillMaxWidth so it spans the whole
          // Column.
          PalletCard(
              pallet =
                  UiPallet(
                      id = "id1",
                      number = "453629663021365742",
                      dcName = "Склад Образцовый",
                      dateTime =
                          LocalDateTime.of(
                              2023,
                              3,
                              27,
                              15,
                              39
                          ),
                      itemQuantity = 12,
                      status = PalletStatus.IN_PROGRESS,
                  ),
              modifier = Modifier.fillMaxWidth(),
              onClick = {},
          )
          // Same id, number, date, quantity and status as the first card, with dcName null, so
          // only that field differs.
          PalletCard(
              pallet =
                  UiPallet(
                      id = "id1",
                      number = "453629663021365742",
                      dcName = null,
                      dateTime =
                          LocalDateTime.of(
                              2023,
                              3,
                              27,
                              15,
                              39
                          ),
                      itemQuantity = 12,
                      status = PalletStatus.IN_PROGRESS,
                  ),
              modifier = Modifier.fillMaxWidth(),
              onClick = {},
          )
        }
      }
}
