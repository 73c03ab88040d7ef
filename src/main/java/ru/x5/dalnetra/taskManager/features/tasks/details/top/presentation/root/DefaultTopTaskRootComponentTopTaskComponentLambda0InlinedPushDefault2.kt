/*
 * Takes two configuration lists and ignores both, so calling it has no effect and simply returns
 * Unit.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.root

public class DefaultTopTaskRootComponentTopTaskComponentLambda0InlinedPushDefault2 :
    (List<DefaultTopTaskRootComponent.Config>, List<DefaultTopTaskRootComponent.Config>) -> Unit {
  public override fun invoke(p1: List<DefaultTopTaskRootComponent.Config>, p2: List<DefaultTopTaskRootComponent.Config>) {
  }
}
