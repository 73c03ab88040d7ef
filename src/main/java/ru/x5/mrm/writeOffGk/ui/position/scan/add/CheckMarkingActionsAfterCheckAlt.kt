/*
 * Holds a suspend callback and runs it when the instance is invoked.
 */
package ru.x5.mrm.writeOffGk.ui.position.scan.add

internal class CheckMarkingActionsAfterCheckAlt(
    private val afterCheck: suspend () -> Unit,
) {
    suspend operator fun invoke() {
        afterCheck()
    }
}
