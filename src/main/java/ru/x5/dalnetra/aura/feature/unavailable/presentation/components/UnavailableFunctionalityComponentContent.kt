package ru.x5.dalnetra.aura.feature.unavailable.presentation.components

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContentScope

// Empty screen content: nothing is drawn for the unavailable functionality screen
val unavailableFunctionalityComponentContentLambda:
    @Composable ScreenMviComponentContentScope<UnavailableFunctionalityComponent.State, UiEffect>.() -> Unit = {}
