/*
 * Holds two cached composable lambdas that draw 24-size icons: a left arrow tinted with the
 * theme's on-surface colour, and a barcode scanner ray tinted with the on-primary colour. Each
 * static field wraps a method reference once, when the class loads, so every call to a getter
 * returns the same instance. Each draw method either renders its icon or lets the composer skip
 * its group, and it emits trace events only while a trace is running.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletPositions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons;
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIconsKt;
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeftKt;
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcodeRayKt;
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme;

/**
 * Cached composable lambdas (icons) used by PalletPositionsContent.
 */
public final class ComposableSingletons$PalletPositionsContentKt {
    /**
     * The fields are static, so INSTANCE only gives the instance getters an object to be called
     * on.
     */
    public static final ComposableSingletons$PalletPositionsContentKt INSTANCE = new ComposableSingletons$PalletPositionsContentKt();

    /**
     * The first argument is the lambda's key, and the same number is used when tracing starts. The
     * wrapped body is arrowLeftIcon.
     */
    private static Function2<Composer, Integer, Unit> lambda$38884969 = (Function2) ComposableLambdaKt.composableLambdaInstance(38884969,
            false,
            (Function2<Composer, Integer, Unit>) ComposableSingletons$PalletPositionsContentKt::arrowLeftIcon);

    /**
     * This works the same way as the arrow lambda but wraps scannerBarcodeRayIcon under its own
     * key.
     */
    private static Function2<Composer, Integer, Unit> lambda$2051575628 = (Function2) ComposableLambdaKt.composableLambdaInstance(2051575628,
            false,
            (Function2<Composer, Integer, Unit>) ComposableSingletons$PalletPositionsContentKt::scannerBarcodeRayIcon);

    /**
     * Draws the left arrow with a null content description. It returns Unit so the method
     * reference fits Function2.
     */
    static final Unit arrowLeftIcon(Composer $composer, int $changed) {
        ComposerKt.sourceInformation($composer, "C91@4224L6,91@4202L39:PalletPositionsContent.kt#e3kd5s");
        // The first argument is true unless the low two bits of $changed equal 2. For example,
        // $changed = 2 gives 2 & 3 = 2, so the first argument is false and the composer may skip
        // the body.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Every traceEventStart is paired with the traceEventEnd below, and both are
                // guarded by the same check.
                ComposerKt.traceEventStart(38884969, $changed, -1,
                        "ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletPositions.ComposableSingletons$PalletPositionsContentKt.lambda$38884969.<anonymous> (PalletPositionsContent.kt:91)");
            }
            HaloIconsKt.Icon_cf5BqRc(ArrowLeftKt.getArrowLeft(HaloIcons.X24.INSTANCE), null,
                    HaloTheme.INSTANCE.getColors($composer, 6).getOnSurface_0d7_KjU(), null, $composer, 0, 5);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps what the group produced in the previous composition instead of
            // drawing it again.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the scanner icon in the theme's on-primary colour, with the same skip and trace logic
     * as arrowLeftIcon.
     */
    static final Unit scannerBarcodeRayIcon(Composer $composer, int $changed) {
        ComposerKt.sourceInformation($composer, "C101@4643L6,101@4621L39:PalletPositionsContent.kt#e3kd5s");
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2051575628, $changed, -1,
                        "ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletPositions.ComposableSingletons$PalletPositionsContentKt.lambda$2051575628.<anonymous> (PalletPositionsContent.kt:101)");
            }
            HaloIconsKt.Icon_cf5BqRc(ScannerBarcodeRayKt.getScannerBarcodeRay(HaloIcons.X24.INSTANCE), null,
                    HaloTheme.INSTANCE.getColors($composer, 6).getOnPrimary_0d7_KjU(), null, $composer, 0, 5);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the cached lambda, so callers reuse one instance across compositions.
     */
    public final Function2<Composer, Integer, Unit> getLambda$2051575628$EvmeBex_features_processes_acceptance_presentation() {
        return lambda$2051575628;
    }

    public final Function2<Composer, Integer, Unit> getLambda$38884969$EvmeBex_features_processes_acceptance_presentation() {
        return lambda$38884969;
    }
}
