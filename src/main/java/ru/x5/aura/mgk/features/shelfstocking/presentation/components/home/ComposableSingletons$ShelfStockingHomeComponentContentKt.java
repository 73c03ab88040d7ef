/*
 * Holds two composable lambdas that are built once in static fields and handed out through
 * getters, so every caller reuses the same instances instead of allocating new ones on each
 * composition. The first draws the left-arrow icon from the 24 size set. The second renders
 * ShelfStockingHomeContent with six remembered do-nothing callbacks. Both follow one shape: record
 * source info, decide whether to run or skip, optionally wrap the body in trace events, then
 * return Unit.
 */
package ru.x5.aura.mgk.features.shelfstocking.presentation.components.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons;
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIconsKt;
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeftKt;

// Singleton composable lambdas used by ShelfStockingHomeComponentContent.
public final class ComposableSingletons$ShelfStockingHomeComponentContentKt {
  /**
   * Single shared instance; the lambdas live in static fields, so the getters return the same
   * objects through any reference.
   */
  public static final ComposableSingletons$ShelfStockingHomeComponentContentKt INSTANCE = new ComposableSingletons$ShelfStockingHomeComponentContentKt();

  /**
   * Created with tracking off (the false argument); the numeric key matches the one given to
   * traceEventStart below.
   */
  private static Function2<Composer, Integer, Unit> lambda$2111148269 = (Function2) ComposableLambdaKt.composableLambdaInstance(
      2111148269,
      false,
      (Function2<Composer, Integer, Unit>) (composer, changed) ->
        {
          ComposerKt.sourceInformation(composer, "C103@5376L6:ShelfStockingHomeComponentContent.kt#idbaja");
          // The body runs only when shouldExecute reports that it must; otherwise the else branch
          // skips to the group end and the previously emitted icon is kept.
          if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Start and end are both guarded by the same check, so a trace event is opened and
            // closed around the body only while tracing is active.
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart(2111148269, changed, -1,
                  "ru.x5.aura.mgk.features.shelfstocking.presentation.components.home.ComposableSingletons$ShelfStockingHomeComponentContentKt.lambda$2111148269.<anonymous> (ShelfStockingHomeComponentContent.kt:103)");
            }

            // Draws the left-arrow icon, passing null and 0L for the other optional parameters.
            HaloIconsKt.Icon_cf5BqRc(ArrowLeftKt.getArrowLeft(HaloIcons.X24.INSTANCE), null, 0L, null, composer, 0, 7);
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd();
            }
          } else {
              // Skipping still consumes the group, so the composer's position stays aligned for
              // whatever follows.
              composer.skipToGroupEnd();
          }
          return Unit.INSTANCE;
        }
  );

  // Home content with no-op callbacks.
  private static Function2<Composer, Integer, Unit> lambda$15941862 = (Function2) ComposableLambdaKt.composableLambdaInstance(
      15941862,
      false,
      (Function2<Composer, Integer, Unit>) (composer, changed) ->
        {
          ComposerKt.sourceInformation(composer,
              "C201@8567L2,202@8606L2,203@8644L2,204@8698L2,205@8752L2,206@8791L2,200@8503L301:ShelfStockingHomeComponentContent.kt#idbaja");
          // Same run-or-skip rule as the icon lambda: a skip reuses the earlier home content
          // without rebuilding it.
          if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart(15941862, changed, -1,
                  "ru.x5.aura.mgk.features.shelfstocking.presentation.components.home.ComposableSingletons$ShelfStockingHomeComponentContentKt.lambda$15941862.<anonymous> (ShelfStockingHomeComponentContent.kt:200)");
            }

            // Each of the six remember blocks reads the next stored slot in turn, so their order
            // is part of how stored values are matched. Adding, removing or reordering one shifts
            // what every later block reads.
            ComposerKt.sourceInformationMarkerStart(composer, -1859737432,
                "CC(remember):ShelfStockingHomeComponentContent.kt#9igjgp");
            Object rememberedValue = composer.rememberedValue();
            Object it = rememberedValue;
            // On the first pass all six checks see Empty and store six new lambdas. On a
            // recomposition none do, so the same six objects reach ShelfStockingHomeContent and
            // its callback arguments compare equal.
            if (rememberedValue == Composer.Companion.getEmpty()) {
              Function0<Unit> value = () -> Unit.INSTANCE;
              composer.updateRememberedValue(value);
              it = value;
            }
            // The cast holds because this slot was filled above with a Function0.
            Function0<Unit> on_open_home_screen = (Function0<Unit>) it;
            ComposerKt.sourceInformationMarkerEnd(composer);
            ComposerKt.sourceInformationMarkerStart(composer, -1859736184,
                "CC(remember):ShelfStockingHomeComponentContent.kt#9igjgp");
            Object rememberedValue2 = composer.rememberedValue();
            it = rememberedValue2;
            if (rememberedValue2 == Composer.Companion.getEmpty()) {
              Function0<Unit> value = () -> Unit.INSTANCE;
              composer.updateRememberedValue(value);
              it = value;
            }
            Function0<Unit> on_open_placement_list_screen = (Function0<Unit>) it;
            ComposerKt.sourceInformationMarkerEnd(composer);
            ComposerKt.sourceInformationMarkerStart(composer, -1859734968,
                "CC(remember):ShelfStockingHomeComponentContent.kt#9igjgp");
            Object rememberedValue3 = composer.rememberedValue();
            it = rememberedValue3;
            if (rememberedValue3 == Composer.Companion.getEmpty()) {
              Function0<Unit> value = () -> Unit.INSTANCE;
              composer.updateRememberedValue(value);
              it = value;
            }
            Function0<Unit> on_open_shelf_stocking_screen = (Function0<Unit>) it;
            ComposerKt.sourceInformationMarkerEnd(composer);
            ComposerKt.sourceInformationMarkerStart(composer, -1859733240,
                "CC(remember):ShelfStockingHomeComponentContent.kt#9igjgp");
            Object rememberedValue4 = composer.rememberedValue();
            it = rememberedValue4;
            if (rememberedValue4 == Composer.Companion.getEmpty()) {
              Function0<Unit> value = () -> Unit.INSTANCE;
              composer.updateRememberedValue(value);
              it = value;
            }
            Function0<Unit> on_scanned_shelf_stocking_code = (Function0<Unit>) it;
            ComposerKt.sourceInformationMarkerEnd(composer);
            ComposerKt.sourceInformationMarkerStart(composer, -1859731512,
                "CC(remember):ShelfStockingHomeComponentContent.kt#9igjgp");
            Object rememberedValue5 = composer.rememberedValue();
            it = rememberedValue5;
            if (rememberedValue5 == Composer.Companion.getEmpty()) {
              Function0<Unit> value = () -> Unit.INSTANCE;
              composer.updateRememberedValue(value);
              it = value;
            }
            Function0<Unit> on_close_shelf_stocking_screen = (Function0<Unit>) it;
            ComposerKt.sourceInformationMarkerEnd(composer);
            ComposerKt.sourceInformationMarkerStart(composer, -1859730264,
                "CC(remember):ShelfStockingHomeComponentContent.kt#9igjgp");
            Object rememberedValue6 = composer.rememberedValue();
            it = rememberedValue6;
            if (rememberedValue6 == Composer.Companion.getEmpty()) {
              Function0<Unit> value = () -> Unit.INSTANCE;
              composer.updateRememberedValue(value);
              it = value;
            }
            // Last of the six callbacks; since all of them are no-ops, any click or scan in this
            // content does nothing.
            Function0<Unit> onGreatNowClick = (Function0<Unit>) it;
            ComposerKt.sourceInformationMarkerEnd(composer);
            // Passes the six remembered callbacks by position, so their order here must follow the
            // content function's parameter order.
            ShelfStockingHomeComponentContentKt.ShelfStockingHomeContent(
                on_open_home_screen, on_open_placement_list_screen,
                on_open_shelf_stocking_screen, on_scanned_shelf_stocking_code,
                on_close_shelf_stocking_screen, onGreatNowClick, composer, 224694);

            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd();
            }
          } else {
              // A skipped recomposition keeps the previously emitted home content in place.
              composer.skipToGroupEnd();
          }
          return Unit.INSTANCE;
        }
  );

  /**
   * Returns the stored icon lambda, the same object on every call.
   */
  public final Function2<Composer, Integer, Unit> getLambda$2111148269$BrileRel_features_shelfstocking_presentation() {
    return lambda$2111148269;
  }

  /**
   * Returns the stored home-content lambda, likewise the same object on every call.
   */
  public final Function2<Composer, Integer, Unit> getLambda$15941862$BrileRel_features_shelfstocking_presentation() {
    return lambda$15941862;
  }
}
