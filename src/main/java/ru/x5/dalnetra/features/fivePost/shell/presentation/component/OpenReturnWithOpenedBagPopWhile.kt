/*
 * Removes configs from the end until the last one is a Menu, e.g. [A, Menu, B] gives [A, Menu];
 * with no Menu present only the first entry remains, empty stays empty.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

class OpenReturnWithOpenedBagPopWhile : (List<DefaultFivePostRootComponent.Config>) ->
List<DefaultFivePostRootComponent.Config> {

    override fun invoke(stack: List<DefaultFivePostRootComponent.Config>): List<DefaultFivePostRootComponent.Config> {
        return stack.dropLastWhile { it !is DefaultFivePostRootComponent.Config.Menu }
            .ifEmpty { stack.take(1) }
    }

}
