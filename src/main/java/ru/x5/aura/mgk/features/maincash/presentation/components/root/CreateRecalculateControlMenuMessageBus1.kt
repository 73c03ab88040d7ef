/*
 * Bound zero-argument reference to provideMessageBus: invoke casts the held receiver to
 * DefaultMainCashRootComponent and returns that call's MessageEventBus, and the
 * FunctionReferenceImpl name and signature strings name that same method.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.root

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.x5.aura.mgk.common.utils.eventbus.MessageEventBus

private class CreateRecalculateControlMenuMessageBus1(receiver: Any?) : FunctionReferenceImpl(0, receiver, DefaultMainCashRootComponent::class.java, "provideMessageBus", "provideMessageBus()Lru/x5/aura/mgk/common/utils/eventbus/MessageEventBus;", 0), Function0<MessageEventBus> {
    override fun invoke(): MessageEventBus = (receiver as DefaultMainCashRootComponent).provideMessageBus()
}
