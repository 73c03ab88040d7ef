/*
 * Two-argument callback over untyped values; its body reads neither argument.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

class ExciseBoxDismissConfigListener : (
    Any?,
    Any?,
) -> Unit {
    override fun invoke(newStack: Any?, oldStack: Any?) {}
}
