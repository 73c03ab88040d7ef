package ru.x5.dalnetra.aura.features.employee.presentation.profile

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

// Preview content: renders the screen with the sample state and ignores all intents.
internal val previewLambda: @Composable FlowColumnScope.() -> Unit =
    {
        ScreenComponent(uiState) { }
    }
