/*
 * Models the onboarding flow's states as a closed set: loading, a final screen with two suspend
 * actions, and an error screen.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChatOnboarding

sealed interface OnboardingScreens {
    data object LoadingScreen : OnboardingScreens
    /**
     * Both callbacks default to no-ops, and because they are suspend functions they must be
     * invoked from a coroutine.
     */
    data class LastScreen(
        val onStartCommunicationClicked: suspend () -> Unit = {},
        val onCloseClicked: suspend () -> Unit = {}
    ) : OnboardingScreens

    /**
     * Its back callback is an ordinary function, unlike the suspend callbacks on the last screen.
     */
    data class ErrorScreen(
        val onBackClicked: () -> Unit = {}
    ) : OnboardingScreens
}
