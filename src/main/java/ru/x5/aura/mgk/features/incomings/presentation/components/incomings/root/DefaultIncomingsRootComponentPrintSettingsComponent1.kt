/*
 * Zero-argument callback that forwards every call to the held component's onBackClicked and adds
 * no handling of its own.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

internal class DefaultIncomingsRootComponentPrintSettingsComponent1(
  val `receiver`: DefaultIncomingsRootComponent,
) : () -> Unit {
  // Reference to DefaultIncomingsRootComponent.onBackClicked
  override fun invoke() {
      receiver.onBackClicked()
  }
}
