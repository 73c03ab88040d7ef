package ru.x5.dalnetra.reporting.presentation.components.common.ui

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/** Previews on a phone and on a tablet. */
@Preview(name = "phone", device = "spec:width=411dp,height=891dp")
@Preview(name = "tablet", device = "spec:width=1280dp,height=800dp,dpi=240")
annotation class DevicePreviews

/** Previews in the light and the dark theme, with a background. */
@Preview(name = "light", showBackground = true)
@Preview(name = "dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class PreviewAll

/** A preview in the light theme. */
@Preview(name = "light", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
annotation class PreviewLight
