/*
 * Receives two lists of configurations, reads neither, and ends without any side effect or result.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.root

public class DefaultTopTaskRootComponentTopTaskComponentLambda0InlinedPushDefault6 :
    (List<DefaultTopTaskRootComponent.Config>, List<DefaultTopTaskRootComponent.Config>) -> Unit {
  public override fun invoke(p1: List<DefaultTopTaskRootComponent.Config>, p2: List<DefaultTopTaskRootComponent.Config>) {
  }
}
