/*
 * Turns a component into a one-argument function whose invoke forwards each Intent to that
 * component's postIntent. The FunctionReferenceImpl arguments (arity 1, the component as bound
 * receiver, the postIntent name and JVM signature) make it present itself as a bound reference to
 * postIntent.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage

import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent

// Bound reference to the component's postIntent, used as the screen's intent callback.
internal class PostIntentFunction(
    component: AlcoholPackagePositionDetailsComponent,
) : FunctionReferenceImpl(
    1,
    component,
    AlcoholPackagePositionDetailsComponent::class.java,
    "postIntent",
    "postIntent(Lru/x5/dalnetra/platform/core/ui/decompose/mvi/UiIntent;)V",
    0,
),
    Function1<AlcoholPackagePositionDetailsComponent.Intent, Unit> {

    /**
     * receiver is the component given to the constructor, so the cast holds; the upcast matches
     * the UiIntent parameter in the signature string.
     */
    override fun invoke(intent: AlcoholPackagePositionDetailsComponent.Intent) =
        (receiver as AlcoholPackagePositionDetailsComponent).postIntent(intent as UiIntent)
}
