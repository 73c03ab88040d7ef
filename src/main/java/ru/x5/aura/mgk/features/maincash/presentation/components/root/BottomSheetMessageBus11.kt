/*
 * Wraps a stored receiver as a zero-argument function: invoke casts it to
 * DefaultMainCashRootComponent and returns that component's provideMessageBus() result, so a
 * receiver of another type fails on invoke.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.root

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.x5.aura.mgk.common.utils.eventbus.MessageEventBus

private class BottomSheetMessageBus11(receiver: Any?) : FunctionReferenceImpl(0, receiver, DefaultMainCashRootComponent::class.java, "provideMessageBus", "provideMessageBus()Lru/x5/aura/mgk/common/utils/eventbus/MessageEventBus;", 0), Function0<MessageEventBus> {
    override fun invoke(): MessageEventBus = (receiver as DefaultMainCashRootComponent).provideMessageBus()
}
