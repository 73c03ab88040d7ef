/*
 * Ignores its argument and returns the configuration captured at construction, which may be null.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

class ShowQuantityCountConfigurationProvider(
    private val configuration: Any?,
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return configuration
    }
}
