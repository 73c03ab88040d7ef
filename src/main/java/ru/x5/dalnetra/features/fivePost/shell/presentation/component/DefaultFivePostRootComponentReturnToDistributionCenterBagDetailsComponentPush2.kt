/*
 * Function of the new and old configuration stacks after a push that leaves both lists as they are
 * and returns Unit.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

class `DefaultFivePostRootComponent$returnToDistributionCenterBagDetailsComponent$lambda$0$$inlined$push$default$2` : Function2<List<DefaultFivePostRootComponent.Config>, List<DefaultFivePostRootComponent.Config>, Unit> {
  override fun invoke(newStack: List<DefaultFivePostRootComponent.Config>, oldStack: List<DefaultFivePostRootComponent.Config>) {

  }


}
