/*
 * Checks the new stack size against the old one after a stack change and performs no other work.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

public class DefaultSupportRequestsRootComponentSupportRequestDetailComponentLambda0InlinedPushNewDefault6 :
    Function2<List<DefaultSupportRequestsRootComponent.Config>, List<DefaultSupportRequestsRootComponent.Config>,
    Unit> {
  public override fun invoke(newStack: List<DefaultSupportRequestsRootComponent.Config>,
      oldStack: List<DefaultSupportRequestsRootComponent.Config>) {
    // Returns when newStack is not larger, for example 1 to 1. Otherwise the method simply ends,
    // so both paths have the same effect.
    if (newStack.size <= oldStack.size) {
      return
    }
  }
}
