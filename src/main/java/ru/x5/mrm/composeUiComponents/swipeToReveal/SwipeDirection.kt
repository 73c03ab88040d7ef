package ru.x5.mrm.composeUiComponents.swipeToReveal

/**
 * The side the content is swiped towards to reveal what lies behind it.
 */
enum class SwipeDirection {
    RTL,
    LTR
}
