package ru.x5.dalnetra.aura.common.ui.ds.theme

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a Halo component in the light and in the dark system theme.
 */
@Preview(name = "Light")
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class PreviewHaloTheme
