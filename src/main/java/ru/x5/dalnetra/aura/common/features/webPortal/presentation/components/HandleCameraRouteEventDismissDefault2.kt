/*
 * Two-argument function object that ignores both arguments and does nothing.
 */
package ru.x5.dalnetra.aura.common.features.webPortal.presentation.components

internal class HandleCameraRouteEventDismissDefault2 : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
    }

}
