/*
 * Function object that casts its stored receiver to UnaMigrationDefaultAllProcessesComponent and
 * calls its onBackClick on each invocation.
 */
package ru.x5.dalnetra.features.allprocesses.presentation.components

internal class UnaMigrationDefaultAllProcessesComponentOnBackClick(
    private val receiver: Any?,
) : () -> Unit {
    override fun invoke() {
        (receiver as UnaMigrationDefaultAllProcessesComponent).onBackClick()
    }
}
