/*
 * The four states HaloBadge turns into no badge, a dot, a capped count, or text.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.badge

sealed interface HaloBadgeState {
    data object Hidden : HaloBadgeState
    data object Empty : HaloBadgeState
    data class Number(val number: Int) : HaloBadgeState
    data class CustomString(val string: String) : HaloBadgeState
}
