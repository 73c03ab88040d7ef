/*
 * Receives a new and an old configuration, either possibly null, and leaves both untouched.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

class DefaultIncomingsRootComponentCreateSearchBottomSheetComponentLambda0InlinedDismissDefault6 :
    Function2<Any?, Any?, Unit> {
    override fun invoke(newConfiguration: Any?, oldConfiguration: Any?) {}
}
