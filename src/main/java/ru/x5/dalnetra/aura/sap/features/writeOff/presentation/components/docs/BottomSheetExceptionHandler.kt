/*
 * Passes every exception it receives, unchanged, to the component's onException handler.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs

private class BottomSheetExceptionHandler(private val component: DefaultDocsComponent) :
  Function1<Exception, Unit> {
  override fun invoke(exception: Exception) {
    component.onException(exception)
  }
}
