/*
 * Builds one cached composable lambda that previews ProfileAvatar with an all-default profile and
 * an intent handler that ignores every intent. The lambda is stored in a static field when the
 * class loads, and the getter returns that same instance to every caller. On each composition the
 * body either runs the preview or skips to the end of its group, depending on the changed bits it
 * receives.
 */
package ru.x5.dalnetra.aura.features.employee.presentation.profile.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ru.x5.dalnetra.aura.features.employee.presentation.model.UiEmployeeProfile;
import ru.x5.dalnetra.aura.features.employee.presentation.profile.EmployeeProfileComponent;

public final class ComposableSingletons$ProfileAvatarKt {
    public static final ComposableSingletons$ProfileAvatarKt INSTANCE = new ComposableSingletons$ProfileAvatarKt();
    private static Function2<Composer, Integer, Unit> _lambda$_1088327550 = (Function2) ComposableLambdaKt.composableLambdaInstance(-1088327550,
            false,
            (Function2<Composer, Integer, Unit>) ComposableSingletons$ProfileAvatarKt::previewContent);

    // Preview of the avatar with an empty profile and a no-op intent handler
    static final Unit previewContent(Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "C170@6756L2,168@6675L131:ProfileAvatar.kt#15rk9f");
        // When the low two bits of changed equal 2, nothing has changed, so the else branch skips
        // the body instead of recomposing it.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1088327550, changed, -1,
                        "ru.x5.dalnetra.aura.features.employee.presentation.profile.components.ComposableSingletons$ProfileAvatarKt.lambda$-1088327550.<anonymous> (ProfileAvatar.kt:168)");
            }
            // The mask 32767 has all 15 low bits set, so each of the 15 constructor parameters
            // takes its default and the zero and nulls before it are ignored.
            UiEmployeeProfile profile = new UiEmployeeProfile(0, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, 32767, null);
            ComposerKt.sourceInformationMarkerStart(composer, 2089247588, "CC(remember):ProfileAvatar.kt#9igjgp");
            Composer cache = composer;
            Object cached = cache.rememberedValue();
            // The no-op handler is created only when this slot holds nothing yet. Later passes
            // reuse the stored instance, so ProfileAvatar always receives the same argument.
            if (cached == Composer.Companion.getEmpty()) {
                Object value = (Function1<EmployeeProfileComponent.Intent, Unit>) it -> {
                    Intrinsics.checkNotNullParameter(it, "it");
                    return Unit.INSTANCE;
                };
                cache.updateRememberedValue(value);
                cached = value;
            }
            Function1 function = (Function1) cached;
            ComposerKt.sourceInformationMarkerEnd(composer);
            // The default mask 8 lets the fourth parameter, passed as null, fall back to its
            // default.
            ProfileAvatarKt.ProfileAvatar(profile, true, function, null, composer, UiEmployeeProfile.$stable | 0x1b0,
                    8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2<Composer, Integer, Unit> getLambda$_1088327550$Aura_features_employee_presentation() {
        return _lambda$_1088327550;
    }
}
