/*
 * Resting positions a swipe row reports: closed, parked at its buttons, or fully swiped.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

enum class SwipeState {
    CLOSED,
    PARTIAL,
    FULL
}
