/*
 * Wraps the receiver's back handling as a no-argument function that calls handleBackClick on every
 * invoke.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.home

internal class DefaultIncomingsHomeComponent1(
    private val receiver: DefaultIncomingsHomeComponent,
) : Function0<Unit> {
  override fun invoke() {
    receiver.handleBackClick()
  }

}
