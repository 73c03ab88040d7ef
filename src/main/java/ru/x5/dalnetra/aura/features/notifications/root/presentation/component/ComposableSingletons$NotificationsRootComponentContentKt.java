/*
 * Holds one shared composable lambda that renders the notifications root child that a Decompose
 * stack has created. The lambda reads the child instance, picks the list or details screen by its
 * type, and calls that screen's Content with the child's component. The lambda lives in a static
 * field that is created once when the class loads, and the getter hands it out, so callers reuse
 * the same instance.
 */
package ru.x5.dalnetra.aura.features.notifications.root.presentation.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.arkivanov.decompose.Child;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import ru.x5.dalnetra.aura.features.notifications.details.presentation.component.NotificationDetailsComponentContentKt;
import ru.x5.dalnetra.aura.features.notifications.list.presentation.component.NotificationsListComponentContentKt;

public final class ComposableSingletons$NotificationsRootComponentContentKt {
   public static final ComposableSingletons$NotificationsRootComponentContentKt INSTANCE = new ComposableSingletons$NotificationsRootComponentContentKt();
   /**
    * Built once with a fixed key and with tracking turned off.
    */
   private static Function3<Child.Created<? extends Object, ? extends NotificationsRootComponent.Child>, Composer, Integer, Unit> lambda$728982987 = (Function3) ComposableLambdaKt.composableLambdaInstance(728982987, false, (Function3<Child.Created, Composer, Integer, Unit>) ComposableSingletons$NotificationsRootComponentContentKt::lambda_728982987$lambda$0);

   // Renders the content of the active child of the notifications root stack.
   static final Unit lambda_728982987$lambda$0(Child.Created it, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(it, "it");
      ComposerKt.sourceInformation(composer, "CN(it):NotificationsRootComponentContent.kt#fz26qd");
      // Tracing calls run only while a trace is active, and the matching check before the return
      // keeps start and end paired.
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(728982987, changed, -1, "ru.x5.dalnetra.aura.features.notifications.root.presentation.component.ComposableSingletons$NotificationsRootComponentContentKt.lambda$728982987.<anonymous> (NotificationsRootComponentContent.kt:26)");
      }

      NotificationsRootComponent.Child child = (NotificationsRootComponent.Child) it.getInstance();
      if (child instanceof NotificationsRootComponent.Child.NotificationDetails) {
         // Each branch opens its own replace group with a distinct key, so switching between list
         // and details replaces the emitted UI instead of reusing the other screen's slots.
         composer.startReplaceGroup(1777631998);
         ComposerKt.sourceInformation(composer, "28@1184L9");
         // The final 1 tells Content to use its own default for the second argument in place of
         // the null passed here.
         NotificationDetailsComponentContentKt.Content(((NotificationsRootComponent.Child.NotificationDetails) child).getComponent(), null, composer, 0, 1);
         composer.endReplaceGroup();
      } else if (child instanceof NotificationsRootComponent.Child.NotificationsList) {
         composer.startReplaceGroup(1777758974);
         ComposerKt.sourceInformation(composer, "32@1312L9");
         NotificationsListComponentContentKt.Content(((NotificationsRootComponent.Child.NotificationsList) child).getComponent(), null, composer, 0, 1);
         composer.endReplaceGroup();
      } else {
         // A child of any other type opens and closes an empty group, which keeps the group
         // structure balanced, and then throws NoWhenBranchMatchedException.
         composer.startReplaceGroup(472981878);
         composer.endReplaceGroup();
         throw new NoWhenBranchMatchedException();
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }
      return Unit.INSTANCE;
   }

   public final Function3<Child.Created<? extends Object, ? extends NotificationsRootComponent.Child>, Composer, Integer, Unit> getLambda$728982987$Aura_features_notifications_root_presentation() {
      return lambda$728982987;
   }
}
