/*
 * Supplies the Compose content for the unavailable functionality screen: a content lambda and a
 * Content extension that passes the component to the shared screen MVI wrapper.
 */
package ru.x5.dalnetra.aura.feature.unavailable.presentation.components

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContentScope
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

// Empty screen content: nothing is drawn for the unavailable functionality screen
val unavailableFunctionalityComponentContentLambda:
    @Composable ScreenMviComponentContentScope<UnavailableFunctionalityComponent.State, UiEffect>.() -> Unit = {}

@Composable
fun UnavailableFunctionalityComponent.Content() {
    // The trailing block is empty, so this extension adds no screen-specific UI of its own beyond
    // what the wrapper renders.
    ScreenMviComponentContent(component = this) {
    }
}
