/*
 * Appends configuration to the stack only if the current top entry is not equal to it, which
 * prevents two identical entries next to each other at the top.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

public class DefaultSupportRequestsRootComponentSupportRequestCreationComponentLambda0InlinedPushNewDefault3(
  private val configuration: DefaultSupportRequestsRootComponent.Config,
) : Function1<List<DefaultSupportRequestsRootComponent.Config>, List<DefaultSupportRequestsRootComponent.Config>> {
  /**
   * With [A] and configuration A the stack is unchanged. With [A] and configuration B the result
   * is [A, B]. Calling last() on an empty stack throws.
   */
  public override fun invoke(stack: List<DefaultSupportRequestsRootComponent.Config>):
      List<DefaultSupportRequestsRootComponent.Config> = if (stack.last() != configuration) stack +
      configuration else stack
}
