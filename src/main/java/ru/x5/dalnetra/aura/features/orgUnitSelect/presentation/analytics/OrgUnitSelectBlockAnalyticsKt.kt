/*
 * Defines SECTION, the tag shared by the block's lifecycle and click analytics.
 */
@file:JvmName("OrgUnitSelectBlockAnalyticsKt")

package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Section

internal val SECTION = Section.StoreSelection
