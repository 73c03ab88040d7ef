/*
 * Returns the incoming configuration list with the stored configuration added as its last element.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.root

public class DefaultTopTaskRootComponentTopTaskComponentLambda0InlinedPushDefault5(
  private val configuration: DefaultTopTaskRootComponent.Config,
) : (List<DefaultTopTaskRootComponent.Config>) -> List<DefaultTopTaskRootComponent.Config> {
  /**
   * The input is not modified: for [A, B] and stored C the result is [A, B, C], and an empty input
   * gives just [C].
   */
  public override fun invoke(it: List<DefaultTopTaskRootComponent.Config>): List<DefaultTopTaskRootComponent.Config> =
    it + configuration
}
