/*
 * Zero-argument action that asks the component to hide its snackbar.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs

private class HideSnackbarAction(private val component: DefaultDocsComponent) : Function0<Unit> {
  override fun invoke() {
    component.hideSnackbar()
  }
}
