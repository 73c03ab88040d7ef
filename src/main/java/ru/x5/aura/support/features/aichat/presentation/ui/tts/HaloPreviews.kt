package ru.x5.aura.support.features.aichat.presentation.ui.tts

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/** Previews a Halo component in the light and in the dark theme. */
@Preview(name = "Light")
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class HaloPreviews

/** Previews a foundation component of the Halo theme in the light and in the dark theme. */
@Preview(name = "Light")
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class PreviewFoundationHaloTheme
