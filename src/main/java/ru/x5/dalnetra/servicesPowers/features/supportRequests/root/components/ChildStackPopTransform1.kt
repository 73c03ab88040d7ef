package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

// Drops the top configuration unless it is the only one left.
private val ChildStackPopTransform1 = { stack: List<DefaultSupportRequestsRootComponent.Config> ->
    stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
