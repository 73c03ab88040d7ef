/*
 * Wraps postIntent of a bound edit component as a one-argument function, using
 * FunctionReferenceImpl so it carries callable-reference metadata.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.detailsEdit

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Ссылка на [ActsDisagreementDetailsEditComponent.postIntent] с привязанным компонентом.
 */
private class ActsDisagreementDetailsEditPostIntent(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        ActsDisagreementDetailsEditComponent::class.java,
        "postIntent",
        "postIntent(Lru/x5/dalnetra/platform/core/ui/decompose/mvi/UiIntent;)V",
        0
    ),
    (ActsDisagreementDetailsEditComponent.Intent) -> Unit {

    /**
     * Casts the stored receiver back to the component on each call; any other receiver type throws
     * ClassCastException.
     */
    override fun invoke(p0: ActsDisagreementDetailsEditComponent.Intent) {
        (receiver as ActsDisagreementDetailsEditComponent).postIntent(p0)
    }
}
