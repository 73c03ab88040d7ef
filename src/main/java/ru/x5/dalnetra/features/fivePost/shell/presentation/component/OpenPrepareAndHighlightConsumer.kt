/*
 * Receives two lists of root-component configs and runs no statements, so invoking it has no
 * observable effect on the lists or elsewhere.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

class OpenPrepareAndHighlightConsumer : (List<DefaultFivePostRootComponent.Config>,
                                         List<DefaultFivePostRootComponent.Config>) -> Unit {

    override fun invoke(
        p1: List<DefaultFivePostRootComponent.Config>,
        p2: List<DefaultFivePostRootComponent.Config>
    ) {
    }

}
