/*
 * Function object that ignores its argument and always returns null.
 */
package ru.x5.dalnetra.aura.common.features.webPortal.presentation.components

internal object BackCallbackLambda0Dismiss1 : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = null
}
