/*
 * Returns the stored configuration for any input, null included, so the result never depends on
 * the argument.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

public class DefaultSupportRequestsRootComponentSupportRequestListComponentLambda0InlinedActivateDefault1(
  private val configuration: DefaultSupportRequestsRootComponent.Config,
) : Function1<Any?, Any?> {
  public override fun invoke(it: Any?): Any = configuration
}
