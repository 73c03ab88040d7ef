/*
 * Holds the three composable lambdas of the markdown delete-scan screen that capture nothing, so
 * each is built once and reused on every recomposition. Each static field wraps one method of this
 * class with composableLambdaInstance under a fixed integer key, and the getters at the end hand
 * those shared instances to the screen. Two lambdas are BoxScope bodies that emit nothing, and the
 * third draws the cross icon. Every body follows the same order: record source information, ask
 * the composer whether to run, and wrap any work in a trace start and end when tracing is on;
 * otherwise it skips its group.
 */
package ru.x5.mrm.markdown.ui.scan.deleteMarkdown;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import ru.x5.mrm.composeResources.AppTheme;
import ru.x5.mrm.composeResources.icon.AppIcon;
import ru.x5.mrm.composeResources.icon.AppIconsKt;

public final class ComposableSingletons$MarkdownDeleteScanScreenKt {
    /**
     * The only instance. All the lambdas live in static fields, so the instance itself holds no
     * state.
     */
    public static final ComposableSingletons$MarkdownDeleteScanScreenKt INSTANCE = new ComposableSingletons$MarkdownDeleteScanScreenKt();

    // Empty content of the hardware scanner view
    private static Function3<BoxScope, Composer, Integer, Unit> _lambda$_1757073743 = (Function3) ComposableLambdaKt.composableLambdaInstance(-1757073743,
            false,
            (Function3<BoxScope, Composer, Integer, Unit>) ComposableSingletons$MarkdownDeleteScanScreenKt::lambda__1757073743$lambda$0);

    // Cross icon
    private static Function2<Composer, Integer, Unit> lambda$742700113 = (Function2) ComposableLambdaKt.composableLambdaInstance(742700113,
            false,
            (Function2<Composer, Integer, Unit>) ComposableSingletons$MarkdownDeleteScanScreenKt::lambda_742700113$lambda$0);

    // Empty content of the camera scanner view
    private static Function3<BoxScope, Composer, Integer, Unit> _lambda$_17996283 = (Function3) ComposableLambdaKt.composableLambdaInstance(-17996283,
            false,
            (Function3<BoxScope, Composer, Integer, Unit>) ComposableSingletons$MarkdownDeleteScanScreenKt::lambda__17996283$lambda$0);

    /**
     * The BoxScope receiver arrives as the first parameter and must not be null, because
     * checkNotNullParameter throws before any composition work starts.
     */
    static final Unit lambda__1757073743$lambda$0(BoxScope $this$HardwareScannerView, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$HardwareScannerView, "$this$HardwareScannerView");
        ComposerKt.sourceInformation($composer, "C:MarkdownDeleteScanScreen.kt#w5qmos");
        // shouldExecute uses the $changed bits to decide whether this group must run. When it
        // returns false, the else branch calls skipToGroupEnd, so the previous result stays in
        // place.
        if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1757073743, $changed, -1,
                        "ru.x5.mrm.markdown.ui.scan.deleteMarkdown.ComposableSingletons$MarkdownDeleteScanScreenKt.lambda$-1757073743.<anonymous> (MarkdownDeleteScanScreen.kt:109)");
            }
            // The end call is made only when tracing is on, so it pairs with the start call above.
            // Nothing is emitted between the two.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Unlike the two box bodies, this one has no receiver, so it has no null check and tests
     * $changed with a different mask.
     */
    static final Unit lambda_742700113$lambda$0(Composer $composer, int $changed) {
        ComposerKt.sourceInformation($composer, "C88@4076L5,88@4113L6,88@4092L38:MarkdownDeleteScanScreen.kt#w5qmos");
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(742700113, $changed, -1,
                        "ru.x5.mrm.markdown.ui.scan.deleteMarkdown.ComposableSingletons$MarkdownDeleteScanScreenKt.lambda$742700113.<anonymous> (MarkdownDeleteScanScreen.kt:88)");
            }
            // Takes the cross from the X24 icon set and the iconWhite colour from AppTheme, and
            // passes null for the second and third arguments.
            AppIconsKt.Icon_ww6aTOc(AppTheme.INSTANCE.getIcons($composer, 6).getX24().getCross(), null, null,
                    AppTheme.INSTANCE.getColors($composer, 6).getIconWhite_0d7_KjU(), $composer, AppIcon.$stable, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Follows the same flow as the hardware scanner body, but for the content of the camera
     * scanner view.
     */
    static final Unit lambda__17996283$lambda$0(BoxScope $this$CameraScannerView, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$CameraScannerView, "$this$CameraScannerView");
        ComposerKt.sourceInformation($composer, "C:MarkdownDeleteScanScreen.kt#w5qmos");
        if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-17996283, $changed, -1,
                        "ru.x5.mrm.markdown.ui.scan.deleteMarkdown.ComposableSingletons$MarkdownDeleteScanScreenKt.lambda$-17996283.<anonymous> (MarkdownDeleteScanScreen.kt:127)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns the cached field, so every call gives back the same lambda object.
     */
    public final Function3<BoxScope, Composer, Integer, Unit> getLambda$_1757073743$taltavel_markdown_personalDeviceTsxDebug() {
        return _lambda$_1757073743;
    }

    public final Function3<BoxScope, Composer, Integer, Unit> getLambda$_17996283$taltavel_markdown_personalDeviceTsxDebug() {
        return _lambda$_17996283;
    }

    public final Function2<Composer, Integer, Unit> getLambda$742700113$taltavel_markdown_personalDeviceTsxDebug() {
        return lambda$742700113;
    }
}
