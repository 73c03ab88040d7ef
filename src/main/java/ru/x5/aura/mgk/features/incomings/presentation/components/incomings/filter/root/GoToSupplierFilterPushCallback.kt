/*
 * Completion callback for a stack push. It receives the stack before and after the push and does
 * nothing with either.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.root

private class GoToSupplierFilterPushCallback() : ((
    old: List<DefaultIncomingsFilterRootComponent.Config>,
    new: List<DefaultIncomingsFilterRootComponent.Config>
) -> Unit) {
    override fun invoke(old: List<DefaultIncomingsFilterRootComponent.Config>, new: List<DefaultIncomingsFilterRootComponent.Config>) {
        return
    }
}
