/*
 * Provides one shared composable lambda that previews ProfileInfo inside a FlowColumnScope
 * receiver, with an all-default profile and an intent handler that ignores every intent. The
 * lambda lives in a static field set when the class loads, and the getter returns that same
 * instance. Each composition either runs the preview or skips to its group end, and the handler is
 * remembered so it is built only once.
 */
package ru.x5.dalnetra.aura.features.employee.presentation.profile.components;

import androidx.compose.foundation.layout.FlowColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import ru.x5.dalnetra.aura.features.employee.presentation.model.UiEmployeeProfile;
import ru.x5.dalnetra.aura.features.employee.presentation.profile.EmployeeProfileComponent;

public final class ComposableSingletons$ProfileInfoKt {
    public static final ComposableSingletons$ProfileInfoKt INSTANCE = new ComposableSingletons$ProfileInfoKt();
    private static Function3<FlowColumnScope, Composer, Integer, Unit> lambda$1067731817 = (Function3) ComposableLambdaKt.composableLambdaInstance(1067731817,
            false,
            (Function3<FlowColumnScope, Composer, Integer, Unit>) ComposableSingletons$ProfileInfoKt::previewContent);

    // Preview of the profile info with an empty profile and a no-op intent handler
    static final Unit previewContent(FlowColumnScope scope, Composer composer, int changed) {
        // A null receiver makes this check throw before anything is composed.
        Intrinsics.checkNotNullParameter(scope, "$this$HaloThemeFlowColumnPreview");
        ComposerKt.sourceInformation(composer, "C137@5701L2,134@5585L129:ProfileInfo.kt#15rk9f");
        // Because of the receiver parameter, the mask here is 0x11 rather than 3. The body runs
        // unless the masked value equals 16, in which case skipToGroupEnd keeps the previous
        // output.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1067731817, changed, -1,
                        "ru.x5.dalnetra.aura.features.employee.presentation.profile.components.ComposableSingletons$ProfileInfoKt.lambda$1067731817.<anonymous> (ProfileInfo.kt:134)");
            }
            // The mask 32767 sets all 15 low bits, so every parameter takes its default, the same
            // as UiEmployeeProfile().
            UiEmployeeProfile profile = new UiEmployeeProfile(0, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, 32767, null);
            ComposerKt.sourceInformationMarkerStart(composer, -406903573, "CC(remember):ProfileInfo.kt#9igjgp");
            Composer cache = composer;
            Object cached = cache.rememberedValue();
            // Empty means this slot has never stored a value, so the handler is created and stored
            // now. On recomposition the cached lambda is reused.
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
            // The default mask 8 leaves the fourth argument, passed as null, to ProfileInfo's own
            // default.
            ProfileInfoKt.ProfileInfo(profile, true, function, null, composer, UiEmployeeProfile.$stable | 0x1b0, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3<FlowColumnScope, Composer, Integer, Unit> getLambda$1067731817$Aura_features_employee_presentation() {
        return lambda$1067731817;
    }
}
