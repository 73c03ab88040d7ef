/*
 * Callback for a stack change that compares the sizes of the new and old stacks and does nothing
 * else.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

public class DefaultSupportRequestsRootComponentSupportRequestCreationComponentLambda0InlinedPushNewDefault2 :
    Function2<List<DefaultSupportRequestsRootComponent.Config>, List<DefaultSupportRequestsRootComponent.Config>,
    Unit> {
  public override fun invoke(newStack: List<DefaultSupportRequestsRootComponent.Config>,
      oldStack: List<DefaultSupportRequestsRootComponent.Config>) {
    // Returns early when the stack did not grow, for example 2 to 2 or 3 to 2. A growth such as 2
    // to 3 also ends with no effect.
    if (newStack.size <= oldStack.size) {
      return
    }
  }
}
