package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

/**
 * The incoming value is unused, so the result is always the configuration captured at
 * construction.
 */
class DefaultIncomingsRootComponentOpenExternalIncomingsPositionsSortBottomSheetActivate1(
  val configuration: Any?,
) : (Any?) -> Any? {
  // Replaces the current configuration with the given one
  override fun invoke(it: Any?): Any? = configuration
}
