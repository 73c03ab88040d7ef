/*
 * Lets code that expects a Function0 fetch the message bus lazily: invoke casts the bound receiver
 * to DefaultMainCashRootComponent and delegates to provideMessageBus() on every call, with nothing
 * cached.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.root

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.x5.aura.mgk.common.utils.eventbus.MessageEventBus

private class BottomSheetMessageBus6(receiver: Any?) : FunctionReferenceImpl(0, receiver, DefaultMainCashRootComponent::class.java, "provideMessageBus", "provideMessageBus()Lru/x5/aura/mgk/common/utils/eventbus/MessageEventBus;", 0), Function0<MessageEventBus> {
    override fun invoke(): MessageEventBus = (receiver as DefaultMainCashRootComponent).provideMessageBus()
}
