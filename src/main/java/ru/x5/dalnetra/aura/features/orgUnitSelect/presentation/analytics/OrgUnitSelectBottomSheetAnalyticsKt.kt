/*
 * Defines BOTTOM_SHEET, the tag used by every bottom sheet analytics event.
 */
@file:JvmName("OrgUnitSelectBottomSheetAnalyticsKt")

package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.BottomSheet

internal val BOTTOM_SHEET = BottomSheet.StoreSelection
