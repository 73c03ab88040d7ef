package ru.x5.dalnetra.features.onboarding.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

// Reports full display once the slides have been loaded.
@Composable
internal fun OnboardingComponent.notifyFullDisplay(state: State<OnboardingComponent.State>) = LaunchedEffect(
    key1 = "fullDisplayLaunch",
) {
    // The constant key keeps this from rerunning on recomposition, so the state is read when the
    // effect starts.
    if (state.value is OnboardingComponent.State.Content) onFullDisplay()
}
