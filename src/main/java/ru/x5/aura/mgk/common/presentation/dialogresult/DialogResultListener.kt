/*
 * Callback contract for a receiver of dialog results addressed to its subscriberId.
 */
package ru.x5.aura.mgk.common.presentation.dialogresult

interface DialogResultListener {
    val subscriberId: String
    fun onDialogResult(
        dialogId: String,
        result: Any?
    )
}
