package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

/**
 * Both arguments are ignored.
 */
class DefaultIncomingsRootComponentOpenIncomingsSortBottomSheetActivate2 : (Any?, Any?) -> Unit {
  // No-op completion callback of the activate navigation
  override fun invoke(p1: Any?, p2: Any?): Unit {
  }
}
