/*
 * Holds six Compose lambdas that draw fixed content for the print queue screen: four icons
 * (up-down, printer settings, trash bin, left arrow) and two text labels read from string
 * resources. Each is built once, when the class is initialised, by wrapping an anonymous Function2
 * in composableLambdaInstance with its own integer key, and is kept in a private static field. The
 * public getters hand out those stored objects, so every caller receives the same lambda instance.
 * All six bodies share one pattern: record source information, decide whether to run or skip, emit
 * trace events around the drawing call when tracing, then draw.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.compose.resources.StringResourcesKt;

import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.Res;
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.String0_commonMainKt;
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons;
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIconsKt;
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.UpDownKt;
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeftKt;
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.PrinterSettingsKt;
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.TrashBinKt;

/* Singleton composable lambdas (icons and button labels) used by PrintQueueComponentContent. */
public final class ComposableSingletons$PrintQueueComponentContentKt {
    /**
     * Shared instance through which the getters are reached; the class keeps no state besides the
     * static lambda fields.
     */
    public static final ComposableSingletons$PrintQueueComponentContentKt INSTANCE = new ComposableSingletons$PrintQueueComponentContentKt();

    /**
     * Up-down icon at the 16 size, created with tracked set to false; the key -1971846262 is the
     * same one passed to traceEventStart below, so the lambda group and its trace events carry one
     * identifier.
     */
    private static Function2<Composer, Integer, Unit> _lambda$_1971846262 = (Function2) ComposableLambdaKt.composableLambdaInstance(-1971846262, false, new Function2<Composer, Integer, Unit>() {
        @Override
        public Unit invoke(Composer composer, Integer changed) {
            // Boxed entry point required by Function2: unboxes the changed flags, delegates to the
            // int overload and returns Unit.INSTANCE, since the lambda yields no value.
            invoke(composer, changed.intValue());
            return Unit.INSTANCE;
        }

        // Draws the icon, or skips it when the composer reports that this group may be left as it
        // was.
        public final void invoke(Composer composer, int changed) {
            // Records source location data for Compose tooling; it has no effect on what is drawn.
            ComposerKt.sourceInformation(composer, "C120@5895L6:PrintQueueComponentContent.kt#antw6l");
            // The run-or-skip choice rests on the low two bits of changed: when they equal 2 the
            // first argument is false and the composer may skip, so changed 2 gives false while 0
            // or 3 gives true; the lowest bit is passed on as the second argument.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                // Trace events are emitted only while a composition trace is running, and each
                // traceEventStart is paired with the traceEventEnd after the drawing call, so the
                // two checks must stay together.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1971846262, changed, -1, "ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.ComposableSingletons$PrintQueueComponentContentKt.lambda$-1971846262.<anonymous> (PrintQueueComponentContent.kt:120)");
                }
                // Draws UpDown from the X16 icon set, passing null and zero for the remaining
                // optional parameters.
                HaloIconsKt.Icon_cf5BqRc(UpDownKt.getUpDown(HaloIcons.X16.INSTANCE), null, 0L, null, composer, 0, 7);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                // Skipping keeps whatever this group emitted in the previous composition instead
                // of drawing again.
                composer.skipToGroupEnd();
            }
        }
    });

    /**
     * Text label from the to_task string resource, keyed -1044187136, following the same
     * run-or-skip and tracing pattern as the icons.
     */
    private static Function2<Composer, Integer, Unit> _lambda$_1044187136 = (Function2) ComposableLambdaKt.composableLambdaInstance(-1044187136, false, new Function2<Composer, Integer, Unit>() {
        @Override
        public Unit invoke(Composer composer, Integer changed) {
            invoke(composer, changed.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            // Declared before the run-or-skip check but only assigned inside the executing branch.
            String stringResource;
            ComposerKt.sourceInformation(composer, "C147@7118L64,147@7113L70:PrintQueueComponentContent.kt#antw6l");
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1044187136, changed, -1, "ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.ComposableSingletons$PrintQueueComponentContentKt.lambda$-1044187136.<anonymous> (PrintQueueComponentContent.kt:147)");
                }
                // The string is resolved through the composer each time the body executes rather
                // than being looked up once and stored in the field.
                stringResource = StringResourcesKt.stringResource(String0_commonMainKt.getFeatures_print_v2_price_tags__to_task(Res.string.INSTANCE), composer, 0);
                // Text receives only the resolved string; every other argument is null, zero or
                // false.
                TextKt.Text_Nvy7gAk(stringResource, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
        }
    });

    /**
     * Printer settings icon at the 24 size, keyed 1715088002, built like the up-down icon.
     */
    private static Function2<Composer, Integer, Unit> lambda$1715088002 = (Function2) ComposableLambdaKt.composableLambdaInstance(1715088002, false, new Function2<Composer, Integer, Unit>() {
        @Override
        public Unit invoke(Composer composer, Integer changed) {
            invoke(composer, changed.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            ComposerKt.sourceInformation(composer, "C228@10460L6:PrintQueueComponentContent.kt#antw6l");
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1715088002, changed, -1, "ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.ComposableSingletons$PrintQueueComponentContentKt.lambda$1715088002.<anonymous> (PrintQueueComponentContent.kt:228)");
                }
                // Draws PrinterSettings from the X24 icon set.
                HaloIconsKt.Icon_cf5BqRc(PrinterSettingsKt.getPrinterSettings(HaloIcons.X24.INSTANCE), null, 0L, null, composer, 0, 7);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
        }
    });

    /**
     * Text label from the to_print string resource, keyed 1017053425, built like the to_task
     * label.
     */
    private static Function2<Composer, Integer, Unit> lambda$1017053425 = (Function2) ComposableLambdaKt.composableLambdaInstance(1017053425, false, new Function2<Composer, Integer, Unit>() {
        @Override
        public Unit invoke(Composer composer, Integer changed) {
            invoke(composer, changed.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            String stringResource;
            ComposerKt.sourceInformation(composer, "C239@10853L65,239@10848L71:PrintQueueComponentContent.kt#antw6l");
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1017053425, changed, -1, "ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.ComposableSingletons$PrintQueueComponentContentKt.lambda$1017053425.<anonymous> (PrintQueueComponentContent.kt:239)");
                }
                // Same resolve-then-draw sequence as the to_task label, differing only in the
                // resource that is read.
                stringResource = StringResourcesKt.stringResource(String0_commonMainKt.getFeatures_print_v2_price_tags__to_print(Res.string.INSTANCE), composer, 0);
                TextKt.Text_Nvy7gAk(stringResource, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
        }
    });

    /**
     * Trash bin icon at the 24 size, keyed -72691861.
     */
    private static Function2<Composer, Integer, Unit> _lambda$_72691861 = (Function2) ComposableLambdaKt.composableLambdaInstance(-72691861, false, new Function2<Composer, Integer, Unit>() {
        @Override
        public Unit invoke(Composer composer, Integer changed) {
            invoke(composer, changed.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            ComposerKt.sourceInformation(composer, "C261@11792L6:PrintQueueComponentContent.kt#antw6l");
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-72691861, changed, -1, "ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.ComposableSingletons$PrintQueueComponentContentKt.lambda$-72691861.<anonymous> (PrintQueueComponentContent.kt:261)");
                }
                // Draws TrashBin from the X24 icon set.
                HaloIconsKt.Icon_cf5BqRc(TrashBinKt.getTrashBin(HaloIcons.X24.INSTANCE), null, 0L, null, composer, 0, 7);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
        }
    });

    /**
     * Left arrow icon at the 24 size, keyed 2053884656.
     */
    private static Function2<Composer, Integer, Unit> lambda$2053884656 = (Function2) ComposableLambdaKt.composableLambdaInstance(2053884656, false, new Function2<Composer, Integer, Unit>() {
        @Override
        public Unit invoke(Composer composer, Integer changed) {
            invoke(composer, changed.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            ComposerKt.sourceInformation(composer, "C281@12409L6:PrintQueueComponentContent.kt#antw6l");
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2053884656, changed, -1, "ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.ComposableSingletons$PrintQueueComponentContentKt.lambda$2053884656.<anonymous> (PrintQueueComponentContent.kt:281)");
                }
                // Draws ArrowLeft from the X24 icon set; in the skip branch below nothing is
                // redrawn.
                HaloIconsKt.Icon_cf5BqRc(ArrowLeftKt.getArrowLeft(HaloIcons.X24.INSTANCE), null, 0L, null, composer, 0, 7);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
        }
    });

    /**
     * Each getter returns the stored static field and never builds a new lambda, so repeated calls
     * give the identical object; this one is the to_task label.
     */
    public final Function2<Composer, Integer, Unit> getLambda$_1044187136$ru_x5_dalnetra_aura_common_features_printV2_priceTags_presentation() {
        return _lambda$_1044187136;
    }

    /**
     * Returns the up-down icon lambda.
     */
    public final Function2<Composer, Integer, Unit> getLambda$_1971846262$ru_x5_dalnetra_aura_common_features_printV2_priceTags_presentation() {
        return _lambda$_1971846262;
    }

    /**
     * Returns the trash bin icon lambda.
     */
    public final Function2<Composer, Integer, Unit> getLambda$_72691861$ru_x5_dalnetra_aura_common_features_printV2_priceTags_presentation() {
        return _lambda$_72691861;
    }

    /**
     * Returns the to_print label lambda.
     */
    public final Function2<Composer, Integer, Unit> getLambda$1017053425$ru_x5_dalnetra_aura_common_features_printV2_priceTags_presentation() {
        return lambda$1017053425;
    }

    /**
     * Returns the printer settings icon lambda.
     */
    public final Function2<Composer, Integer, Unit> getLambda$1715088002$ru_x5_dalnetra_aura_common_features_printV2_priceTags_presentation() {
        return lambda$1715088002;
    }

    /**
     * Returns the left arrow icon lambda.
     */
    public final Function2<Composer, Integer, Unit> getLambda$2053884656$ru_x5_dalnetra_aura_common_features_printV2_priceTags_presentation() {
        return lambda$2053884656;
    }
}
