/*
 * Renders a confirmation dialog by passing the component, modifier and optional colours to the
 * current dialogs renderer.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.confirmation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.LocalMviDialogsRenderer

@Composable
internal fun ConfirmationDialogComponentContent(
    component: ConfirmationDialogComponent,
    modifier: Modifier = Modifier,
    colors: CallToActionDialogColors? = null
) {
    // Resolved from the composition, so an enclosing scope chooses which renderer draws the
    // dialog.
    val renderer = LocalMviDialogsRenderer.current
    renderer.ConfirmationDialog(
        component = component,
        modifier = modifier,
        colors = colors,
    )
}
