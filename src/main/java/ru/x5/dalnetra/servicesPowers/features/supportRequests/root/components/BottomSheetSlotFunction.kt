package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

import com.arkivanov.decompose.ComponentContext

// Child factory for the bottom sheet slot, bound to the given root component.
private fun BottomSheetSlotFunction(
    rootComponent: DefaultSupportRequestsRootComponent
): (DefaultSupportRequestsRootComponent.BottomSheetConfig, ComponentContext) -> SupportRequestsRootComponent.BottomSheetChild =
    rootComponent::bottomSheetChild
