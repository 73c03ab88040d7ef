/*
 * Navigation targets the mark-binding screen can emit: back, the scanner with an optional title, a
 * photo gallery, finish carrying pluWithBindedMark, and GkAuthScreen.
 */
package ru.x5.mrm.innerMarking.ui.markBinding.model

sealed class InnerMarkingMarkBindingRouteEvent {
    data object Back : InnerMarkingMarkBindingRouteEvent()
    class Scan(val title: String?) : InnerMarkingMarkBindingRouteEvent()
    class Gallery(val photo: String) : InnerMarkingMarkBindingRouteEvent()
    class Finish(val pluWithBindedMark: String) : InnerMarkingMarkBindingRouteEvent()
    data object GkAuthScreen : InnerMarkingMarkBindingRouteEvent()
}
