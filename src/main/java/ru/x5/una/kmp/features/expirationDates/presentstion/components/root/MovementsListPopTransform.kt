/*
 * Pop transform that removes the top Config from the navigation stack but always keeps at least
 * one entry.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.root

import ru.x5.una.kmp.features.expirationDates.presentstion.components.root.DefaultExpirationDateRootComponent.Config

internal class MovementsListPopTransform : (List<Config>) -> List<Config> {
    override fun invoke(stack: List<Config>): List<Config> {
        // The last remaining entry is never popped.
        return if (stack.size > 1) {
            // For example, [A, B, C] becomes [A, B].
            stack.dropLast(1)
        } else {
            // A single-entry stack and an empty stack are both returned unchanged.
            stack
        }
    }
}
