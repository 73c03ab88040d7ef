/*
 * Completion callback paired with BottomSheetChild10PushNew1; it compares the new and old stack
 * sizes, but the result is Unit either way.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

import ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components.DefaultSupportRequestsRootComponent.Config

internal class BottomSheetChild10PushNew2() : (List<Config>, List<Config>) -> Unit {
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        if (newStack.size > oldStack.size) Unit
    }
}
