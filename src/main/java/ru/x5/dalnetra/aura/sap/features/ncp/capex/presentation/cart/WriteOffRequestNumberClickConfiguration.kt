/*
 * Ignores the incoming value and returns the configuration captured at construction, which may be
 * null.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart

/**
 * Возвращает конфигурацию для активации слота
 */
private class WriteOffRequestNumberClickConfiguration(private val configuration: Any?): (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = configuration
}
