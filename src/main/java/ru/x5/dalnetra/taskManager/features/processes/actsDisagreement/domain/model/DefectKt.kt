/*
 * Holds the shared default attachment-volume limit; Java sees it through class DefectKt.
 */
@file:JvmName("DefectKt")

package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model

internal const val MAX_ACTS_VOLUME = 20
