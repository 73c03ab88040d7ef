/*
 * Appends configuration to the end of the stack unless the last entry already equals it, so
 * duplicates only appear when they are not next to each other.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

public class DefaultSupportRequestsRootComponentSupportRequestDetailComponentLambda0InlinedPushNewDefault5(
  private val configuration: DefaultSupportRequestsRootComponent.Config,
) : Function1<List<DefaultSupportRequestsRootComponent.Config>, List<DefaultSupportRequestsRootComponent.Config>> {
  /**
   * Example: [A, B, A] with configuration B gives [A, B, A, B]. The same stack with A is returned
   * unchanged. An empty stack throws.
   */
  public override fun invoke(stack: List<DefaultSupportRequestsRootComponent.Config>):
      List<DefaultSupportRequestsRootComponent.Config> = if (stack.last() != configuration) stack +
      configuration else stack
}
