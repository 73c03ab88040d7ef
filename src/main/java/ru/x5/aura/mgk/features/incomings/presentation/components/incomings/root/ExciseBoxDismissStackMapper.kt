/*
 * Maps any stack value, of any type, to null.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

object ExciseBoxDismissStackMapper : (
    Any?
) -> Any? {
    override fun invoke(stack: Any?) = null
}
