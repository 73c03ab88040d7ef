/*
 * Holds fixed composable lambdas for the debug menu content. They include text and icon slots
 * (cancel, save, left arrow), three empty slots, and three blocks that draw
 * DebugMenuComponentContent with a preset State, a no-op callback and one of the empty lambdas as
 * the third argument. Each lambda is stored once in a field of this object, so every use gets the
 * same instance. The fixed-state blocks cover ENVIRONMENT twice and OTHER once, and the two
 * ENVIRONMENT blocks differ only in which empty slot they pass.
 */
package ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenu

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource

import aura.features.debugmenu.presentation.generated.resources.Res
import aura.features.debugmenu.presentation.generated.resources.cancel
import aura.features.debugmenu.presentation.generated.resources.save

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenu.model.UiTab

// Shared composable lambdas used by the debug menu content.
@Suppress("ktlint", "ComposableName")
object `ComposableSingletons$DebugMenuComponentContentKt` {
    /**
     * This empty slot draws nothing and is passed as the third argument of the first ENVIRONMENT
     * block.
     */
    internal val `lambda$1146725452`: @Composable () -> Unit = {
    }

    internal val `lambda$_1943263498`: @Composable () -> Unit = {
        Text(stringResource(Res.string.cancel))
    }

    internal val `lambda$1618081802`: @Composable () -> Unit = {
    }

    /**
     * Draws the 24-size left-arrow icon from the shared icon set.
     */
    internal val `lambda$_1011781909`: @Composable () -> Unit = {
        HaloIcons.X24.arrowLeft.Icon()
    }

    internal val `lambda$1382403627`: @Composable () -> Unit = {
    }

    internal val `lambda$_75198744`: @Composable () -> Unit = {
        Text(stringResource(Res.string.save))
    }

    /**
     * Fixed state with a no-op callback: ENVIRONMENT tab.
     */
    internal val `lambda$_1625806453`: @Composable () -> Unit = {
        DebugMenuComponentContent(
            DebugMenuComponent.State(
                currentTab = UiTab.ENVIRONMENT
            ),
            {},
            `lambda$1146725452`
        )
    }

    /**
     * OTHER tab.
     */
    internal val `lambda$_1154450103`: @Composable () -> Unit = {
        DebugMenuComponentContent(
            DebugMenuComponent.State(
                currentTab = UiTab.OTHER
            ),
            {},
            `lambda$1618081802`
        )
    }

    /**
     * Same ENVIRONMENT tab state.
     */
    internal val `lambda$_1390128278`: @Composable () -> Unit = {
        DebugMenuComponentContent(
            DebugMenuComponent.State(
                currentTab = UiTab.ENVIRONMENT
            ),
            {},
            `lambda$1382403627`
        )
    }
}
