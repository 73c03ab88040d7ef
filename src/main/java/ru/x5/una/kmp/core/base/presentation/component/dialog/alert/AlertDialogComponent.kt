/*
 * Contract for a one-button alert; title and button text are optional.
 */
package ru.x5.una.kmp.core.base.presentation.component.dialog.alert

interface AlertDialogComponent {
    val title: String?
    val message: String
    val buttonText: String?
    fun onButtonClicked()
    fun onDismissed()
}
