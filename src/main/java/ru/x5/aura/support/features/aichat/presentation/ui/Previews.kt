package ru.x5.aura.support.features.aichat.presentation.ui

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/** Previews a composable in the light and in the dark theme. */
@Preview(name = "Light")
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class ThemePreview

/** Previews a composable with its background, for checking layouts while debugging. */
@Preview(showBackground = true)
annotation class DebugPreview
