package ru.x5.mrm.composeUiComponents.dialog

import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a whole screen: the full device page with the system UI and a background.
 */
@Preview(showSystemUi = true, showBackground = true)
annotation class OMrmPreviewFullPageSurface
