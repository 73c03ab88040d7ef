/*
 * Callback on a stack change that checks only whether the stack grew and does nothing either way.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

public class DefaultSupportRequestsRootComponentSupportRequestDetailComponentLambda0InlinedPushNewDefault4 :
    Function2<List<DefaultSupportRequestsRootComponent.Config>, List<DefaultSupportRequestsRootComponent.Config>,
    Unit> {
  public override fun invoke(newStack: List<DefaultSupportRequestsRootComponent.Config>,
      oldStack: List<DefaultSupportRequestsRootComponent.Config>) {
    // An early return covers the case where the stack did not grow. A larger newStack falls
    // through with no further action.
    if (newStack.size <= oldStack.size) {
      return
    }
  }
}
