package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

/**
 * The current value is never read, so repeating the call with the same configuration gives the
 * same result.
 */
class DefaultIncomingsRootComponentOpenCountingBottomSheetActivate1(
  val configuration: Any?,
) : (Any?) -> Any? {
  // Replaces the current configuration with the given one
  override fun invoke(it: Any?): Any? = configuration
}
