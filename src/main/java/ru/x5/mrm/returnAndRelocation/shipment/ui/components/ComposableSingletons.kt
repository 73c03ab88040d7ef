/*
 * Holds reusable Compose content lambdas as properties of one object, so each lambda is built once
 * and the same instance goes to every caller that reads it. Most are slot bodies run with a
 * BoxScope receiver. Some draw nothing, others draw the 24-size scan-barcode icon tinted with the
 * accent color, and one plain slot draws a pencil icon. The largest lambda lays out a vertical
 * gallery that pairs a caption with a ShipmentPositionFooter for each position variant, using
 * fixed sample products and callbacks that do nothing, so every variant's footer appears on one
 * screen. No property holds mutable state, and theme tokens are read from AppTheme when each
 * lambda composes.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.model.UiShipmentProduct
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model.UiShipmentPosition

/**
 * A Kotlin object has a single instance, created on first access; the properties are internal, so
 * only code in the same module can read them.
 */
object ComposableSingletons {
  // Empty InnerBox content
  internal val lambda_minus483920964: @Composable BoxScope.() -> Unit = {}

  /**
   * A second empty slot that behaves the same as the one above but is a separate instance, so an
   * identity comparison between the two is false.
   */
  internal val lambda_minus112044240: @Composable BoxScope.() -> Unit = {}

  /**
   * The accent-tinted scan-barcode icon body is repeated in four more properties below, and each
   * of them is a distinct lambda instance.
   */
  internal val lambda_512812554: @Composable BoxScope.() -> Unit = {
    Icon(AppTheme.icons.x24.scanBarcodeRay, tint = AppTheme.colors.accent)
  }

  /**
   * An empty lambda still runs in its BoxScope when composed but emits no layout nodes, so the box
   * keeps only whatever the caller places around it.
   */
  internal val lambda_1170716488: @Composable BoxScope.() -> Unit = {}

  internal val lambda_minus246634611: @Composable BoxScope.() -> Unit = {
    Icon(AppTheme.icons.x24.scanBarcodeRay, tint = AppTheme.colors.accent)
  }

  internal val lambda_1544072392: @Composable BoxScope.() -> Unit = {}

  internal val lambda_1785922174: @Composable BoxScope.() -> Unit = {
    Icon(AppTheme.icons.x24.scanBarcodeRay, tint = AppTheme.colors.accent)
  }

  internal val lambda_1498141337: @Composable BoxScope.() -> Unit = {
    Icon(AppTheme.icons.x24.scanBarcodeRay, tint = AppTheme.colors.accent)
  }

  internal val lambda_minus1704406683: @Composable BoxScope.() -> Unit = {
    Icon(AppTheme.icons.x24.scanBarcodeRay, tint = AppTheme.colors.accent)
  }

  /**
   * This slot has no BoxScope receiver, so it fits where a plain composable slot is expected; it
   * tints its icon with the secondary text color instead of the accent color used by the scan
   * icons.
   */
  internal val lambda_1609295737: @Composable () -> Unit = {
    Icon(AppTheme.icons.x24.pencil, tint = AppTheme.colors.textSecondary)
  }

  /**
   * The Column fills the width and wraps its height to its children. spacedBy inserts dp8 between
   * neighbouring children, and each caption adds dp8 of bottom padding, so a caption sits dp8 +
   * dp8 = 2 × dp8 above its footer. Between a footer and the next caption the gap is dp8 of
   * spacing plus the caption's top padding of side.
   */
  internal val lambda_1426359467: @Composable () -> Unit = { Column(
      modifier = Modifier
        .background(AppTheme.colors.background5)
        .fillMaxWidth()
        .wrapContentHeight(),
      verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
      horizontalAlignment = Alignment.Start
    ) {
    // Немаркированный алкоголь
    Text(
      modifier = Modifier
        .padding(horizontal = AppTheme.dimens.offset.side)
        .padding(top = AppTheme.dimens.offset.side, bottom = AppTheme.dimens.offset.dp8),
      text = "Без подсчета вручную",
      style = AppTheme.typography.body1Medium,
      color = AppTheme.colors.textSecondary
    )
    // The unmarked-alcohol variant takes the shared arguments (a string, the product and the
    // floats 320f and 0f) plus an empty list and two false flags. Passing null as the second
    // footer argument gives no counted quantity, and all seven callbacks are empty lambdas, so
    // taps change nothing.
    ShipmentPositionFooter(
      UiShipmentPosition.UiUnmarkedAlcoholPosition(
        "0",
        UiShipmentProduct(
          "Напиток COCA-COLA газ.ПЭТ  2.0л",
          "1860",
          null,
          ProductUnit.ST,
          null
        ),
        320f,
        0f,
        emptyList(),
        false,
        false
      ),
      null,
      onManualCountClick = {},
      onAutoQuantityEntered = {},
      onAcceptClick = {},
      onRejectClick = {},
      onCameraClick = {},
      onEnterIdentifierClick = {},
      onDetailsClick = {}
    )
    // Подсчет
    Text(
      modifier = Modifier
        .padding(horizontal = AppTheme.dimens.offset.side)
        .padding(top = AppTheme.dimens.offset.side, bottom = AppTheme.dimens.offset.dp8),
      text = "Подсчет вручную",
      style = AppTheme.typography.body1Medium,
      color = AppTheme.colors.textSecondary
    )
    // UiSimplePosition takes only the shared arguments, without the list and flags, and uses the
    // same piece-unit (ProductUnit.ST) sample product as the entry above.
    ShipmentPositionFooter(
      UiShipmentPosition.UiSimplePosition(
        "0",
        UiShipmentProduct(
          "Напиток COCA-COLA газ.ПЭТ  2.0л",
          "1860",
          null,
          ProductUnit.ST,
          null
        ),
        320f,
        0f
      ),
      null,
      onManualCountClick = {},
      onAutoQuantityEntered = {},
      onAcceptClick = {},
      onRejectClick = {},
      onCameraClick = {},
      onEnterIdentifierClick = {},
      onDetailsClick = {}
    )
    // Подсчет автосуммирование
    Text(
      modifier = Modifier
        .padding(horizontal = AppTheme.dimens.offset.side)
        .padding(top = AppTheme.dimens.offset.side, bottom = AppTheme.dimens.offset.dp8),
      text = "Подсчет (Автосуммирование)",
      style = AppTheme.typography.body1Medium,
      color = AppTheme.colors.textSecondary
    )
    // This is the only footer here given a non-null second argument. It passes
    // CountedQuantity.Auto(1.5f) for a product measured in ProductUnit.KG whose first float is 5f,
    // so a fractional auto-summed value renders next to that figure.
    ShipmentPositionFooter(
      UiShipmentPosition.UiSimplePosition(
        "0",
        UiShipmentProduct(
          "Грейпфрут красный  1кг",
          "1530",
          null,
          ProductUnit.KG,
          null
        ),
        5f,
        0f
      ),
      CountedQuantity.Auto(1.5f),
      onManualCountClick = {},
      onAutoQuantityEntered = {},
      onAcceptClick = {},
      onRejectClick = {},
      onCameraClick = {},
      onEnterIdentifierClick = {},
      onDetailsClick = {}
    )
    // Маркировка ФК, ЧЗ
    Text(
      modifier = Modifier
        .padding(horizontal = AppTheme.dimens.offset.side)
        .padding(top = AppTheme.dimens.offset.side, bottom = AppTheme.dimens.offset.dp8),
      text = "Маркировка (ФК, ЧЗ, Икра)",
      style = AppTheme.typography.body1Medium,
      color = AppTheme.colors.textSecondary
    )
    //1 Номенклатура внешняя
    ShipmentPositionFooter(
      UiShipmentPosition.UiExternalMarkingPosition(
        "0",
        UiShipmentProduct(
          "Напиток COCA-COLA газ.ПЭТ  2.0л",
          "1860",
          null,
          ProductUnit.ST,
          null
        ),
        320f,
        0f
      ),
      null,
      onManualCountClick = {},
      onAutoQuantityEntered = {},
      onAcceptClick = {},
      onRejectClick = {},
      onCameraClick = {},
      onEnterIdentifierClick = {},
      onDetailsClick = {}
    )
    //2 Номенклатура собственная икра (caviar)
    ShipmentPositionFooter(
      UiShipmentPosition.UiInternalMarkingPosition(
        "0",
        UiShipmentProduct(
          "Икра ВОЛГА черная 150 гр",
          "4201500",
          null,
          ProductUnit.ST,
          null
        ),
        320f,
        0f
      ),
      null,
      onManualCountClick = {},
      onAutoQuantityEntered = {},
      onAcceptClick = {},
      onRejectClick = {},
      onCameraClick = {},
      onEnterIdentifierClick = {},
      onDetailsClick = {}
    )
    // Штучный алкоголь
    Text(
      modifier = Modifier
        .padding(horizontal = AppTheme.dimens.offset.side)
        .padding(top = AppTheme.dimens.offset.side, bottom = AppTheme.dimens.offset.dp8),
      text = "Штучный алкоголь",
      style = AppTheme.typography.body1Medium,
      color = AppTheme.colors.textSecondary
    )
    // The piece-alcohol variant appends two Boolean flags, both true here. The external- and
    // internal-marking footers just above it take the same argument shape as the simple variant.
    ShipmentPositionFooter(
      UiShipmentPosition.UiAlcoholPosition(
        "0",
        UiShipmentProduct(
          "Напиток COCA-COLA газ.ПЭТ  2.0л",
          "1860",
          null,
          ProductUnit.ST,
          null
        ),
        320f,
        0f,
        true,
        true
      ),
      null,
      onManualCountClick = {},
      onAutoQuantityEntered = {},
      onAcceptClick = {},
      onRejectClick = {},
      onCameraClick = {},
      onEnterIdentifierClick = {},
      onDetailsClick = {}
    )
    // Алкогольный набор
    Text(
      modifier = Modifier
        .padding(horizontal = AppTheme.dimens.offset.side)
        .padding(top = AppTheme.dimens.offset.side, bottom = AppTheme.dimens.offset.dp8),
      text = "Алкогольный набор",
      style = AppTheme.typography.body1Medium,
      color = AppTheme.colors.textSecondary
    )
    // The alcohol-set variant inserts two Int arguments, 1 and 4, before its two true flags. As
    // the Column's last child it gets no spacing after it, so the wrapped height ends at this
    // footer's bottom edge.
    ShipmentPositionFooter(
      UiShipmentPosition.UiAlcoholSetPosition(
        "0",
        UiShipmentProduct(
          "Напиток COCA-COLA газ.ПЭТ  2.0л",
          "1860",
          null,
          ProductUnit.ST,
          null
        ),
        320f,
        0f,
        1,
        4,
        true,
        true
      ),
      null,
      onManualCountClick = {},
      onAutoQuantityEntered = {},
      onAcceptClick = {},
      onRejectClick = {},
      onCameraClick = {},
      onEnterIdentifierClick = {},
      onDetailsClick = {}
    )
  }
  }
}
