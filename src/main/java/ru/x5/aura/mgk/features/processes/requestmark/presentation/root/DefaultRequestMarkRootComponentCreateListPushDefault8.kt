/*
 * Callback that receives the stack after and before a push; its body is empty, so a finished push
 * triggers nothing more.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

/* No-op completion callback of a push navigation */
internal class DefaultRequestMarkRootComponentCreateListPushDefault8: Function2<List<DefaultRequestMarkRootComponent.Config>, List<DefaultRequestMarkRootComponent.Config>, Unit> {
   override fun invoke(newStack: List<DefaultRequestMarkRootComponent.Config>, oldStack: List<DefaultRequestMarkRootComponent.Config>) {}
}
