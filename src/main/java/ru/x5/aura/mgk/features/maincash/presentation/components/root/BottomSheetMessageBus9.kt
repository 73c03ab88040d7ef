/*
 * Holds a receiver and, when invoked, casts it to DefaultMainCashRootComponent and returns the
 * MessageEventBus from provideMessageBus(); a receiver of any other type makes invoke fail at the
 * cast.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.root

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.x5.aura.mgk.common.utils.eventbus.MessageEventBus

private class BottomSheetMessageBus9(receiver: Any?) : FunctionReferenceImpl(0, receiver, DefaultMainCashRootComponent::class.java, "provideMessageBus", "provideMessageBus()Lru/x5/aura/mgk/common/utils/eventbus/MessageEventBus;", 0), Function0<MessageEventBus> {
    override fun invoke(): MessageEventBus = (receiver as DefaultMainCashRootComponent).provideMessageBus()
}
