/*
 * Holds one composable lambda that draws the printer icon from the theme's X24 set, in the
 * secondary icon color, inside a BoxScope. The lambda is built once when the class is initialized
 * and kept in a static field. The getter hands out that stored object, so callers share one lambda
 * instead of creating a new one on each recomposition.
 */
package ru.x5.mrm.task.planogram.v2.ui.task;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import ru.x5.mrm.composeResources.AppTheme;
import ru.x5.mrm.composeResources.icon.AppIcon;
import ru.x5.mrm.composeResources.icon.AppIconsKt;

public final class ComposableSingletons$PlanogramTaskContentKt {
    public static final ComposableSingletons$PlanogramTaskContentKt INSTANCE = new ComposableSingletons$PlanogramTaskContentKt();
    /**
     * The integer key given here is the same value later passed to traceEventStart, so both refer
     * to this one lambda.
     */
    private static Function3<BoxScope, Composer, Integer, Unit> _lambda$_1270814155 = (Function3) ComposableLambdaKt.composableLambdaInstance(-1270814155,
            false,
            (Function3<BoxScope, Composer, Integer, Unit>) ComposableSingletons$PlanogramTaskContentKt::lambda__1270814155$lambda$0);

    // Printer icon content of the secondary button
    static final Unit lambda__1270814155$lambda$0(BoxScope $this$AppSecondaryButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$AppSecondaryButton, "$this$AppSecondaryButton");
        ComposerKt.sourceInformation($composer, "C182@9071L5,182@9110L6,182@9089L42:PlanogramTaskContent.kt#kuamp1");
        // The mask keeps bits 0 and 4, and true is passed unless the result is exactly 16. For
        // example, $changed = 16 masks to 16 and passes false, which lets the composer skip, while
        // 17 or 0 pass true.
        if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
            // Start and end are guarded by the same check, so a trace end is only emitted while
            // tracing is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1270814155, $changed, -1,
                        "ru.x5.mrm.task.planogram.v2.ui.task.ComposableSingletons$PlanogramTaskContentKt.lambda$-1270814155.<anonymous> (PlanogramTaskContent.kt:182)");
            }
            AppIconsKt.Icon_ww6aTOc(AppTheme.INSTANCE.getIcons($composer, 6).getX24().getPrinter(), null, null,
                    AppTheme.INSTANCE.getColors($composer, 6).getIconSecondary_0d7_KjU(), $composer, AppIcon.$stable, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Taken when shouldExecute returns false. The composer moves past this group and
            // leaves the icon drawn earlier unchanged.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the stored field, not a fresh lambda, so every call yields the same object.
     */
    public final Function3<BoxScope, Composer, Integer, Unit> getLambda$_1270814155$taltavel_feature_task_planogram_v2_ui_personalDeviceTsxDebug() {
        return _lambda$_1270814155;
    }
}
