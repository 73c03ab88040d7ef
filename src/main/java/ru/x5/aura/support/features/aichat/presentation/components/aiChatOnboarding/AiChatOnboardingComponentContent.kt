/*
 * Draws the onboarding component inside ScreenMviComponentContent: it observes the component's
 * state, posts Init once on entering composition, then picks one of three onboarding composables
 * from screenToRender. Only the loading screen's back button goes through an intent; the error and
 * final screens get their click handlers straight from the screen value held in state.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChatOnboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.loading_chat
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.support.features.aichat.presentation.ui.onboarding.OnboardingErrorScreen
import ru.x5.aura.support.features.aichat.presentation.ui.onboarding.OnboardingFinalScreen
import ru.x5.aura.support.features.aichat.presentation.ui.onboarding.OnboardingLoadingScreen
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

@Composable
fun AiChatOnboardingComponentContent(
    component: AiChatOnboardingComponent,
) {
    ScreenMviComponentContent(component) {
        val state by component.state.collectAsState()

        // Keyed on Unit, this effect does not rerun on recomposition; Init is posted again only if
        // this content leaves and re-enters composition.
        LaunchedEffect(Unit) {
            component.postIntent(AiChatOnboardingComponent.Intent.Init)
        }

        // Binding screen gives smart-cast access to the callbacks carried by ErrorScreen and
        // LastScreen.
        when (val screen = state.screenToRender) {
            is OnboardingScreens.LoadingScreen ->
                OnboardingLoadingScreen(
                    title = stringResource(Res.string.loading_chat),
                    onBackClick = {
                        component.postIntent(AiChatOnboardingComponent.Intent.Back)
                    },
                )
            is OnboardingScreens.ErrorScreen ->
                OnboardingErrorScreen(
                    onBackClick = screen.onBackClicked
                )
            is OnboardingScreens.LastScreen ->
                OnboardingFinalScreen(
                    onCloseClick = screen.onCloseClicked,
                    onOpenDialogHistoryClick = screen.onStartCommunicationClicked,
                )
        }
    }
}
