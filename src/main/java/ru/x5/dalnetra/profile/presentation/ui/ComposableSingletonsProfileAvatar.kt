/*
 * Holds a composable lambda that draws ProfileAvatar for a default UiProfile in its loading state,
 * ignoring clicks.
 */
package ru.x5.dalnetra.profile.presentation.ui

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.profile.presentation.model.UiProfile

internal val ProfileAvatarLambda = @Composable {
    ProfileAvatar(
        profile = UiProfile(),
        isLoading = true,
        onAvatarClick = {},
    )
}
