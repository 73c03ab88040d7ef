/*
 * Invoking this bound reference casts its receiver to DefaultMainCashRootComponent and returns
 * provideMessageBus(); arity 0 passed to FunctionReferenceImpl matches the Function0 it implements
 * and the no-argument call.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.root

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.x5.aura.mgk.common.utils.eventbus.MessageEventBus

private class BottomSheetMessageBus7(receiver: Any?) : FunctionReferenceImpl(0, receiver, DefaultMainCashRootComponent::class.java, "provideMessageBus", "provideMessageBus()Lru/x5/aura/mgk/common/utils/eventbus/MessageEventBus;", 0), Function0<MessageEventBus> {
    override fun invoke(): MessageEventBus = (receiver as DefaultMainCashRootComponent).provideMessageBus()
}
