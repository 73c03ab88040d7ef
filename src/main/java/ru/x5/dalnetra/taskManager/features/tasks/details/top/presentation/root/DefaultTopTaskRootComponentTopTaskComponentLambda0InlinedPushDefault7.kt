/*
 * Produces a copy of the given configuration list with the constructor's configuration added at
 * the end.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.root

public class DefaultTopTaskRootComponentTopTaskComponentLambda0InlinedPushDefault7(
  private val configuration: DefaultTopTaskRootComponent.Config,
) : (List<DefaultTopTaskRootComponent.Config>) -> List<DefaultTopTaskRootComponent.Config> {
  /**
   * Duplicates are not filtered: with [A] and stored A the result is [A, A]; an empty input yields
   * [A].
   */
  public override fun invoke(it: List<DefaultTopTaskRootComponent.Config>): List<DefaultTopTaskRootComponent.Config> =
    it + configuration
}
