/*
 * Appends the held configuration to a copy of the stack even when the top already equals it, so
 * [A] pushed with A gives [A, A].
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

class ReturnPrepareAppendConfigSecond(
    private val configuration: DefaultFivePostRootComponent.Config,
) : (List<DefaultFivePostRootComponent.Config>) ->
    List<DefaultFivePostRootComponent.Config> {
    override fun invoke(stack: List<DefaultFivePostRootComponent.Config>): List<DefaultFivePostRootComponent.Config> = stack + configuration
}
