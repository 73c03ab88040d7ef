/*
 * Maps any input, whatever its type or value, to null.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

object ExciseBoxDismissPopMapper : (
    Any?
) -> Any? {
    override fun invoke(stack: Any?) = null
}
