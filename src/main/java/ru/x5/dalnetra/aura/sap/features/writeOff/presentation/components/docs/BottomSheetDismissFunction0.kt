/*
 * Singleton one-argument function that ignores its input and always returns null.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs

private object BottomSheetDismissFunction0 : Function1<Any?, Any?> {
  override fun invoke(it: Any?): Any? = null
}
