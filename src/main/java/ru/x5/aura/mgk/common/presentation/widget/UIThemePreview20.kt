package ru.x5.aura.mgk.common.presentation.widget

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a widget in the light and in the dark system theme.
 */
@Preview(name = "Light")
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class UIThemePreview20
