package ru.x5.dalnetra.taskManager.features.photoLoader.presentation.component

import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a whole screen, with the system bars, in the Halo theme's light mode.
 */
@Preview(showBackground = true, showSystemUi = true)
annotation class PreviewHaloFull
