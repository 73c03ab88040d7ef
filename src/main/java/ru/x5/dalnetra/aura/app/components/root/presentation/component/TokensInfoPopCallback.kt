/*
 * Stack-change callback taking the new and old config lists; its only step tests whether the new
 * list is shorter.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

class TokensInfoPopCallback : (List<DefaultRootComponent.Config>, List<DefaultRootComponent.Config>) -> Unit {
    override fun invoke(newStack: List<DefaultRootComponent.Config>, oldStack: List<DefaultRootComponent.Config>) {
        if (newStack.size < oldStack.size) {
        }
    }
}
