/*
 * Two-argument callback handed the new and old configuration stacks after a push; neither list is
 * read or changed.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

class `DefaultFivePostRootComponent$receiveBagsComponent$lambda$0$$inlined$push$default$2` : Function2<List<DefaultFivePostRootComponent.Config>, List<DefaultFivePostRootComponent.Config>, Unit> {
  override fun invoke(newStack: List<DefaultFivePostRootComponent.Config>, oldStack: List<DefaultFivePostRootComponent.Config>) {

  }


}
