/*
 * Keeps everything up to and including the last Menu config, e.g. [Menu, A, Menu, B] gives [Menu,
 * A, Menu]; if no Menu exists, the result is just the first entry.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

class OpenPrepareWithSealedBagPopWhile : (List<DefaultFivePostRootComponent.Config>) ->
List<DefaultFivePostRootComponent.Config> {

    override fun invoke(stack: List<DefaultFivePostRootComponent.Config>): List<DefaultFivePostRootComponent.Config> {


        return stack.dropLastWhile { it !is DefaultFivePostRootComponent.Config.Menu }
            .ifEmpty { stack.take(1) }

    }

}
