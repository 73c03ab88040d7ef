/*
 * Returns the configuration given at construction, whatever argument each call receives.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

class OpenClearQuantityConfigurationProvider(
    private val configuration: Any?
) : (Any?) -> Any?
{
    override fun invoke(any: Any?) = configuration
}
