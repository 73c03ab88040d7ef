/*
 * Two-argument callback that ignores both arguments and does nothing when called.
 */
package ru.x5.dalnetra.aura.features.asuz.presentation.components

@Suppress("FunctionNaming")
class CreateChildSecondDismissNoop : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) = Unit
}
