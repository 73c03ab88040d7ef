/*
 * Declares SOURCE, the section that tags every informational-banner analytics event.
 */
@file:JvmName("InformationalBannersComponentAnalyticsKt")

package ru.x5.dalnetra.aura.common.features.infobanner.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Section

internal val SOURCE = Section.InformationalBanners
