/*
 * Drops the top config unless it is the only entry: [A, B, C] gives a new list [A, B], while [A]
 * or [] return the same list.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

object CommonScannerStackPopFirst : (
    List<DefaultIncomingsRootComponent.Config>
) -> List<DefaultIncomingsRootComponent.Config> {
    override fun invoke(
        stack: List<DefaultIncomingsRootComponent.Config>
    ): List<DefaultIncomingsRootComponent.Config> {
        return stack
            .takeIf { it.size > 1 }
            ?.dropLast(1)
            ?: stack
    }
}
