/*
 * Holds a composable lambda that shows ProfileInfo for a default UiProfile while loading, ignoring
 * crop clicks.
 */
package ru.x5.dalnetra.profile.presentation.ui

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

import ru.x5.dalnetra.profile.presentation.model.UiProfile

/**
 * The FlowColumnScope receiver means it can only be invoked inside FlowColumn content.
 */
internal val ProfileInfoLambda: @Composable FlowColumnScope.() -> Unit = {
    ProfileInfo(
        profile = UiProfile(),
        onCropClick = {},
        isLoading = true,
    )
}
