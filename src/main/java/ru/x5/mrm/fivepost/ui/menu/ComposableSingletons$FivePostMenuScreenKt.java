/*
 * Keeps two composable lambdas in static fields, so each is created once when the class loads and
 * is then shared by every caller. One draws an icon tinted with the theme's primary icon color.
 * The other renders the menu screen with a stand-alone view model. Each lambda is wrapped by
 * composableLambdaInstance under a fixed integer key and handed out through its getter. Both
 * bodies follow one pattern: record source information, skip when the composer allows it, and
 * bracket the drawing with trace start and end calls only while a trace is running.
 */
package ru.x5.mrm.fivepost.ui.menu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.x5.mrm.composeResources.AppTheme;
import ru.x5.mrm.composeResources.icon.AppIcon;
import ru.x5.mrm.composeResources.icon.AppIconsKt;
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface;

public final class ComposableSingletons$FivePostMenuScreenKt {
    public static final ComposableSingletons$FivePostMenuScreenKt INSTANCE = new ComposableSingletons$FivePostMenuScreenKt();
    private static Function2<Composer, Integer, Unit> lambda$1269231255 = (Function2) ComposableLambdaKt.composableLambdaInstance(1269231255,
            false,
            (Function2<Composer, Integer, Unit>) ComposableSingletons$FivePostMenuScreenKt::lambda_1269231255$lambda$0);
    private static Function2<Composer, Integer, Unit> lambda$1219080312 = (Function2) ComposableLambdaKt.composableLambdaInstance(1219080312,
            false,
            (Function2<Composer, Integer, Unit>) ComposableSingletons$FivePostMenuScreenKt::lambda_1219080312$lambda$0);

    // Back arrow icon shown in the top bar
    static final Unit lambda_1269231255$lambda$0(Composer $composer, int $changed) {
        ComposerKt.sourceInformation($composer, "C157@6274L5,157@6315L6,157@6294L40:FivePostMenuScreen.kt#ayd7rd");
        // When the low two bits of $changed equal 2 (for example $changed = 2), the inputs count
        // as unchanged and the composer may skip this group. Any other value, such as 0 or 3,
        // forces the body to run.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1269231255, $changed, -1,
                        "ru.x5.mrm.fivepost.ui.menu.ComposableSingletons$FivePostMenuScreenKt.lambda$1269231255.<anonymous> (FivePostMenuScreen.kt:157)");
            }
            AppIconsKt.Icon_ww6aTOc(AppTheme.INSTANCE.getIcons($composer, 6).getX24().getArrowBack(), null, null,
                    AppTheme.INSTANCE.getColors($composer, 6).getIconPrimary_0d7_KjU(), $composer, AppIcon.$stable, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Preview of the menu screen with a stub view model
    static final Unit lambda_1219080312$lambda$0(Composer $composer, int $changed) {
        ComposerKt.sourceInformation($composer, "C299@11426L62:FivePostMenuScreen.kt#ayd7rd");
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1219080312, $changed, -1,
                        "ru.x5.mrm.fivepost.ui.menu.ComposableSingletons$FivePostMenuScreenKt.lambda$1219080312.<anonymous> (FivePostMenuScreen.kt:299)");
            }
            // A new preview view model is created each time this body runs. It is cast to the base
            // interface that the screen accepts.
            FivePostMenuScreenKt.FivePostMenuScreen((BaseScreenViewModelInterface) new FivePostMenuViewModelPreview(),
                    $composer, FivePostMenuViewModelPreview.$stable);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Every call returns the same instance that was built when the class loaded.
     */
    public final Function2<Composer, Integer, Unit> getLambda$1219080312$taltavel_fivepost_personalDeviceTsxDebug() {
        return lambda$1219080312;
    }

    public final Function2<Composer, Integer, Unit> getLambda$1269231255$taltavel_fivepost_personalDeviceTsxDebug() {
        return lambda$1269231255;
    }
}
