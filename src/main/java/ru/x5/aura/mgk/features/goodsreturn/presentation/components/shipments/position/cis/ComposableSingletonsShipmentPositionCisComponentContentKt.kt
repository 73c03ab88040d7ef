/*
 * Holds ten prebuilt composable lambdas. Each is stored once in a field of this singleton object
 * and handed out as a ready Function2<Composer, Int, Unit> slot body, so callers reuse one
 * instance instead of building a new lambda on each composition. Each body draws one fixed thing:
 * either a 24-size design-system icon (scanner barcode, error cross, check circle twice, attention
 * stroke, info) or a Material3 Text showing a resolved string resource (add, scan button,
 * production date, quantity). Every body runs the same steps in the same order: record source
 * information, ask the composer whether to run, wrap the draw in optional trace events, and
 * otherwise skip to the group end. No body reads anything but its composer and changed arguments,
 * so the fields do not depend on each other and can be used in any order.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.cis

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_item_production_date
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_cis_add
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_cis_quantity
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_cis_scan_button

import org.jetbrains.compose.resources.StringResourcesKt

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon_cf5BqRc
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.AttentionStroke
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CheckWithCircle
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ErrorX
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Info2
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcode
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Shared static composable lambdas used by ShipmentPositionCisComponentContent.
internal object `ComposableSingletons$ShipmentPositionCisComponentContentKt` {
  /**
   * Body for the scanner-barcode icon. The key passed to composableLambdaInstance repeats the
   * number in the field name and gives this lambda its own identity in the composition. The false
   * argument marks it untracked, which fits a body that captures no value that could change.
   */
  internal var `lambda$-425554588`: Function2<Composer, Int, Unit> =
      ComposableLambdaKt.composableLambdaInstance(
          -425554588, false,
          { composer: Composer, changed: Int ->
              ComposerKt.sourceInformation(composer, "C204@10333L6:ShipmentPositionCisComponentContent.kt#z7iqh4")
              // shouldExecute treats the parameters as changed unless the low two bits of changed
              // equal 2. With changed = 2, (2 and 3) = 2 gives false, and the composer may skip
              // the body. With changed = 0, 0 != 2 gives true, and the body runs. The lowest bit
              // is passed as the flags argument. When shouldExecute returns false, the else branch
              // calls skipToGroupEnd, so the content emitted last time for this group is kept.
              if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                  // Start and end trace events are each gated on isTraceInProgress, so events are
                  // emitted only while a trace is running. Each start is paired with the end that
                  // follows the draw call.
                  if (ComposerKt.isTraceInProgress())
                      ComposerKt.traceEventStart(-425554588, changed, -1,
                          "ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.cis.ComposableSingletons\$ShipmentPositionCisComponentContentKt.lambda\$-425554588.<anonymous> (ShipmentPositionCisComponentContent.kt:204)")
                  // The icon gets a null content description, and the null and 0L arguments are
                  // placeholders. The trailing 0x7 mask is shared by every icon body here except
                  // the Info2 one, which passes a real color.
                  Icon_cf5BqRc(
                      HaloIcons.X24.ScannerBarcode,
                      null,
                      0L,
                      null,
                      composer,
                      0x0,
                      0x7
                   )
                  // The same check is made again so that the end event is emitted exactly when the
                  // start event was.
                  if (ComposerKt.isTraceInProgress())
                      ComposerKt.traceEventEnd()
              }
              else
                   composer.skipToGroupEnd()
           }
       ) as Function2<Composer, Int, Unit>
  /**
   * Body for the "add" label. It renders the shipment_position_cis_add string through the same
   * run-or-skip and tracing steps as the icon bodies.
   */
  internal var `lambda$-1735583643`: Function2<Composer, Int, Unit> =
      ComposableLambdaKt.composableLambdaInstance(
          -1735583643, false,
          { composer: Composer, changed: Int ->
              ComposerKt.sourceInformation(composer,
                  "C211@10553L52,211@10548L58:ShipmentPositionCisComponentContent.kt#z7iqh4")
              // The skip rule is the same as in the scanner-barcode body: if the low two bits of
              // changed are 2, the composer may reuse the previous content.
              if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                  if (ComposerKt.isTraceInProgress())
                      ComposerKt.traceEventStart(-1735583643, changed, -1,
                          "ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.cis.ComposableSingletons\$ShipmentPositionCisComponentContentKt.lambda\$-1735583643.<anonymous> (ShipmentPositionCisComponentContent.kt:211)")
                  // The string is resolved through stringResource with the current composer on
                  // each run, so the text comes from the active resources, not from a value fixed
                  // when this field was created.
                  TextKt.Text_Nvy7gAk(
                      StringResourcesKt.stringResource(
                          Res.string.shipment_position_cis_add, composer, 0x0),
                      null,
                      0L,
                      null,
                      0L,
                      null,
                      null,
                      null,
                      0L,
                      null,
                      null,
                      0L,
                      0x0,
                      false,
                      0x0,
                      0x0,
                      null,
                      null,
                      composer,
                      0x0,
                      0x0,
                      0x3fffe
                   )
                  // This closes the trace event opened before the Text call. Both ends are guarded
                  // by the same check.
                  if (ComposerKt.isTraceInProgress())
                      ComposerKt.traceEventEnd()
              }
              else
                   composer.skipToGroupEnd()
           }
       ) as Function2<Composer, Int, Unit>
  /**
   * Body for the scan-button label. Apart from its key and the shipment_position_cis_scan_button
   * resource, it is built like the "add" label body.
   */
  internal var `lambda$988255740`: Function2<Composer, Int, Unit> =
      ComposableLambdaKt.composableLambdaInstance(
          988255740, false,
          { composer: Composer, changed: Int ->
              ComposerKt.sourceInformation(composer,
                  "C219@10841L60,219@10836L66:ShipmentPositionCisComponentContent.kt#z7iqh4")
              if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                  if (ComposerKt.isTraceInProgress())
                      ComposerKt.traceEventStart(988255740, changed, -1,
                          "ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.cis.ComposableSingletons\$ShipmentPositionCisComponentContentKt.lambda\$988255740.<anonymous> (ShipmentPositionCisComponentContent.kt:219)")
                  // Every argument after the resolved string is a placeholder, with 0x3fffe as the
                  // trailing mask. This pattern repeats in all four Text bodies, so the only
                  // difference between them is the string resource.
                  TextKt.Text_Nvy7gAk(
                      StringResourcesKt.stringResource(
                          Res.string.shipment_position_cis_scan_button, composer, 0x0),
                      null,
                      0L,
                      null,
                      0L,
                      null,
                      null,
                      null,
                      0L,
                      null,
                      null,
                      0L,
                      0x0,
                      false,
                      0x0,
                      0x0,
                      null,
                      null,
                      composer,
                      0x0,
                      0x0,
                      0x3fffe
                   )
                  if (ComposerKt.isTraceInProgress())
                      ComposerKt.traceEventEnd()
              }
              else
                   composer.skipToGroupEnd()
           }
       ) as Function2<Composer, Int, Unit>
  /**
   * Body for the error-cross icon. Its own key keeps it distinct from the other icon bodies even
   * though the structure is identical.
   */
  internal var `lambda$1174932719`: Function2<Composer, Int, Unit> =
      ComposableLambdaKt.composableLambdaInstance(
          1174932719, false,
          { composer: Composer, changed: Int ->
              ComposerKt.sourceInformation(composer, "C258@12212L6:ShipmentPositionCisComponentContent.kt#z7iqh4")
              if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                  if (ComposerKt.isTraceInProgress())
                      ComposerKt.traceEventStart(1174932719, changed, -1,
                          "ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.cis.ComposableSingletons\$ShipmentPositionCisComponentContentKt.lambda\$1174932719.<anonymous> (ShipmentPositionCisComponentContent.kt:258)")
                  // The ErrorX icon is drawn with the same placeholder arguments and 0x7 mask as
                  // the scanner icon. Only the icon itself differs.
                  Icon_cf5BqRc(
                      HaloIcons.X24.ErrorX,
                      null,
                      0L,
                      null,
                      composer,
                      0x0,
                      0x7
                   )
                  if (ComposerKt.isTraceInProgress())
                      ComposerKt.traceEventEnd()
              }
              else
                   composer.skipToGroupEnd()
           }
       ) as Function2<Composer, Int, Unit>
  /**
   * Body for a check-with-circle icon. The field at -736940878 draws the same icon, but each field
   * has its own key, so the two are kept as separate lambda instances.
   */
  internal var `lambda$1877539736`: Function2<Composer, Int, Unit> =
      ComposableLambdaKt.composableLambdaInstance(
          1877539736, false,
          { composer: Composer, changed: Int ->
              ComposerKt.sourceInformation(composer, "C268@12592L6:ShipmentPositionCisComponentContent.kt#z7iqh4")
              if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                  if (ComposerKt.isTraceInProgress())
                      ComposerKt.traceEventStart(1877539736, changed, -1,
                          "ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.cis.ComposableSingletons\$ShipmentPositionCisComponentContentKt.lambda\$1877539736.<anonymous> (ShipmentPositionCisComponentContent.kt:268)")
                  // The same CheckWithCircle icon and the same arguments appear in the next field.
                  // Changing one of them does not change the other.
                  Icon_cf5BqRc(
                      HaloIcons.X24.CheckWithCircle,
                      null,
                      0L,
                      null,
                      composer,
                      0x0,
                      0x7
                   )
                  if (ComposerKt.isTraceInProgress())
                      ComposerKt.traceEventEnd()
              }
              else
                   composer.skipToGroupEnd()
           }
       ) as Function2<Composer, Int, Unit>
  /**
   * Second check-with-circle body. Its key differs from the previous field's, which keeps the two
   * instances distinct even though their bodies match.
   */
  internal var `lambda$-736940878`: Function2<Composer, Int, Unit> =
      ComposableLambdaKt.composableLambdaInstance(
          -736940878, false,
          { composer: Composer, changed: Int ->
              ComposerKt.sourceInformation(composer, "C279@13046L6:ShipmentPositionCisComponentContent.kt#z7iqh4")
              if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                  if (ComposerKt.isTraceInProgress())
                      ComposerKt.traceEventStart(-736940878, changed, -1,
                          "ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.cis.ComposableSingletons\$ShipmentPositionCisComponentContentKt.lambda\$-736940878.<anonymous> (ShipmentPositionCisComponentContent.kt:279)")
                  // The drawn content matches the previous field exactly. Only the key and the
                  // trace label tell the two apart.
                  Icon_cf5BqRc(
                      HaloIcons.X24.CheckWithCircle,
                      null,
                      0L,
                      null,
                      composer,
                      0x0,
                      0x7
                   )
                  if (ComposerKt.isTraceInProgress())
                      ComposerKt.traceEventEnd()
              }
              else
                   composer.skipToGroupEnd()
           }
       ) as Function2<Composer, Int, Unit>
  /**
   * Body for the attention-stroke icon. It follows the same run-or-skip and trace steps as the
   * other icon bodies.
   */
  internal var `lambda$-2081137111`: Function2<Composer, Int, Unit> =
      ComposableLambdaKt.composableLambdaInstance(
          -2081137111, false,
          { composer: Composer, changed: Int ->
              ComposerKt.sourceInformation(composer, "C287@13349L6:ShipmentPositionCisComponentContent.kt#z7iqh4")
              if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                  if (ComposerKt.isTraceInProgress())
                      ComposerKt.traceEventStart(-2081137111, changed, -1,
                          "ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.cis.ComposableSingletons\$ShipmentPositionCisComponentContentKt.lambda\$-2081137111.<anonymous> (ShipmentPositionCisComponentContent.kt:287)")
                  // The AttentionStroke icon uses the shared placeholder arguments and the 0x7
                  // mask.
                  Icon_cf5BqRc(
                      HaloIcons.X24.AttentionStroke,
                      null,
                      0L,
                      null,
                      composer,
                      0x0,
                      0x7
                   )
                  if (ComposerKt.isTraceInProgress())
                      ComposerKt.traceEventEnd()
              }
              else
                   composer.skipToGroupEnd()
           }
       ) as Function2<Composer, Int, Unit>
  /**
   * Body for the info icon. It is the only icon body that supplies a real color instead of the 0L
   * placeholder.
   */
  internal var `lambda$1252204970`: Function2<Composer, Int, Unit> =
      ComposableLambdaKt.composableLambdaInstance(
          1252204970, false,
          { composer: Composer, changed: Int ->
              ComposerKt.sourceInformation(composer,
                  "C295@13661L6,295@13639L44:ShipmentPositionCisComponentContent.kt#z7iqh4")
              if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                  if (ComposerKt.isTraceInProgress())
                      ComposerKt.traceEventStart(1252204970, changed, -1,
                          "ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.cis.ComposableSingletons\$ShipmentPositionCisComponentContentKt.lambda\$1252204970.<anonymous> (ShipmentPositionCisComponentContent.kt:295)")
                  // The color is read from HaloTheme through the current composer each time the
                  // body runs, so it follows the active theme. Here the trailing mask is 0x5
                  // instead of the 0x7 used by the other icon calls, which differs only in bit 1.
                  Icon_cf5BqRc(
                      HaloIcons.X24.Info2,
                      null,
                      HaloTheme.getColors(composer, 6).ext.getColor1High_0d7_KjU(),
                      null,
                      composer,
                      0x0,
                      0x5
                   )
                  if (ComposerKt.isTraceInProgress())
                      ComposerKt.traceEventEnd()
              }
              else
                   composer.skipToGroupEnd()
           }
       ) as Function2<Composer, Int, Unit>
  /**
   * Body for the production-date label. It uses the goods_return_positions_item_production_date
   * resource, which is named outside the shipment_position_cis resource group used by the other
   * labels.
   */
  internal var `lambda$854368205`: Function2<Composer, Int, Unit> =
      ComposableLambdaKt.composableLambdaInstance(
          854368205, false,
          { composer: Composer, changed: Int ->
              ComposerKt.sourceInformation(composer,
                  "C315@14368L70,315@14363L76:ShipmentPositionCisComponentContent.kt#z7iqh4")
              if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                  if (ComposerKt.isTraceInProgress())
                      ComposerKt.traceEventStart(854368205, changed, -1,
                          "ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.cis.ComposableSingletons\$ShipmentPositionCisComponentContentKt.lambda\$854368205.<anonymous> (ShipmentPositionCisComponentContent.kt:315)")
                  // The resolved production-date string is the only argument that is not a
                  // placeholder, as in the other Text bodies.
                  TextKt.Text_Nvy7gAk(
                      StringResourcesKt.stringResource(
                          Res.string.goods_return_positions_item_production_date,
                          composer,
                          0x0),
                      null,
                      0L,
                      null,
                      0L,
                      null,
                      null,
                      null,
                      0L,
                      null,
                      null,
                      0L,
                      0x0,
                      false,
                      0x0,
                      0x0,
                      null,
                      null,
                      composer,
                      0x0,
                      0x0,
                      0x3fffe
                   )
                  if (ComposerKt.isTraceInProgress())
                      ComposerKt.traceEventEnd()
              }
              else
                   composer.skipToGroupEnd()
           }
       ) as Function2<Composer, Int, Unit>
  /**
   * Body for the quantity label. It is the last of the ten cached lambdas and follows the same
   * steps as the other Text bodies.
   */
  internal var `lambda$1405596327`: Function2<Composer, Int, Unit> =
      ComposableLambdaKt.composableLambdaInstance(
          1405596327, false,
          { composer: Composer, changed: Int ->
              ComposerKt.sourceInformation(composer,
                  "C348@15566L57,348@15561L63:ShipmentPositionCisComponentContent.kt#z7iqh4")
              if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                  if (ComposerKt.isTraceInProgress())
                      ComposerKt.traceEventStart(1405596327, changed, -1,
                          "ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.cis.ComposableSingletons\$ShipmentPositionCisComponentContentKt.lambda\$1405596327.<anonymous> (ShipmentPositionCisComponentContent.kt:348)")
                  // The shipment_position_cis_quantity string is resolved on each run, and every
                  // other argument is left as a placeholder under the 0x3fffe mask.
                  TextKt.Text_Nvy7gAk(
                      StringResourcesKt.stringResource(
                          Res.string.shipment_position_cis_quantity, composer, 0x0),
                      null,
                      0L,
                      null,
                      0L,
                      null,
                      null,
                      null,
                      0L,
                      null,
                      null,
                      0L,
                      0x0,
                      false,
                      0x0,
                      0x0,
                      null,
                      null,
                      composer,
                      0x0,
                      0x0,
                      0x3fffe
                   )
                  // This ends the trace event for the quantity label. It is emitted only when the
                  // start event was emitted before the Text call.
                  if (ComposerKt.isTraceInProgress())
                      ComposerKt.traceEventEnd()
              }
              else
                   composer.skipToGroupEnd()
           }
       ) as Function2<Composer, Int, Unit>
}
