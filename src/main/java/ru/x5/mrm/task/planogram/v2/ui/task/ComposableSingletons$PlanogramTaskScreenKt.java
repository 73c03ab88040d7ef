/*
 * Holds three composable lambdas that each draw one themed icon from the X24 set in the accent
 * color: a barcode-scan icon and a price-tag icon for text buttons, and a printer icon for a
 * badge. Each lambda is created once at class initialization and stored in its own static field,
 * which a matching getter returns. All three bodies follow the same pattern: check the receiver,
 * record source information, then either draw the icon inside optional trace events or skip the
 * group. No lambda reads another's field, so the three are independent.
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

public final class ComposableSingletons$PlanogramTaskScreenKt {
    public static final ComposableSingletons$PlanogramTaskScreenKt INSTANCE = new ComposableSingletons$PlanogramTaskScreenKt();
    /**
     * The key 1463706529 matches the value passed to traceEventStart in the body. The static
     * initializer runs before any getter can return this field.
     */
    private static Function3<BoxScope, Composer, Integer, Unit> lambda$1463706529 = (Function3) ComposableLambdaKt.composableLambdaInstance(1463706529,
            false,
            (Function3<BoxScope, Composer, Integer, Unit>) ComposableSingletons$PlanogramTaskScreenKt::lambda_1463706529$lambda$0);
    /**
     * Built the same way as the field above, with key 364760906.
     */
    private static Function3<BoxScope, Composer, Integer, Unit> lambda$364760906 = (Function3) ComposableLambdaKt.composableLambdaInstance(364760906,
            false,
            (Function3<BoxScope, Composer, Integer, Unit>) ComposableSingletons$PlanogramTaskScreenKt::lambda_364760906$lambda$0);
    /**
     * The negative key -643212699 is stored in a field whose name writes the minus sign as an
     * underscore, _lambda$_643212699.
     */
    private static Function3<BoxScope, Composer, Integer, Unit> _lambda$_643212699 = (Function3) ComposableLambdaKt.composableLambdaInstance(-643212699,
            false,
            (Function3<BoxScope, Composer, Integer, Unit>) ComposableSingletons$PlanogramTaskScreenKt::lambda__643212699$lambda$0);

    // Barcode scan icon content of the text button
    static final Unit lambda_1463706529$lambda$0(BoxScope $this$AppTextButton, Composer $composer, int $changed) {
        // Fails with an exception on a null receiver before the composer is touched.
        Intrinsics.checkNotNullParameter($this$AppTextButton, "$this$AppTextButton");
        // Records source-location data for tooling and does not change what is drawn.
        ComposerKt.sourceInformation($composer, "C255@13029L5,255@13075L6,255@13054L35:PlanogramTaskScreen.kt#kuamp1");
        // The icon is drawn only if the composer executes this group. A masked $changed of exactly
        // 16 passes false and allows a skip; values such as 0, 1 or 17 pass true.
        if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1463706529, $changed, -1,
                        "ru.x5.mrm.task.planogram.v2.ui.task.ComposableSingletons$PlanogramTaskScreenKt.lambda$1463706529.<anonymous> (PlanogramTaskScreen.kt:255)");
            }
            // Draws in the accent color, unlike the printer lambda in PlanogramTaskContent, which
            // uses the secondary icon color.
            AppIconsKt.Icon_ww6aTOc(AppTheme.INSTANCE.getIcons($composer, 6).getX24().getScanBarcodeRay(), null, null,
                    AppTheme.INSTANCE.getColors($composer, 6).getAccent_0d7_KjU(), $composer, AppIcon.$stable, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the icon from the last composition in place rather than redrawing it.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Price tag icon content of the text button
    static final Unit lambda_364760906$lambda$0(BoxScope $this$AppTextButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$AppTextButton, "$this$AppTextButton");
        ComposerKt.sourceInformation($composer, "C262@13540L5,262@13580L6,262@13559L35:PlanogramTaskScreen.kt#kuamp1");
        // Same skip rule as the barcode lambda: only a masked value of exactly 16 passes false.
        if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(364760906, $changed, -1,
                        "ru.x5.mrm.task.planogram.v2.ui.task.ComposableSingletons$PlanogramTaskScreenKt.lambda$364760906.<anonymous> (PlanogramTaskScreen.kt:262)");
            }
            // Differs from the barcode lambda only in the icon chosen; the color and every other
            // argument are the same.
            AppIconsKt.Icon_ww6aTOc(AppTheme.INSTANCE.getIcons($composer, 6).getX24().getPriceTag(), null, null,
                    AppTheme.INSTANCE.getColors($composer, 6).getAccent_0d7_KjU(), $composer, AppIcon.$stable, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Printer icon content of the icon badge
    static final Unit lambda__643212699$lambda$0(BoxScope $this$IconBadge, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$IconBadge, "$this$IconBadge");
        ComposerKt.sourceInformation($composer, "C275@14438L5,275@14477L6,275@14456L35:PlanogramTaskScreen.kt#kuamp1");
        // Same mask check as the other two lambdas, so a change to the skip rule has to be made in
        // all three.
        if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-643212699, $changed, -1,
                        "ru.x5.mrm.task.planogram.v2.ui.task.ComposableSingletons$PlanogramTaskScreenKt.lambda$-643212699.<anonymous> (PlanogramTaskScreen.kt:275)");
            }
            // Uses the same printer icon as the content secondary button, but in the accent color
            // instead of the secondary icon color.
            AppIconsKt.Icon_ww6aTOc(AppTheme.INSTANCE.getIcons($composer, 6).getX24().getPrinter(), null, null,
                    AppTheme.INSTANCE.getColors($composer, 6).getAccent_0d7_KjU(), $composer, AppIcon.$stable, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns the field filled at class initialization, so repeated calls return the
     * identical lambda.
     */
    public final Function3<BoxScope, Composer, Integer, Unit> getLambda$_643212699$taltavel_feature_task_planogram_v2_ui_personalDeviceTsxDebug() {
        return _lambda$_643212699;
    }

    /**
     * Returns the barcode-scan lambda stored under key 1463706529.
     */
    public final Function3<BoxScope, Composer, Integer, Unit> getLambda$1463706529$taltavel_feature_task_planogram_v2_ui_personalDeviceTsxDebug() {
        return lambda$1463706529;
    }

    /**
     * Returns the price-tag lambda stored under key 364760906.
     */
    public final Function3<BoxScope, Composer, Integer, Unit> getLambda$364760906$taltavel_feature_task_planogram_v2_ui_personalDeviceTsxDebug() {
        return lambda$364760906;
    }
}
