/*
 * Holds one composable lambda that draws MeatTSXDetailContent from a fixed sample MeatDetailState
 * with callbacks that do nothing. The lambda is built once under the key -743960059 and handed out
 * by the getter. On each call it checks the change bits, builds the sample header and table
 * content, remembers six no-op callbacks in a fixed order, and passes them all to
 * MeatTSXDetailContent. If nothing changed and skipping is allowed, it skips the group instead.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.content;

import androidx.compose.foundation.layout.FlowColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType;
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.component.MeatDetailState;
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.component.MeatHeaderState;
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.component.MeatTableState;
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.model.MeatDetailRowUI;
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.model.MeatDetailUI;
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.model.MeatOrderFieldUI;
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.widget.model.MeatTsxWidgetUI;

public final class ComposableSingletons$MeatTSXDetailContentKt {
    /**
     * There is one shared instance. The lambda field is static, so every caller gets the same
     * lambda.
     */
    public static final ComposableSingletons$MeatTSXDetailContentKt INSTANCE = new ComposableSingletons$MeatTSXDetailContentKt();

    // Preview content of the meat detail screen with sample data
    private static Function3<FlowColumnScope, Composer, Integer, Unit> lambda = (Function3) ComposableLambdaKt.composableLambdaInstance(-743960059, false, new Function3<FlowColumnScope, Composer, Integer, Unit>() {
        // The FlowColumnScope receiver is not used. The Integer carries the change bits that the
        // caller supplies.
        public final Unit invoke(FlowColumnScope flowColumnScope, Composer composer, Integer num) {
            int changed = num.intValue();
            // Records source positions for Compose tooling. It does not change what is drawn.
            ComposerKt.sourceInformation(composer,
                    "C254@12155L2,255@12187L2,256@12218L2,257@12247L2,258@12277L2,259@12307L2,183@8073L4290:MeatTSXDetailContent.kt#7dja9f");
            // The 0x11 mask keeps bits 0 and 4. The result equals 16 only when bit 4 is set and
            // bit 0 is clear, for example changed=16, and only then is the first argument false.
            // With changed=17 the result is 0x11, so the first argument is true. When
            // shouldExecute returns false, control goes to skipToGroupEnd below.
            if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                // Tracing runs only while a trace is being recorded. This start call is paired
                // with traceEventEnd after the content call.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-743960059, changed, -1, "ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.content.ComposableSingletons$MeatTSXDetailContentKt.lambda$-743960059.<anonymous> (MeatTSXDetailContent.kt:183)");
                }
                // The two sample rows have quantity cells 10/20/30/60 and 5/10/15/30. The third
                // row has empty text fields and holds their column sums: 10+5=15, 20+10=30,
                // 30+15=45 and 60+30=90. If you edit the sample rows, keep that row in step.
                MeatDetailState previewMeatState = new MeatDetailState(
                        new MeatHeaderState.Content(new MeatTsxWidgetUI(
                                "Мясо",
                                "Сегодня",
                                true,
                                "84%",
                                "20 541/24 454₽",
                                "20541/24454",
                                "89%",
                                "560/629шт",
                                "560/629",
                                "7%",
                                "3,02%",
                                "red",
                                "5 мая, 15:44"
                        )),
                        new MeatTableState.Content(new MeatDetailUI(
                                true, false,
                                false, CollectionsKt.listOf(new MeatDetailRowUI[]{
                                new MeatDetailRowUI(
                                        "4320657, 4287057, 5438056",
                                        "Мясо", "Говядина охлаждённая",
                                        "кг", "10", "20", "30",
                                        "60",
                                        "промо", "24 декабря, 18:34"
                                ),
                                new MeatDetailRowUI(
                                        "0000000",
                                        "Мясо", "Свинина охлаждённая",
                                        "кг", "5", "10", "15",
                                        "30",
                                        "основной", "24 декабря, 18:34"
                                )
                        }), new MeatDetailRowUI(
                                "",
                                "",
                                "",
                                "",
                                "15",
                                "30",
                                "45",
                                "90",
                                "",
                                ""
                        ), 6, null)),
                        null,
                        false,
                        false,
                        28,
                        null
                );
                // The widget type is fixed, so the preview always renders as the meat variant.
                WidgetType widgetType = WidgetType.MEAT_TSX;

                // rememberedValue returns Empty only the first time this slot is reached. The
                // lambda is then created and stored, and later recompositions reuse the same
                // instance, so each callback keeps its identity. The slots are read by position,
                // so the six remember blocks must stay in this order.
                ComposerKt.sourceInformationMarkerStart(composer, -1980914617, "CC(remember):MeatTSXDetailContent.kt#9igjgp");
                Object firstAction = composer.rememberedValue();
                if (firstAction == Composer.Companion.getEmpty()) {
                    firstAction = (Function0<Unit>) () -> Unit.INSTANCE;
                    composer.updateRememberedValue(firstAction);
                }
                ComposerKt.sourceInformationMarkerEnd(composer);

                // This is the second remembered no-op callback, stored in its own slot under its
                // own marker key.
                ComposerKt.sourceInformationMarkerStart(composer, -1980913593, "CC(remember):MeatTSXDetailContent.kt#9igjgp");
                Object secondAction = composer.rememberedValue();
                if (secondAction == Composer.Companion.getEmpty()) {
                    secondAction = (Function0<Unit>) () -> Unit.INSTANCE;
                    composer.updateRememberedValue(secondAction);
                }
                ComposerKt.sourceInformationMarkerEnd(composer);

                // This is the third no-op callback, remembered the same way so it is created only
                // once.
                ComposerKt.sourceInformationMarkerStart(composer, -1980912601, "CC(remember):MeatTSXDetailContent.kt#9igjgp");
                Object thirdAction = composer.rememberedValue();
                if (thirdAction == Composer.Companion.getEmpty()) {
                    thirdAction = (Function0<Unit>) () -> Unit.INSTANCE;
                    composer.updateRememberedValue(thirdAction);
                }
                ComposerKt.sourceInformationMarkerEnd(composer);

                // The fourth no-op callback is remembered in the next slot in sequence.
                ComposerKt.sourceInformationMarkerStart(composer, -1980911673, "CC(remember):MeatTSXDetailContent.kt#9igjgp");
                Object fourthAction = composer.rememberedValue();
                if (fourthAction == Composer.Companion.getEmpty()) {
                    fourthAction = (Function0<Unit>) () -> Unit.INSTANCE;
                    composer.updateRememberedValue(fourthAction);
                }
                ComposerKt.sourceInformationMarkerEnd(composer);

                ComposerKt.sourceInformationMarkerStart(composer, -1980910713, "CC(remember):MeatTSXDetailContent.kt#9igjgp");
                // The order-field callback takes a MeatOrderFieldUI and ignores it. It is
                // remembered like the others so its identity stays stable across recompositions.
                Object onOrderField = composer.rememberedValue();
                if (onOrderField == Composer.Companion.getEmpty()) {
                    onOrderField = (Function1<MeatOrderFieldUI, Unit>) field -> Unit.INSTANCE;
                    composer.updateRememberedValue(onOrderField);
                }
                ComposerKt.sourceInformationMarkerEnd(composer);

                ComposerKt.sourceInformationMarkerStart(composer, -1980909753, "CC(remember):MeatTSXDetailContent.kt#9igjgp");
                // The last no-op callback fills the sixth remembered slot and becomes the final
                // callback argument.
                Object fifthAction = composer.rememberedValue();
                if (fifthAction == Composer.Companion.getEmpty()) {
                    fifthAction = (Function0<Unit>) () -> Unit.INSTANCE;
                    composer.updateRememberedValue(fifthAction);
                }
                ComposerKt.sourceInformationMarkerEnd(composer);

                // The third argument is null and the callbacks follow in the same order they were
                // remembered. The change mask ORs the stability flag of MeatDetailState into a
                // fixed bit pattern. The trailing 4 sets bit 2, the same position as the null
                // third argument.
                MeatTSXDetailContentKt.MeatTSXDetailContent(previewMeatState, widgetType, null,
                        (Function0<Unit>) firstAction,
                        (Function0<Unit>) secondAction,
                        (Function0<Unit>) thirdAction,
                        (Function0<Unit>) fourthAction,
                        (Function1<MeatOrderFieldUI, Unit>) onOrderField,
                        (Function0<Unit>) fifthAction,
                        false, composer, MeatDetailState.$stable | 0x36db6c30, 4);
                // Closes the trace section opened above, but only if tracing is still active.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                // When the inputs are unchanged and skipping is allowed, this keeps the previous
                // output instead of rebuilding the sample state.
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    });

    /**
     * Returns the single stored lambda, so callers share one instance instead of building a new
     * one for each composition.
     */
    public final Function3<FlowColumnScope, Composer, Integer, Unit> getLambda$_743960059$ru_x5_dalnetra_dorvelio_reporting_presentation() {
        return lambda;
    }
}
