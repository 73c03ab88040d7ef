/*
 * Wraps a component instance as a one-argument function from Intent, so UI code can post intents
 * through a plain function value; arity, owner class, name and signature describe postIntent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.add

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Ссылка на [ShipmentPositionScanAddComponent.postIntent] для передачи интентов из UI.
 */
internal class PostIntentReference(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        ShipmentPositionScanAddComponent::class.java,
        "postIntent",
        "postIntent(Lru/x5/dalnetra/platform/core/ui/decompose/mvi/UiIntent;)V",
        0
    ),
    (ShipmentPositionScanAddComponent.Intent) -> Any? {

    /**
     * The receiver is cast on every call, so a receiver that is not a
     * ShipmentPositionScanAddComponent fails only when the first intent is sent.
     */
    override fun invoke(p1: ShipmentPositionScanAddComponent.Intent) {
        (receiver as ShipmentPositionScanAddComponent).postIntent(p1)
    }
}
