package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

/**
 * The current value is discarded, so the result does not depend on what was active before. A null
 * configuration yields null.
 */
class DefaultIncomingsRootComponentOpenAddExciseBoxBottomSheetActivate1(
  val configuration: Any?,
) : (Any?) -> Any? {
  // Replaces the current configuration with the given one
  override fun invoke(it: Any?): Any? = configuration
}
