/*
 * Zero-argument function bound to a receiver; invoke casts it to DefaultMainCashRootComponent and
 * returns its provideMessageBus(). The name and signature given to FunctionReferenceImpl identify
 * that target method.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.root

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.x5.aura.mgk.common.utils.eventbus.MessageEventBus

private class BottomSheetMessageBus3(receiver: Any?) : FunctionReferenceImpl(0, receiver, DefaultMainCashRootComponent::class.java, "provideMessageBus", "provideMessageBus()Lru/x5/aura/mgk/common/utils/eventbus/MessageEventBus;", 0), Function0<MessageEventBus> {
    override fun invoke(): MessageEventBus = (receiver as DefaultMainCashRootComponent).provideMessageBus()
}
