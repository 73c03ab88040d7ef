/*
 * Receives the new and old stacks after a change and has no effect other than checking their
 * sizes.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

public class DefaultSupportRequestsRootComponentSupportRequestCreationComponentLambda0InlinedPushNewDefault4 :
    Function2<List<DefaultSupportRequestsRootComponent.Config>, List<DefaultSupportRequestsRootComponent.Config>,
    Unit> {
  public override fun invoke(newStack: List<DefaultSupportRequestsRootComponent.Config>,
      oldStack: List<DefaultSupportRequestsRootComponent.Config>) {
    // If the new stack is the same size or smaller, it exits here. If it is larger, execution
    // falls through to the end, which also returns Unit.
    if (newStack.size <= oldStack.size) {
      return
    }
  }
}
