/*
 * Supplies one shared composable lambda that previews ProfileCard with a fixed title string and
 * the settings icon from HaloIcons.X24. The static field is set once and returned by the getter,
 * and the body skips whenever its changed bits report no change.
 */
package ru.x5.dalnetra.aura.features.employee.presentation.profile.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons;
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.SettingsKt;

public final class ComposableSingletons$ProfileCardKt {
    public static final ComposableSingletons$ProfileCardKt INSTANCE = new ComposableSingletons$ProfileCardKt();
    private static Function2<Composer, Integer, Unit> _lambda$_668898206 = (Function2) ComposableLambdaKt.composableLambdaInstance(-668898206,
            false, (Function2<Composer, Integer, Unit>) ComposableSingletons$ProfileCardKt::previewContent);

    // Preview of a profile card with the settings icon
    static final Unit previewContent(Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "C85@3009L101:ProfileCard.kt#15rk9f");
        // This uses the same skip rule as the avatar preview: if the low two bits equal 2, the
        // group is skipped.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-668898206, changed, -1,
                        "ru.x5.dalnetra.aura.features.employee.presentation.profile.components.ComposableSingletons$ProfileCardKt.lambda$-668898206.<anonymous> (ProfileCard.kt:85)");
            }
            // The default mask 508 has bits 2 through 8 set. The seven values after the icon are
            // therefore placeholders, and ProfileCard uses its own defaults for them, so only the
            // title and icon are really supplied.
            ProfileCardKt.ProfileCard_qNjeedc("\u0413\u0440\u0430\u0444\u0438\u043a \u0440\u0430\u0431\u043e\u0442\u044b",
                    SettingsKt.getSettings(HaloIcons.X24.INSTANCE), 0.0F, null, 0L, 0L, null, null, null, composer, 6,
                    508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2<Composer, Integer, Unit> getLambda$_668898206$Aura_features_employee_presentation() {
        return _lambda$_668898206;
    }
}
