/*
 * Exposes DefaultMainCashRootComponent.bottomSheet as a two-argument function bound to a stored
 * receiver: invoke passes a BottomSheetConfig and a ComponentContext straight through and returns
 * the resulting MainCashRootComponent.BottomSheet. The name and JVM signature handed to
 * FunctionReferenceImpl identify that method, so they must stay in step with it.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.root

import com.arkivanov.decompose.ComponentContext
import kotlin.jvm.internal.FunctionReferenceImpl

private class BottomSheetSlotReference(receiver: Any?) : FunctionReferenceImpl(2, receiver, DefaultMainCashRootComponent::class.java, "bottomSheet", "bottomSheet(Lru/x5/aura/mgk/features/maincash/presentation/components/root/DefaultMainCashRootComponent\$BottomSheetConfig;Lcom/arkivanov/decompose/ComponentContext;)Lru/x5/aura/mgk/features/maincash/presentation/components/root/MainCashRootComponent\$BottomSheet;", 0), Function2<DefaultMainCashRootComponent.BottomSheetConfig, ComponentContext, MainCashRootComponent.BottomSheet> {
    override fun invoke(p0: DefaultMainCashRootComponent.BottomSheetConfig, p1: ComponentContext): MainCashRootComponent.BottomSheet = (receiver as DefaultMainCashRootComponent).bottomSheet(p0, p1)
}
