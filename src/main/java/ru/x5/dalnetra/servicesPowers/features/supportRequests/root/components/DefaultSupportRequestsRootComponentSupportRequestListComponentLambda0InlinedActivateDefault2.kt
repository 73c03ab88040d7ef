/*
 * Accepts two values of any type, null included, ignores both, and returns Unit.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

public class DefaultSupportRequestsRootComponentSupportRequestListComponentLambda0InlinedActivateDefault2 :
    Function2<Any?, Any?, Unit> {
  public override fun invoke(first: Any?, second: Any?) {
  }
}
