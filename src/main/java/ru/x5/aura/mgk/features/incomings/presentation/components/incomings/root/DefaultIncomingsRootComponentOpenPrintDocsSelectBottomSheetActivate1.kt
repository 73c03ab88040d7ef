package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

/**
 * The incoming value is never read, so the stored configuration always wins.
 */
class DefaultIncomingsRootComponentOpenPrintDocsSelectBottomSheetActivate1(
  val configuration: Any?,
) : (Any?) -> Any? {
  // Replaces the current configuration with the given one
  override fun invoke(it: Any?): Any? = configuration
}
