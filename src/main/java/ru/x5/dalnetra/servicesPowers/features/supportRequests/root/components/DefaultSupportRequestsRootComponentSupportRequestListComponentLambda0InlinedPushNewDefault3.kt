/*
 * Appends configuration unless the stack already has an equal entry on top, and otherwise returns
 * the original list.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

public class DefaultSupportRequestsRootComponentSupportRequestListComponentLambda0InlinedPushNewDefault3(
  private val configuration: DefaultSupportRequestsRootComponent.Config,
) : Function1<List<DefaultSupportRequestsRootComponent.Config>, List<DefaultSupportRequestsRootComponent.Config>> {
  /**
   * Relies on equals of Config: [P, Q] with Q gives [P, Q], and with R gives [P, Q, R]. The stack
   * must have at least one entry.
   */
  public override fun invoke(stack: List<DefaultSupportRequestsRootComponent.Config>):
      List<DefaultSupportRequestsRootComponent.Config> = if (stack.last() != configuration) stack +
      configuration else stack
}
