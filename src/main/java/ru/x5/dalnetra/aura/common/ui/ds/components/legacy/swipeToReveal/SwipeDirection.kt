package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.swipeToReveal

/**
 * Направление свайпа.
 *
 * - [LTR] - свайп слева направо (Left-to-Right)
 * - [RTL] - свайп справа налево (Right-to-Left)
 */
enum class SwipeDirection { RTL, LTR }
