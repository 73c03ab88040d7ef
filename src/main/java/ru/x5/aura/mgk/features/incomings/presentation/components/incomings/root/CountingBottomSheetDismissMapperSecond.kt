/*
 * Maps any child, including null, to null, discarding its input.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

object CountingBottomSheetDismissMapperSecond : (Any?) -> Any? {
    override fun invoke(child: Any?): Any? = null
}
