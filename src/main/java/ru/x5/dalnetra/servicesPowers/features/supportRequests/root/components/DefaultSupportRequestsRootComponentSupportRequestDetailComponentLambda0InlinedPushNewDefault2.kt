/*
 * Compares the sizes of the new and old stacks after a change and returns Unit in every case.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

public class DefaultSupportRequestsRootComponentSupportRequestDetailComponentLambda0InlinedPushNewDefault2 :
    Function2<List<DefaultSupportRequestsRootComponent.Config>, List<DefaultSupportRequestsRootComponent.Config>,
    Unit> {
  public override fun invoke(newStack: List<DefaultSupportRequestsRootComponent.Config>,
      oldStack: List<DefaultSupportRequestsRootComponent.Config>) {
    // Shrinking or equal sizes (4 to 3, 2 to 2) return here. Growing sizes reach the closing brace
    // with the same result.
    if (newStack.size <= oldStack.size) {
      return
    }
  }
}
