package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

/**
 * The result depends only on the stored configuration, never on the current one.
 */
class DefaultIncomingsRootComponentOpenIncomingsSortBottomSheetActivate1(
  val configuration: Any?,
) : (Any?) -> Any? {
  // Replaces the current configuration with the given one
  override fun invoke(it: Any?): Any? = configuration
}
