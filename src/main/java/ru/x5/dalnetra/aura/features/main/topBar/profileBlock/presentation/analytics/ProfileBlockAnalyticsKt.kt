/*
 * Holds the section value ProfileBlockAnalytics uses as its source and fragment.
 */
@file:JvmName("ProfileBlockAnalyticsKt")

package ru.x5.dalnetra.aura.features.main.topBar.profileBlock.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Section

internal val SECTION = Section.Profile
