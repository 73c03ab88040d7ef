/*
 * Adapts a component instance into a one-argument function object so it can be passed wherever an
 * Intent callback is expected.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.info

// Bound reference to ReclamationQualityPositionInfoComponent.postIntent.
internal class PostIntentFunctionReference(
    receiver: Any?
) : kotlin.jvm.internal.FunctionReferenceImpl(
    1,
    receiver,
    ReclamationQualityPositionInfoComponent::class.java,
    "postIntent",
    "postIntent(Lru/x5/dalnetra/platform/core/ui/decompose/mvi/UiIntent;)V",
    0
), (ReclamationQualityPositionInfoComponent.Intent) -> Unit {
    /**
     * The receiver is cast on every call, so a receiver of the wrong type or null fails only when
     * invoked, not when constructed.
     */
    override fun invoke(p1: ReclamationQualityPositionInfoComponent.Intent): Unit {
        (receiver as ReclamationQualityPositionInfoComponent).postIntent(p1)
    }
}
