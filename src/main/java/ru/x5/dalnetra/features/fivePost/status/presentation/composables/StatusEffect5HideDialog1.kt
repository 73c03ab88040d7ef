/*
 * Forwards every invocation to hideDialog on the captured UnaMigrationStatusComponent, and keeps
 * no state of its own between calls.
 */
package ru.x5.dalnetra.features.fivePost.status.presentation.composables

import ru.x5.dalnetra.features.fivePost.status.presentation.component.UnaMigrationStatusComponent

private class StatusEffect5HideDialog1(
    private val receiver: UnaMigrationStatusComponent,
) : Function0<Unit> {
    override fun invoke() {
        receiver.hideDialog()
    }
}
