/*
 * Pushes configuration only when it differs from the current top of the stack, so repeated
 * requests for the top screen leave the stack as it is.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

public class DefaultSupportRequestsRootComponentSupportRequestListComponentLambda0InlinedPushNewDefault1(
  private val configuration: DefaultSupportRequestsRootComponent.Config,
) : Function1<List<DefaultSupportRequestsRootComponent.Config>, List<DefaultSupportRequestsRootComponent.Config>> {
  /**
   * [L] with configuration L stays [L]. [L] with configuration D becomes [L, D]. Calling last() on
   * an empty stack throws NoSuchElementException.
   */
  public override fun invoke(stack: List<DefaultSupportRequestsRootComponent.Config>):
      List<DefaultSupportRequestsRootComponent.Config> = if (stack.last() != configuration) stack +
      configuration else stack
}
