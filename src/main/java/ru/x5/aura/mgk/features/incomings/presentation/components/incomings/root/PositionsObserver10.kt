/*
 * Factory returning a stack-change callback that ignores both the new and old stacks and returns
 * Unit.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

private fun PositionsObserver() : (List<DefaultIncomingsRootComponent.Config>, List<DefaultIncomingsRootComponent.Config>) -> Unit = {
        _: List<DefaultIncomingsRootComponent.Config>,
        _: List<DefaultIncomingsRootComponent.Config>
    ->
    Unit
}
