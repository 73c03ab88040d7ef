/*
 * Pops trailing configs until a Menu config is last, e.g. [Menu, A, B] gives [Menu]; a stack
 * without Menu falls back to its first entry, and empty input yields empty.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

class OpenReturnAndHighlightPopWhile : (List<DefaultFivePostRootComponent.Config>) ->
List<DefaultFivePostRootComponent.Config> {

    override fun invoke(stack: List<DefaultFivePostRootComponent.Config>): List<DefaultFivePostRootComponent.Config> {


        return stack.dropLastWhile { it !is DefaultFivePostRootComponent.Config.Menu }
            .ifEmpty { stack.take(1) }

    }

}
