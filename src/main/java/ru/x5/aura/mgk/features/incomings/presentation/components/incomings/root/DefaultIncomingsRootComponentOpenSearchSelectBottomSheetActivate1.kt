package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

/**
 * The result is the stored configuration, whatever the current value is.
 */
class DefaultIncomingsRootComponentOpenSearchSelectBottomSheetActivate1(
  val configuration: Any?,
) : (Any?) -> Any? {
  // Replaces the current configuration with the given one
  override fun invoke(it: Any?): Any? = configuration
}
