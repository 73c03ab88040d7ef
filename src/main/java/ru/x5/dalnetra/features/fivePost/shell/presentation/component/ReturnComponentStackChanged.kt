/*
 * Stack-change callback that checks only whether the new stack is shorter than the old one; that
 * branch holds no code, so no case has any effect.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

class ReturnComponentStackChanged : (
    List<DefaultFivePostRootComponent.Config>,
    List<DefaultFivePostRootComponent.Config>,
) -> Unit {
    override fun invoke(
        newStack: List<DefaultFivePostRootComponent.Config>,
        oldStack: List<DefaultFivePostRootComponent.Config>,
    ) {
        when {
            newStack.size < oldStack.size -> {
            }
        }
    }
}
