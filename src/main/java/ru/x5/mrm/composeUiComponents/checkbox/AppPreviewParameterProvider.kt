package ru.x5.mrm.composeUiComponents.checkbox

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Gives a preview every horizontal position of the checkbox button.
 */
class AppPreviewParameterProvider : PreviewParameterProvider<AppCheckboxButtonPosition.Horizontal> {
    override val values: Sequence<AppCheckboxButtonPosition.Horizontal> =
        AppCheckboxButtonPosition.Horizontal.entries.asSequence()
}
