/*
 * Holds the composable lambda behind the DateRangeRowSimple preview, which renders a fixed
 * one-week range. The static initializer builds the lambda once when the class loads, and the
 * getter hands that same instance to every caller, so recomposition sees a stable reference.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.common.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDate;

public final class ComposableSingletons$DateRangeRowSimpleKt {
  public static final ComposableSingletons$DateRangeRowSimpleKt INSTANCE;

  private static Function2<Composer, Integer, Unit> lambda$1014460523;

  static {
    ComposableSingletons$DateRangeRowSimpleKt _instance = new ComposableSingletons$DateRangeRowSimpleKt();
    INSTANCE = _instance;
    // Sample range shown by the DateRangeRowSimple preview
    lambda$1014460523 = (Function2) ComposableLambdaKt.composableLambdaInstance(1014460523, false, new Function2<Composer, Integer, Unit>() {
      @Override
      public Unit invoke(Composer $composer, Integer $changed) {
        ComposerKt.sourceInformation($composer, "C44@1455L121:DateRangeRowSimple.kt#hcoxnk");
        // Runs the body unless the changed flags say the inputs are unchanged and skipping is
        // allowed; otherwise skipToGroupEnd keeps the previously emitted UI.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1014460523, $changed, -1, "ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.common.ui.ComposableSingletons$DateRangeRowSimpleKt.lambda$1014460523.<anonymous> (DateRangeRowSimple.kt:44)");
          }
          // The two nulls are paired with the trailing default mask, so DateRangeRowSimple falls
          // back to its own default values for those parameters.
          DateRangeRowSimpleKt.DateRangeRowSimple(new LocalDate(2025, 8, 1), new LocalDate(2025, 8, 7), null, null, $composer, 0, 12);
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

  public final Function2<Composer, Integer, Unit> getLambda$1014460523$ru_x5_dalnetra_dorvelio_reporting_presentation() {
    return lambda$1014460523;
  }
}
