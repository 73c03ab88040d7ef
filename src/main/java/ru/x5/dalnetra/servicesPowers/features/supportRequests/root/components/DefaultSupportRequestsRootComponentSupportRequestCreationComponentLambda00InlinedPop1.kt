/*
 * Removes the last configuration from a stack only when it holds more than one, so the bottom
 * entry is never popped.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

public object DefaultSupportRequestsRootComponentSupportRequestCreationComponentLambda00InlinedPop1 :
    Function1<List<DefaultSupportRequestsRootComponent.Config>, List<DefaultSupportRequestsRootComponent.Config>> {
  public override fun invoke(stack: List<DefaultSupportRequestsRootComponent.Config>):
      List<DefaultSupportRequestsRootComponent.Config> = if (stack.size > 1) {
      stack
    } else {
      null
    }?.dropLast(1) ?: stack
}
