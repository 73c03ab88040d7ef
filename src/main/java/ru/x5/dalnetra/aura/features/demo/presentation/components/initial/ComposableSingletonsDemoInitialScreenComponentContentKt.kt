/*
 * Holds stored composable lambdas for the demo initial screen. Three each render one Text from a
 * string resource, the enter, register and already_x5_employee labels; the fourth renders
 * DemoInitialScreenComponentContent.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.initial

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import aura.features.demo.presentation.generated.resources.Res
import aura.features.demo.presentation.generated.resources.already_x5_employee
import aura.features.demo.presentation.generated.resources.enter
import aura.features.demo.presentation.generated.resources.register

import org.jetbrains.compose.resources.stringResource

internal object `ComposableSingletons$DemoInitialScreenComponentContentKt` {
    /**
     * The lambda is held as a val, so every use gets the same instance instead of a new one per
     * composition; stringResource still looks up the text each time the lambda composes.
     */
    internal val `lambda$259529147`: @Composable () -> Unit = {
        Text(stringResource(Res.string.enter))
    }

    internal val `lambda$_1960005623`: @Composable () -> Unit = {
        Text(stringResource(Res.string.register))
    }

    /**
     * The third button label follows the same pattern as the two above.
     */
    internal val `lambda$_830790926`: @Composable () -> Unit = {
        Text(stringResource(Res.string.already_x5_employee))
    }

    // Preview content: the initial screen with no-op click handlers.
    internal val `lambda$558901320`: @Composable () -> Unit = {
        DemoInitialScreenComponentContent(DemoInitialScreenComponent.State, {}, {}, {}, Modifier.fillMaxSize())
    }
}
