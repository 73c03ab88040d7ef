/*
 * Inert alert component for previews, with empty defaults and callbacks that do nothing.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.alert

class PreviewAlertDialogComponent(
    override val title: String? = null,
    override val message: String = "",
    override val buttonText: String = "",
) : AlertDialogComponent {
    override fun onButtonClicked() = Unit
    override fun onDismissed() = Unit
}
