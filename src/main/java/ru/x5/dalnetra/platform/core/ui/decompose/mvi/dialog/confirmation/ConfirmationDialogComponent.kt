/*
 * Contract for a two-button confirmation dialog; rootTestTag defaults to null, so implementers may
 * omit it.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.confirmation

interface ConfirmationDialogComponent {
    val title: String?
    val message: String?
    val positiveButtonText: String
    val negativeButtonText: String

    val rootTestTag: String? get() = null

    fun onPositiveButtonClicked()
    fun onNegativeButtonClicked()
    fun onDismissed()
}
