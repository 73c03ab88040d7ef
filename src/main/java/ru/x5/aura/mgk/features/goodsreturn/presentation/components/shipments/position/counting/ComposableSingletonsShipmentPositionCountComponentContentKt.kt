/*
 * Holds fixed composable lambdas: a red close-circle icon, two text labels read from string
 * resources, and three sample renderings of CountingContent, each built from a different state.
 * Each lambda is created once and kept in a field, and none takes parameters, so the same instance
 * can be passed wherever that piece of UI is needed.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.counting

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_count_apply
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_count_sum
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.closeCircled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Shared composable lambdas used by the shipment position counting content and its previews.
internal object ComposableSingletonsShipmentPositionCountComponentContentKt {
  /**
   * The icon has no content description, so accessibility services treat it as decorative; its
   * tint is the theme's error color, so it follows the current HaloTheme.
   */
  @JvmField
  val closeIcon: @Composable () -> Unit = @Composable {  ->
    Icon(
      HaloIcons.X24.closeCircled,
      contentDescription = null,
      tint = HaloTheme.colors.error
    )
  }

  /**
   * The label is looked up through stringResource during composition, so it shows the text for the
   * current locale.
   */
  @JvmField
  val applyText: @Composable () -> Unit = @Composable {  ->
    Text(
      text = stringResource(Res.string.shipment_position_count_apply)
    )
  }

  /**
   * Resolved the same way as the apply label, from its own string resource.
   */
  @JvmField
  val sumText: @Composable () -> Unit = @Composable {  ->
    Text(
      text = stringResource(Res.string.shipment_position_count_sum)
    )
  }

  /**
   * Sample state for position 1 with default count position data and a target of 12.0; the three
   * click handlers are empty, so this rendering never changes.
   */
  @JvmField
  val countingPreview: @Composable () -> Unit = @Composable {  ->
    CountingContent(
      state = ShipmentPositionCountComponent.State(
        positionId = 1L,
        countPosition = previewCountPosition(),
        targetCount = 12.0
      ),
      onMinusClicked = {
      },
      onPlusClicked = {
      },
      onApplyClicked = {
      }
    )
  }

  /**
   * Same as the counting sample but with kilogram units, showWeight set and a fractional target of
   * 5.5, so the weight variant is drawn.
   */
  @JvmField
  val weightCountingPreview: @Composable () -> Unit = @Composable {  ->
    CountingContent(
      state = ShipmentPositionCountComponent.State(
        positionId = 1L,
        countPosition = previewCountPosition(uomCode = UomCode.KG, showWeight = true),
        targetCount = 5.5
      ),
      onMinusClicked = {
      },
      onPlusClicked = {
      },
      onApplyClicked = {
      }
    )
  }

  /**
   * Same state as the counting sample plus a fixed error message, so the error display is drawn.
   */
  @JvmField
  val errorCountingPreview: @Composable () -> Unit = @Composable {  ->
    CountingContent(
      state = ShipmentPositionCountComponent.State(
        positionId = 1L,
        countPosition = previewCountPosition(),
        targetCount = 12.0,
        error = "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0441\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c \u043a\u043e\u043b\u0438\u0447\u0435\u0441\u0442\u0432\u043e"
      ),
      onMinusClicked = {
      },
      onPlusClicked = {
      },
      onApplyClicked = {
      }
    )
  }
}
