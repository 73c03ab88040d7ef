package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.swipeToReveal

/**
 * Идентификаторы слотов [SwipeToReveal].
 */
internal enum class SwipeToDismissLayout { CONTENT, REVEALABLE }
