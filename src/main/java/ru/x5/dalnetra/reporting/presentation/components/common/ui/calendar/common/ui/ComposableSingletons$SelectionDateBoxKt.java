/*
 * Holds the composable lambda behind the SelectionDateBox preview, built once in the static
 * initializer and returned by the getter. Each time it runs, it checks whether it may skip,
 * fetches or creates a remembered click handler that does nothing, and renders SelectionDateBox
 * with two fixed date strings and that handler.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.common.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$SelectionDateBoxKt {
  public static final ComposableSingletons$SelectionDateBoxKt INSTANCE;

  private static Function2<Composer, Integer, Unit> lambda$696229827;

  static {
    ComposableSingletons$SelectionDateBoxKt _instance = new ComposableSingletons$SelectionDateBoxKt();
    INSTANCE = _instance;
    // Sample dates shown by the SelectionDateBox preview
    lambda$696229827 = (Function2) ComposableLambdaKt.composableLambdaInstance(696229827, false, new Function2<Composer, Integer, Unit>() {
      @Override
      public Unit invoke(Composer $composer, Integer $changed) {
        ComposerKt.sourceInformation($composer, "C96@3291L2,93@3177L127:SelectionDateBox.kt#hcoxnk");
        // Skipping is only possible when the changed flags report unchanged inputs; the else
        // branch then reuses the group's previous output.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(696229827, $changed, -1, "ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.common.ui.ComposableSingletons$SelectionDateBoxKt.lambda$696229827.<anonymous> (SelectionDateBox.kt:93)");
          }
          // Remembered no-op click handler
          ComposerKt.sourceInformationMarkerStart($composer, -938030459, "CC(remember):SelectionDateBox.kt#9igjgp");
          Object cached = $composer.rememberedValue();
          // Empty means this slot has never been filled, as on the first composition; the handler
          // is created and stored then, so later recompositions get the same instance and
          // SelectionDateBox sees a stable onClick.
          if (cached == Composer.Companion.getEmpty()) {
            Object newValue = (Function0<Unit>) () -> Unit.INSTANCE;
            $composer.updateRememberedValue(newValue);
            cached = newValue;
          }
          Function0 onClick = (Function0) cached;
          ComposerKt.sourceInformationMarkerEnd($composer);
          // The trailing default mask lets the callee use its own default for the argument passed
          // as null.
          SelectionDateBoxKt.SelectionDateBox("20.04.2027", "20.05.2027", onClick, null, $composer, 438, 8);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
    });
  }

  public final Function2<Composer, Integer, Unit> getLambda$696229827$ru_x5_dalnetra_dorvelio_reporting_presentation() {
    return lambda$696229827;
  }
}
