/*
 * Pushes configuration onto a stack unless an equal config is already on top, so pushing the same
 * config twice in a row keeps one copy.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

public class DefaultSupportRequestsRootComponentSupportRequestCreationComponentLambda0InlinedPushNewDefault1(
  private val configuration: DefaultSupportRequestsRootComponent.Config,
) : Function1<List<DefaultSupportRequestsRootComponent.Config>, List<DefaultSupportRequestsRootComponent.Config>> {
  /**
   * With [A, B], configuration C gives [A, B, C] and configuration B leaves [A, B]. An empty stack
   * makes last() throw NoSuchElementException.
   */
  public override fun invoke(stack: List<DefaultSupportRequestsRootComponent.Config>):
      List<DefaultSupportRequestsRootComponent.Config> = if (stack.last() != configuration) stack +
      configuration else stack
}
