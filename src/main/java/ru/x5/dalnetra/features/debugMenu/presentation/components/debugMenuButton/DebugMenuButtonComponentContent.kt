/*
 * Renders the debug-menu button from the component's state. The public Content extension reads
 * uiState inside BaseComponentContent and passes it, with postIntent as the callback, to a private
 * stateless composable. That composable draws a kebab icon button only while isShown is true and
 * turns each click into a Clicked intent.
 */
package ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenuButton

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.MenuKebab
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun DebugMenuButtonComponent.Content(
    modifier: Modifier = Modifier,
) = BaseComponentContent(this) {
    // The delegated read recomposes this block whenever uiState changes.
    val state by uiState

    DebugMenuButtonComponentContent(
        state = state,
        onIntent = ::postIntent,
        modifier = modifier,
    )
}

@Composable
private fun DebugMenuButtonComponentContent(
    state: DebugMenuButtonComponent.State,
    onIntent: (DebugMenuButtonComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    when (state.isShown) {
        true -> HaloIconButton(
            onClick = {
                onIntent(DebugMenuButtonComponent.Intent.Clicked)
            },
            modifier = modifier,
            colors = HaloIconButtonDefaults.colors(
                containerColor = HaloTheme.colors.onSurface.copy(alpha = 0.2f)
            )
        ) {
            Icon(HaloIcons.X24.MenuKebab)
        }
        // When hidden, nothing is emitted, so the modifier is unused and the button takes no
        // space.
        false -> Unit
    }
}
