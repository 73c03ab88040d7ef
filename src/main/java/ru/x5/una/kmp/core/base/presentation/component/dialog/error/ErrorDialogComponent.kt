/*
 * Adds an optional error code to the alert dialog contract; null means no code line is shown.
 */
package ru.x5.una.kmp.core.base.presentation.component.dialog.error

import ru.x5.una.kmp.core.base.presentation.component.dialog.alert.AlertDialogComponent

interface ErrorDialogComponent : AlertDialogComponent {

    val code: String?
}
