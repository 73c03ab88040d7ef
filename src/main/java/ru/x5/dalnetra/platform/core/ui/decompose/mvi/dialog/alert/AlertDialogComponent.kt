/*
 * Describes a one-button alert dialog: its texts and its two user callbacks.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.alert

interface AlertDialogComponent {
    val title: String?
    val message: String
    val buttonText: String

    fun onButtonClicked()
    fun onDismissed()
}
