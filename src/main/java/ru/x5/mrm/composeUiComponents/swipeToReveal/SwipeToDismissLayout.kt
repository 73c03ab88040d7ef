package ru.x5.mrm.composeUiComponents.swipeToReveal

/**
 * Slots of [SwipeToRevealLayout]'s subcomposition.
 */
internal enum class SwipeToDismissLayout { CONTENT, REVEALABLE }
