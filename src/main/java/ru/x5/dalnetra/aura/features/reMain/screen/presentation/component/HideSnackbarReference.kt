/*
 * Packages a call to the component's hideSnackbar as a zero-argument function object bound to one
 * component instance.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import kotlin.jvm.internal.FunctionReferenceImpl

// Ссылка на DefaultReMainScreenComponent::hideSnackbar
internal class HideSnackbarReference(private val component: DefaultReMainScreenComponent) :
    FunctionReferenceImpl(
        0,
        component,
        DefaultReMainScreenComponent::class.java,
        "hideSnackbar",
        "hideSnackbar()V",
        0
    ), Function0<Unit> {
    /**
     * Every call acts on the component captured at construction, not on any other instance.
     */
    override fun invoke() {
        component.hideSnackbar()
    }

}
