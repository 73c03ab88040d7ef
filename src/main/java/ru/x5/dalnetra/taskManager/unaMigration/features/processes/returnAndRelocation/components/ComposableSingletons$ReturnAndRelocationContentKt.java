/*
 * Holds one cached composable lambda that draws the 24-size left-arrow icon in the theme's
 * onSurface color, and hands it out through a getter so callers reuse the same instance. Its body
 * records source information, then either draws the icon or skips its group when Compose reports
 * nothing changed.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons;
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIconsKt;
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeftKt;
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme;

public final class ComposableSingletons$ReturnAndRelocationContentKt {
    public static final ComposableSingletons$ReturnAndRelocationContentKt INSTANCE = new ComposableSingletons$ReturnAndRelocationContentKt();

    // Back arrow icon tinted with the theme's onSurface color.
    private static Function2<Composer, Integer, Unit> lambda$1006063867 = (Function2) ComposableLambdaKt.composableLambdaInstance(1006063867,
            false,
            (Function2<Composer, Integer, Unit>) ComposableSingletons$ReturnAndRelocationContentKt::lambda_1006063867$lambda$0);

    static final Unit lambda_1006063867$lambda$0(Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "C77@3601L6,76@3550L94:ReturnAndRelocationContent.kt#bs5xwz");
        // The body runs when the low two bits of changed are not 2 or the composer cannot skip; on
        // a skip, skipToGroupEnd keeps what the group emitted last time.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Trace start and end are emitted only while a composition trace is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1006063867, changed, -1,
                        "ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.components.ComposableSingletons$ReturnAndRelocationContentKt.lambda$1006063867.<anonymous> (ReturnAndRelocationContent.kt:76)");
            }
            HaloIconsKt.Icon_cf5BqRc(ArrowLeftKt.getArrowLeft(HaloIcons.X24.INSTANCE), null,
                    HaloTheme.INSTANCE.getColors(composer, 6).getOnSurface_0d7_KjU(), null, composer, 0, 5);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the instance created when the class loads, the same object on every call.
     */
    public final Function2<Composer, Integer, Unit> getLambda$1006063867$EvmeBex_unaMigration_features_processes_returnAndRelocation() {
        return lambda$1006063867;
    }
}
