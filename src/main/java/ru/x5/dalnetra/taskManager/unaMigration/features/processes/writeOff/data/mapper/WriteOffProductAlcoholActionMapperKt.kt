/*
 * Affordance strings for alcohol stamps, matched exactly and case-sensitively, unlike marking
 * types.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.mapper

internal const val ALCOHOL_ACTION_ADD_ALCOHOL_STAMP = "add-alcohol-stamp"
internal const val ALCOHOL_ACTION_REMOVE_ALCOHOL_STAMP = "remove-alcohol-stamp"
