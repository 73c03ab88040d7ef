/*
 * Ignores its input and always returns null, whatever configuration is passed.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart

/**
 * Сбрасывает конфигурацию слота
 */
private object WriteOffInputSlotSecondDismissConfiguration : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
