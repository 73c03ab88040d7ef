/*
 * Receives dialog results; DialogResultHelper delivers only messages whose subscriberId equals
 * this id.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.utils

interface DialogResultListener {
    val subscriberId: String
    fun onDialogResult(dialogId: String, result: Any?)
}
