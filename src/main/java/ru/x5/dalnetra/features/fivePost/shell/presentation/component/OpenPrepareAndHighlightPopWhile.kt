/*
 * Drops configs from the end until a Menu is on top, e.g. [Menu, A, B] gives [Menu]; with no Menu
 * only the first entry stays, and an empty stack stays empty.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

class OpenPrepareAndHighlightPopWhile : (List<DefaultFivePostRootComponent.Config>) ->
List<DefaultFivePostRootComponent.Config> {

    override fun invoke(stack: List<DefaultFivePostRootComponent.Config>): List<DefaultFivePostRootComponent.Config> {

        return stack.dropLastWhile { it !is DefaultFivePostRootComponent.Config.Menu }
            .ifEmpty { stack.take(1) }

    }

}
