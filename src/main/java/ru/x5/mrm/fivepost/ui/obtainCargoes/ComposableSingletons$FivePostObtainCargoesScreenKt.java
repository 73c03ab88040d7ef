/*
 * Holds two composable lambdas as static fields, each built once when the class loads so every
 * composition reuses the same instance instead of allocating a new one. One draws a back-arrow
 * icon tinted with the theme's primary icon colour; the other renders the cargo-obtaining screen
 * backed by a preview view model. Both bodies follow the same pattern: check whether work can be
 * skipped, wrap the drawing in optional trace events, and return Unit. The getters hand out the
 * stored lambdas.
 */
package ru.x5.mrm.fivepost.ui.obtainCargoes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import ru.x5.mrm.composeResources.AppTheme;
import ru.x5.mrm.composeResources.icon.AppIcon;
import ru.x5.mrm.composeResources.icon.AppIconsKt;
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface;

public final class ComposableSingletons$FivePostObtainCargoesScreenKt {
   @NotNull
   public static final ComposableSingletons$FivePostObtainCargoesScreenKt INSTANCE = new ComposableSingletons$FivePostObtainCargoesScreenKt();
   /**
    * The integer key given here is the same one reported in this lambda's trace event, tying the
    * cached instance to its body.
    */
   @NotNull
   private static Function2<Composer, Integer, Unit> lambda$303085085 = (Function2) ComposableLambdaKt.composableLambdaInstance(303085085, false, (Function2<Composer, Integer, Unit>) ComposableSingletons$FivePostObtainCargoesScreenKt::lambda_303085085$lambda$0);
   @NotNull
   private static Function2<Composer, Integer, Unit> _lambda$_1756122806 = (Function2) ComposableLambdaKt.composableLambdaInstance(-1756122806, false, (Function2<Composer, Integer, Unit>) ComposableSingletons$FivePostObtainCargoesScreenKt::lambda__1756122806$lambda$0);

   // Back arrow icon
   static final Unit lambda_303085085$lambda$0(Composer $composer, int $changed) {
      ComposerKt.sourceInformation($composer, "C239@9768L5,239@9809L6,239@9788L40:FivePostObtainCargoesScreen.kt#kse1i3");
      // Draws unless the change flags allow this call to be skipped, in which case the else branch
      // keeps the previous output.
      if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
         // Trace start and end are guarded by the same check so events stay paired.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(303085085, $changed, -1, "ru.x5.mrm.fivepost.ui.obtainCargoes.ComposableSingletons$FivePostObtainCargoesScreenKt.lambda$303085085.<anonymous> (FivePostObtainCargoesScreen.kt:239)");
         }
         AppIconsKt.Icon_ww6aTOc(AppTheme.INSTANCE.getIcons($composer, 6).getX24().getArrowBack(), null, null, AppTheme.INSTANCE.getColors($composer, 6).getIconPrimary_0d7_KjU(), $composer, AppIcon.$stable, 3);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   // Screen preview
   static final Unit lambda__1756122806$lambda$0(Composer $composer, int $changed) {
      ComposerKt.sourceInformation($composer, "C249@9979L80:FivePostObtainCargoesScreen.kt#kse1i3");
      if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1756122806, $changed, -1, "ru.x5.mrm.fivepost.ui.obtainCargoes.ComposableSingletons$FivePostObtainCargoesScreenKt.lambda$-1756122806.<anonymous> (FivePostObtainCargoesScreen.kt:249)");
         }
         // Passes the preview model's stability flag as the change value, so the screen can be
         // shown without a live view model.
         FivePostObtainCargoesScreenKt.FivePostObtainCargoesScreen((BaseScreenViewModelInterface) new FivePostObtainCargoesViewModelPreview(), $composer, FivePostObtainCargoesViewModelPreview.$stable);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Returns the cached instance rather than building a new lambda on each call.
    */
   @NotNull
   public final Function2<Composer, Integer, Unit> getLambda$_1756122806$taltavel_fivepost_personalDeviceTsxDebug() {
      return _lambda$_1756122806;
   }

   @NotNull
   public final Function2<Composer, Integer, Unit> getLambda$303085085$taltavel_fivepost_personalDeviceTsxDebug() {
      return lambda$303085085;
   }
}
