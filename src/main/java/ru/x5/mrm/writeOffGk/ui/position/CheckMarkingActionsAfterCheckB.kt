/*
 * Wraps another no-argument suspend function and runs it when invoked, adding no other work.
 */
package ru.x5.mrm.writeOffGk.ui.position

internal class CheckMarkingActionsAfterCheckB(
    private val afterCheck: suspend () -> Unit,
) : suspend () -> Unit {
    override suspend fun invoke() {
        afterCheck()
    }
}
