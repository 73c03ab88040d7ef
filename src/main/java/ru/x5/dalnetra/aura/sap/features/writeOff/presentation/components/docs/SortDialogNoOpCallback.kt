/*
 * Two-argument callback that ignores both arguments and does nothing.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs

private class SortDialogNoOpCallback : Function2<Any?, Any?, Unit> {
  override fun invoke(first: Any?, second: Any?) {}
}
