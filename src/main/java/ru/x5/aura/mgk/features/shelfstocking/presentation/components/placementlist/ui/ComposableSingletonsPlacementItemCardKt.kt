/*
 * Holds two composable lambdas with a FlowColumnScope receiver. One renders PlacementItemCard with
 * a fully filled sample PlacementItem, and the other renders PlacementItemCardPlaceholder. Because
 * they are vals of an object, each lambda is built once and reused by every caller. Neither lambda
 * uses the receiver itself; it only limits where they can be invoked.
 */
package ru.x5.aura.mgk.features.shelfstocking.presentation.components.placementlist.ui

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.shelfstocking.domain.model.ItemStoragePlace
import ru.x5.aura.mgk.features.shelfstocking.domain.model.Operation
import ru.x5.aura.mgk.features.shelfstocking.domain.model.PlacementItem

// Preview content shown inside a flow column: a filled card and its placeholder.
internal object ComposableSingletonsPlacementItemCardKt {
  /**
   * Every PlacementItem field is given a value, including two storage places and nonzero quantity,
   * weight and storage totals, so nothing the card reads is empty. No modifier is passed to the
   * card.
   */
  internal val lambda_1101309152: @Composable FlowColumnScope.() -> Unit = {
              PlacementItemCard(
                  item =
                      PlacementItem(
                          id = "1",
                          name = "Молоко Ульяновка 3.2%",
                          sku = "12345678",
                          storageTypeCode = "001",
                          storageTypeName = "Молочные продукты",
                          documentNumber = "ТТН12345",
                          invoiceNumber = "ТН98765",
                          placementLimitDate =
                              LocalDateTime(
                                  2024, 8, 17, 14, 30, 0,
                              ),
                          gtin = "00123456789012345678",
                          quantity = 150.5,
                          weightGross = 200.75,
                          originalUomName = "кг",
                          uomCode = UomCode.KG,
                          operation = Operation.INITIAL_PLACEMENT,
                          storagePlaces = listOf(
                              ItemStoragePlace("A1", "A", "1", 1),
                              ItemStoragePlace("B2", "B", "2", 2)
                          ),
                          storageQuantity = 500.0,
                          storageWeightGross = 300.25,
                      ),
              )
          }

  /**
   * Only the placeholder is given fillMaxWidth, so it spans the column while the filled card keeps
   * its own sizing.
   */
  internal val lambda_1566759757: @Composable FlowColumnScope.() -> Unit = {
              PlacementItemCardPlaceholder(modifier = Modifier.fillMaxWidth())
          }
}
