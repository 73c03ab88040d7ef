/*
 * Maps any configuration value, of any type, to null.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

object ExciseBoxDismissResultMapper : (
    Any?
) -> Any? {
    override fun invoke(configuration: Any?) = null
}
