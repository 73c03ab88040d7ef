/*
 * Holds the sheet's tuning constants for placeholder rows, search debounce and thresholds, and
 * tree depth limits, plus a Kermit logger tagged "OrgUnitSelect". JvmName fixes the class name
 * under which Java sees these top-level members.
 */
@file:JvmName("OrgUnitSelectBottomSheetComponentKt")

package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet

import co.touchlab.kermit.Logger
import kotlin.time.DurationUnit
import kotlin.time.toDuration

private const val DEFAULT_SHIMMERS_ITEM_COUNT = 3

internal val SEARCH_DEBOUNCE_INTERVAL_MS = 250.toDuration(DurationUnit.MILLISECONDS)

private const val SEARCH_MIN_CHARS = 3

private const val SEARCH_ENABLED_MIN_STORE_COUNT = 5

private const val TREE_MAX_DEPTH_LEVELS_VIEW = 2

private const val TREE_MAX_DEPTH_LEVELS_SEARCH = 1

internal val logger = Logger.withTag("OrgUnitSelect")
