/*
 * Function object that ignores its argument and returns the configuration captured at
 * construction.
 */
package ru.x5.dalnetra.aura.common.features.webPortal.presentation.components

internal class HandleWebViewFileRequestedActivateDefault1(
    private val configuration: Any?
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = configuration

}
