/*
 * Wraps the component's back handling as a no-argument function object, so invoking it calls
 * handleBack.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.encashment

internal class HandleBackFunction(
    private val receiver: DefaultEncashmentComponent
): Function0<Unit> {

    override operator fun invoke() {
        receiver.handleBack()
    }
}
