/*
 * Adds configuration as the new top of the stack unless the current top already equals it.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

public class DefaultSupportRequestsRootComponentSupportRequestDetailComponentLambda0InlinedPushNewDefault3(
  private val configuration: DefaultSupportRequestsRootComponent.Config,
) : Function1<List<DefaultSupportRequestsRootComponent.Config>, List<DefaultSupportRequestsRootComponent.Config>> {
  /**
   * If the top is already configuration, the input list itself is returned. Otherwise stack +
   * configuration builds a new list. An empty input throws NoSuchElementException.
   */
  public override fun invoke(stack: List<DefaultSupportRequestsRootComponent.Config>):
      List<DefaultSupportRequestsRootComponent.Config> = if (stack.last() != configuration) stack +
      configuration else stack
}
