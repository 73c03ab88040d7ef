/*
 * Appends the configuration captured at construction to the end of the list it receives.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.root

public class DefaultTopTaskRootComponentTopTaskComponentLambda0InlinedPushDefault3(
  private val configuration: DefaultTopTaskRootComponent.Config,
) : (List<DefaultTopTaskRootComponent.Config>) -> List<DefaultTopTaskRootComponent.Config> {
  /**
   * Kotlin's plus builds a new list and leaves the input untouched: [A] with stored B gives [A,
   * B], an empty list gives [B], and duplicates stay.
   */
  public override fun invoke(it: List<DefaultTopTaskRootComponent.Config>): List<DefaultTopTaskRootComponent.Config> =
    it + configuration
}
