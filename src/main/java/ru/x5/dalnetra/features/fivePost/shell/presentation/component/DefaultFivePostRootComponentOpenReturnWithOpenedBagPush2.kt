/*
 * Takes the new and the previous configuration stacks as a two-argument function and acts on
 * neither of them, returning Unit.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

class `DefaultFivePostRootComponent$openReturnWithOpenedBag$$inlined$push$default$2` : Function2<List<DefaultFivePostRootComponent.Config>, List<DefaultFivePostRootComponent.Config>, Unit> {
  override fun invoke(newStack: List<DefaultFivePostRootComponent.Config>, oldStack: List<DefaultFivePostRootComponent.Config>) {

  }


}
