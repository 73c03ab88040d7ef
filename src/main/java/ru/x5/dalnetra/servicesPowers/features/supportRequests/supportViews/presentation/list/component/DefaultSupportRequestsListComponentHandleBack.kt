/*
 * Adapts the component's handleBack into a no-argument function so it can be passed as a callback.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component

internal class DefaultSupportRequestsListComponentHandleBack(
    private val component: DefaultSupportRequestsListComponent
) : Function0<Unit> {
  public override fun invoke() {
    component.handleBack()
  }
}
