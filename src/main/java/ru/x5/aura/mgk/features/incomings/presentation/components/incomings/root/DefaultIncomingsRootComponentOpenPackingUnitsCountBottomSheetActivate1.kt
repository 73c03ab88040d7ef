package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

/**
 * The current value is discarded, and a null configuration yields null.
 */
class DefaultIncomingsRootComponentOpenPackingUnitsCountBottomSheetActivate1(
  val configuration: Any?,
) : (Any?) -> Any? {
  // Replaces the current configuration with the given one
  override fun invoke(it: Any?): Any? = configuration
}
