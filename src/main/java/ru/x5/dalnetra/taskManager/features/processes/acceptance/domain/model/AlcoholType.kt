/*
 * Shared constant for the "ALCOHOL" item type string, matched against itemType.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model

const val ALCOHOL_TYPE = "ALCOHOL"
