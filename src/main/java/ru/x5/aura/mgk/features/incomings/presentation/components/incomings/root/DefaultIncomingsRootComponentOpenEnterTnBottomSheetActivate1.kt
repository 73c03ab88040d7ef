package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

/**
 * Whatever was active is dropped in favour of configuration, including when configuration is null.
 */
class DefaultIncomingsRootComponentOpenEnterTnBottomSheetActivate1(
  val configuration: Any?,
) : (Any?) -> Any? {
  // Replaces the current configuration with the given one
  override fun invoke(it: Any?): Any? = configuration
}
