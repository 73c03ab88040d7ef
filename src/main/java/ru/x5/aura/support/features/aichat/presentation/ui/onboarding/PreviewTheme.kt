package ru.x5.aura.support.features.aichat.presentation.ui.onboarding

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/** Previews an onboarding screen in the light and in the dark theme. */
@Preview(name = "Light")
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class PreviewTheme
