/*
 * Private string codes for three write-off kinds, compared as text rather than numbers.
 */
@file:JvmName("WriteOffDocumentKt")

package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model

private const val USUAL_WRITE_OFF_CODE = "0"

private const val ALCOHOL_WITH_SCAN_WRITE_OFF_CODE = "1"

private const val ALCOHOL_WITHOUT_SCAN_WRITE_OFF_CODE = "2"
