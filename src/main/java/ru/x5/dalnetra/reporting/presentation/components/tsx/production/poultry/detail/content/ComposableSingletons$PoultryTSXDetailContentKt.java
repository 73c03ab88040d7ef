/*
 * Holds one shared composable lambda that renders the poultry detail content with fixed sample
 * data. The lambda is wrapped once, when the class loads, into a composable instance kept in a
 * static field and returned by a getter, so every caller gets the same object. When it runs, it
 * builds a detail state whose header and table are both in their content states. It then remembers
 * six callbacks that do nothing and passes them, with the poultry widget type, to
 * PoultryTSXDetailContent.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.content;

import androidx.compose.foundation.layout.FlowColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType;
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.component.PoultryDetailState;
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.component.PoultryHeaderState;
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.component.PoultryTableState;
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.model.PoultryDetailRowUI;
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.model.PoultryDetailUI;
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.model.PoultryOrderFieldUI;
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.widget.model.PoultryWidgetUI;

public final class ComposableSingletons$PoultryTSXDetailContentKt {
   public static final ComposableSingletons$PoultryTSXDetailContentKt INSTANCE = new ComposableSingletons$PoultryTSXDetailContentKt();
   /**
    * The key 1599737399 identifies this lambda's group in composition, and false means the
    * instance is not tracked for later lambda updates.
    */
   private static Function3<FlowColumnScope, Composer, Integer, Unit> lambda$1599737399 = (Function3) ComposableLambdaKt.composableLambdaInstance(1599737399, false, (Function3<FlowColumnScope, Composer, Integer, Unit>) ComposableSingletons$PoultryTSXDetailContentKt::lambda_1599737399$lambda$0);

   public final Function3<FlowColumnScope, Composer, Integer, Unit> getLambda$1599737399$ru_x5_dalnetra_dorvelio_reporting_presentation() {
      return lambda$1599737399;
   }

   // Preview of the detail content with sample header and table data and no-op callbacks
   static final Unit lambda_1599737399$lambda$0(FlowColumnScope scope, Composer $composer, int $changed) {
      // A null receiver scope throws here, before anything is composed.
      Intrinsics.checkNotNullParameter(scope, "$this$HaloThemeFlowColumnPreview");
      ComposerKt.sourceInformation($composer, "C254@12430L2,255@12462L2,256@12493L2,257@12522L2,258@12552L2,259@12582L2,183@8306L4332:PoultryTSXDetailContent.kt#v5zq2l");
      // When the changed flags show bit 4 set and bit 0 clear, the composer may skip this body and
      // reuse what it produced last time.
      if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
         // Trace events are emitted only while a composition trace is running, so normal runs pay
         // no cost.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1599737399, $changed, -1, "ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.content.ComposableSingletons$PoultryTSXDetailContentKt.lambda$1599737399.<anonymous> (PoultryTSXDetailContent.kt:183)");
         }
         // The summary row leaves its text fields empty and holds the column sums of the two
         // sample rows, for example 10 + 5 = 15 and 60 + 30 = 90. The mask 6 (2 + 4) makes the
         // second and third PoultryDetailUI parameters take their defaults, so the two false
         // values passed are ignored. The mask 28 (4 + 8 + 16) does the same for the third to
         // fifth PoultryDetailState parameters, so null, false and false are placeholders.
         PoultryDetailState state = new PoultryDetailState((PoultryHeaderState) new PoultryHeaderState.Content(new PoultryWidgetUI("Птица", "Сегодня", true, "84%", "20 541/24 454₽", "20541/24454", "89%", "560/629шт", "560/629", "7%", "3,02%", "red", "5 мая, 15:44")), (PoultryTableState) new PoultryTableState.Content(new PoultryDetailUI(true, false, false, CollectionsKt.listOf(new PoultryDetailRowUI[]{new PoultryDetailRowUI("4320657, 4287057, 5438056", "Птица", "Курица охлаждённая", "кг", "10", "20", "30", "60", "промо", "24 декабря, 18:34"), new PoultryDetailRowUI("0000000", "Птица", "Индейка охлаждённая", "кг", "5", "10", "15", "30", "основной", "24 декабря, 18:34")}), new PoultryDetailRowUI("", "", "", "", "15", "30", "45", "90", "", ""), 6, null)), null, false, false, 28, null);
         WidgetType type = WidgetType.POULTRY_TSX;

         ComposerKt.sourceInformationMarkerStart($composer, -250519239, "CC(remember):PoultryTSXDetailContent.kt#9igjgp");
         // rememberedValue returns Empty only on the first composition; the lambda stored then is
         // handed back on every recomposition, so the callback keeps the same identity.
         Object cached = $composer.rememberedValue();
         if (cached == Composer.Companion.getEmpty()) {
            Object value = (Function0<Unit>) () -> Unit.INSTANCE;
            $composer.updateRememberedValue(value);
            cached = value;
         }
         Function0 function = (Function0) cached;
         ComposerKt.sourceInformationMarkerEnd($composer);

         // Remembered values are read back by position, so these six blocks must keep their order
         // and count, or a slot would return a callback of the wrong type.
         ComposerKt.sourceInformationMarkerStart($composer, -250518215, "CC(remember):PoultryTSXDetailContent.kt#9igjgp");
         Object cached1 = $composer.rememberedValue();
         if (cached1 == Composer.Companion.getEmpty()) {
            Object value = (Function0<Unit>) () -> Unit.INSTANCE;
            $composer.updateRememberedValue(value);
            cached1 = value;
         }
         Function0 function1 = (Function0) cached1;
         ComposerKt.sourceInformationMarkerEnd($composer);

         ComposerKt.sourceInformationMarkerStart($composer, -250517223, "CC(remember):PoultryTSXDetailContent.kt#9igjgp");
         Object cached2 = $composer.rememberedValue();
         if (cached2 == Composer.Companion.getEmpty()) {
            Object value = (Function0<Unit>) () -> Unit.INSTANCE;
            $composer.updateRememberedValue(value);
            cached2 = value;
         }
         Function0 function2 = (Function0) cached2;
         ComposerKt.sourceInformationMarkerEnd($composer);

         ComposerKt.sourceInformationMarkerStart($composer, -250516295, "CC(remember):PoultryTSXDetailContent.kt#9igjgp");
         Object cached3 = $composer.rememberedValue();
         if (cached3 == Composer.Companion.getEmpty()) {
            Object value = (Function0<Unit>) () -> Unit.INSTANCE;
            $composer.updateRememberedValue(value);
            cached3 = value;
         }
         Function0 function3 = (Function0) cached3;
         ComposerKt.sourceInformationMarkerEnd($composer);

         ComposerKt.sourceInformationMarkerStart($composer, -250515335, "CC(remember):PoultryTSXDetailContent.kt#9igjgp");
         Object cached4 = $composer.rememberedValue();
         if (cached4 == Composer.Companion.getEmpty()) {
            // This callback only rejects a null field and otherwise ignores its argument.
            Object value = (Function1<PoultryOrderFieldUI, Unit>) it -> {
               Intrinsics.checkNotNullParameter(it, "it");
               return Unit.INSTANCE;
            };
            $composer.updateRememberedValue(value);
            cached4 = value;
         }
         Function1 function4 = (Function1) cached4;
         ComposerKt.sourceInformationMarkerEnd($composer);

         ComposerKt.sourceInformationMarkerStart($composer, -250514375, "CC(remember):PoultryTSXDetailContent.kt#9igjgp");
         Object cached5 = $composer.rememberedValue();
         if (cached5 == Composer.Companion.getEmpty()) {
            Object value = (Function0<Unit>) () -> Unit.INSTANCE;
            $composer.updateRememberedValue(value);
            cached5 = value;
         }
         Function0 function5 = (Function0) cached5;
         ComposerKt.sourceInformationMarkerEnd($composer);

         // The final mask 4 marks the third parameter as defaulted, so the null passed for it is
         // replaced by its default value.
         PoultryTSXDetailContentKt.PoultryTSXDetailContent(state, type, null, function, function1, function2, function3, function4, function5, false, $composer, PoultryDetailState.$stable | 0x36db6c30, 4);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // On a skip, the composer jumps past this group and keeps the UI it built before.
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
