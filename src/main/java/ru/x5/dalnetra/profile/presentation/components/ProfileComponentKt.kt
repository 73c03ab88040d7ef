@file:JvmName("ProfileComponentKt")

package ru.x5.dalnetra.profile.presentation.components

/** Временное решения для скрытия смен ТС5/ТСЧ. */
@Deprecated("Временное решения для скрытия смен ТС5/ТСЧ. https://tracker.example/card/1")
private const val AURA_SHIFTS_VIEW_PERMISSION = "AURA:SHIFTS:VIEW"
private const val AURA_PROFILE_SETTINGS_VIEW_PERMISSION = "AURA:PROFILE:SETTINGS_VIEW"
private const val AURA_PROFILE_CHAMPION_IDEAS_VIEW_PERMISSION = "AURA:PROFILE:CHAMPION_IDEAS:VIEW"
/**
 * Value reported for an overflowing counter.
 */
private const val MAX_UNREAD_COUNT = 99

/**
 * No counter reports 0, Exact passes its count, Overflow reports MAX_UNREAD_COUNT.
 */
internal fun ProfileComponent.State.InfoChannelCounter?.unreadCountForAnalytics(): Int =
    when (this) {
        null -> 0
        is ProfileComponent.State.InfoChannelCounter.Exact -> count
        ProfileComponent.State.InfoChannelCounter.Overflow -> MAX_UNREAD_COUNT
    }
