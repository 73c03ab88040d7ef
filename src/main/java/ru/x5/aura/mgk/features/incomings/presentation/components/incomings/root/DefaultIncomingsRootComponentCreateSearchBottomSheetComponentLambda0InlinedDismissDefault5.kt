/*
 * Ignores its argument, which may be null or any type, and always returns null.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

object DefaultIncomingsRootComponentCreateSearchBottomSheetComponentLambda0InlinedDismissDefault5 :
    Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = null
}
