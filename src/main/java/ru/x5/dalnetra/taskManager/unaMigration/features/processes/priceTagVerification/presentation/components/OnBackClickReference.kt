/*
 * Exposes the component's onBackClick as a bound function value with no arguments, keeping the
 * method's name and signature in the reference metadata.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.components

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Ссылка на метод onBackClick компонента
 */
internal class OnBackClickReference(
    component: DefaultPriceTagVerificationComponent
) : FunctionReferenceImpl(0, component, DefaultPriceTagVerificationComponent::class.java, "onBackClick", "onBackClick()V", 0), () -> Any? {
    /**
     * Calls onBackClick on the component given to the constructor.
     */
    override fun invoke() {
        (boundReceiver as DefaultPriceTagVerificationComponent).onBackClick()
    }
}
