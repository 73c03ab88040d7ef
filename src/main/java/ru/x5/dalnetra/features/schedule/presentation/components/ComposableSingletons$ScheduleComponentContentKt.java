/*
 * Holds a single composable lambda that draws a 24-size left-arrow icon, built once in a static
 * field so every caller shares one instance. The lambda is registered under a fixed key that is
 * also used for tracing, and the getter hands out that instance. Each run records source
 * information, then either draws the icon or skips.
 */
package ru.x5.dalnetra.features.schedule.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons;
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIconsKt;
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeftKt;

public final class ComposableSingletons$ScheduleComponentContentKt {
    public static final ComposableSingletons$ScheduleComponentContentKt INSTANCE = new ComposableSingletons$ScheduleComponentContentKt();

    // Back-arrow icon content shared by the schedule screen
    private static Function2<Composer, Integer, Unit> _lambda$_1734066191 = (Function2) ComposableLambdaKt.composableLambdaInstance(-1734066191,
            false,
            (Function2<Composer, Integer, Unit>) ComposableSingletons$ScheduleComponentContentKt::lambda__1734066191$lambda$0);

    static final Unit lambda__1734066191$lambda$0(Composer $composer, int $changed) {
        ComposerKt.sourceInformation($composer, "C65@2977L6:ScheduleComponentContent.kt#h1n086");
        // Drawing is forced unless the low two bits of $changed equal 2. For example, $changed = 0
        // gives 0 & 3 = 0, so the icon is drawn. $changed = 2 gives 2, so the composer may skip.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1734066191, $changed, -1,
                        "ru.x5.dalnetra.features.schedule.presentation.components.ComposableSingletons$ScheduleComponentContentKt.lambda$-1734066191.<anonymous> (ScheduleComponentContent.kt:65)");
            }
            HaloIconsKt.Icon_cf5BqRc(ArrowLeftKt.getArrowLeft(HaloIcons.X24.INSTANCE), null, 0L, null, $composer, 0, 7);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the previously emitted icon for this group instead of drawing it
            // again.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the same stored lambda on every call, never a new one.
     */
    public final Function2<Composer, Integer, Unit> getLambda$_1734066191$Aura_features_schedule_presentation() {
        return _lambda$_1734066191;
    }
}
