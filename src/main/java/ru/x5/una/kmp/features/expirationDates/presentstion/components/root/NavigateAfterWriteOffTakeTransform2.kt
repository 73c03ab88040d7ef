/*
 * Truncates the stack so the entry at index becomes the top, dropping everything above it.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.root

import ru.x5.una.kmp.features.expirationDates.presentstion.components.root.DefaultExpirationDateRootComponent.Config

internal class NavigateAfterWriteOffTakeTransform2(
    private val index: Int
) : (List<Config>) -> List<Config> {
    /**
     * Index 1 on [A, B, C] gives [A, B], and an index past the end keeps the whole stack.
     */
    override fun invoke(it: List<Config>) = it.take(index + 1)
}
