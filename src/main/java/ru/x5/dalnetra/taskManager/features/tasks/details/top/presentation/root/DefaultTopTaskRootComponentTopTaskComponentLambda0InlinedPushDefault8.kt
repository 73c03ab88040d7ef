/*
 * Does nothing when called: both configuration lists it is given are left unread, and it returns
 * Unit.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.root

public class DefaultTopTaskRootComponentTopTaskComponentLambda0InlinedPushDefault8 :
    (List<DefaultTopTaskRootComponent.Config>, List<DefaultTopTaskRootComponent.Config>) -> Unit {
  public override fun invoke(p1: List<DefaultTopTaskRootComponent.Config>, p2: List<DefaultTopTaskRootComponent.Config>) {
  }
}
