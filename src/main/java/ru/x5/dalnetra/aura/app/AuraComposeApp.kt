/*
 * Root composable of the app. It asks an injected manager to block screenshots, then draws the
 * root component inside the Halo theme and dialogs renderer.
 */
package ru.x5.dalnetra.aura.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import org.koin.compose.koinInject
import ru.x5.dalnetra.aura.app.components.root.presentation.component.Content
import ru.x5.dalnetra.aura.app.components.root.presentation.component.RootComponent
import ru.x5.dalnetra.aura.common.base.presentation.mvidialogs.ProvideHaloMviDialogsRenderer
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.privacy.screenshots.ComposeScreenshotsManager

@Suppress("FunctionNaming")
@Composable
fun AuraComposeApp(rootComponent: RootComponent) {
    // Resolved from the Koin container, so initKoin must have run before this composable first
    // appears.
    val screenshotsManager: ComposeScreenshotsManager = koinInject()
    // Runs when this composable enters composition and again whenever a different rootComponent is
    // passed.
    LaunchedEffect(rootComponent) {
        screenshotsManager.preventScreenshots()
    }
    // The theme wraps the dialog renderer, so both the dialogs and the root content are drawn
    // inside it.
    HaloTheme {
        ProvideHaloMviDialogsRenderer {
            rootComponent.Content()
        }
    }
}
