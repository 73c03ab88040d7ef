/*
 * Holds the section and attribute keys shared by the ProfileAnalytics click events. JvmName fixes
 * the facade class name.
 */
@file:JvmName("ProfileAnalyticsKt")

package ru.x5.dalnetra.profile.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Section

internal val SECTION = Section.Profile
internal const val ATTRIBUTE_UNREAD_COUNT = "unread_count"
internal const val ATTRIBUTE_MAX_EXCEEDED = "max_exceeded"
