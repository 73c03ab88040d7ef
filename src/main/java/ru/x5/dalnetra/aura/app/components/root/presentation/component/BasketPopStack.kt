package ru.x5.dalnetra.aura.app.components.root.presentation.component

// Drops the top config unless it is the only one left.
private val BasketPopStack =
    { stack: List<DefaultRootComponent.Config> ->
        stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
    }
