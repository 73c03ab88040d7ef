/*
 * Pushes configuration unless the stack already ends with an equal entry, and returns either a new
 * list or the same stack.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

public class DefaultSupportRequestsRootComponentSupportRequestDetailComponentLambda0InlinedPushNewDefault1(
  private val configuration: DefaultSupportRequestsRootComponent.Config,
) : Function1<List<DefaultSupportRequestsRootComponent.Config>, List<DefaultSupportRequestsRootComponent.Config>> {
  /**
   * Uses Config equality: [X, Y] with Y stays [X, Y], and [X, Y] with Z becomes [X, Y, Z]. The
   * stack must not be empty.
   */
  public override fun invoke(stack: List<DefaultSupportRequestsRootComponent.Config>):
      List<DefaultSupportRequestsRootComponent.Config> = if (stack.last() != configuration) stack +
      configuration else stack
}
