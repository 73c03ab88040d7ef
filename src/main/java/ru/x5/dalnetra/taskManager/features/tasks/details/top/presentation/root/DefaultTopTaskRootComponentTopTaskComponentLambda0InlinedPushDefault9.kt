/*
 * Extends the received configuration list by appending the single configuration held since
 * construction.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.root

public class DefaultTopTaskRootComponentTopTaskComponentLambda0InlinedPushDefault9(
  private val configuration: DefaultTopTaskRootComponent.Config,
) : (List<DefaultTopTaskRootComponent.Config>) -> List<DefaultTopTaskRootComponent.Config> {
  /**
   * A new list is returned each call: [X] plus stored Y gives [X, Y], and the caller's list stays
   * unchanged.
   */
  public override fun invoke(it: List<DefaultTopTaskRootComponent.Config>): List<DefaultTopTaskRootComponent.Config> =
    it + configuration
}
