package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

import ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components.DefaultSupportRequestsRootComponent.Config

// Pushes the configuration unless it is already on top of the stack.
internal class BottomSheetChild10PushNew1(
    private val configuration: Config,
) : (List<Config>) -> List<Config> {
    override fun invoke(stack: List<Config>) = (stack + configuration).let {
        // stack must be non-empty, or last() throws. Example: [A, B] plus B stays [A, B]; [A, B]
        // plus C gives [A, B, C].
        if (stack.last() == it.last()) stack else it
    }
}
