/*
 * Drops the last Config only when the list holds two or more, so [A, B] becomes [A]. Lists of size
 * one or zero come back unchanged.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

object CreateCisChildScannerLambda1Pop1 : Function1<List<DefaultIncomingsRootComponent.Config>, List<DefaultIncomingsRootComponent.Config>> {
    override fun invoke(list: List<DefaultIncomingsRootComponent.Config>): List<DefaultIncomingsRootComponent.Config> = list.takeIf { it.size > 1 }?.dropLast(1) ?: list // pop list[-1]
}
