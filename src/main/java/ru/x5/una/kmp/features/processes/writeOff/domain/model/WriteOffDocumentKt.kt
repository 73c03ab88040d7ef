/*
 * Declares three private string codes, visible only within this file.
 */
package ru.x5.una.kmp.features.processes.writeOff.domain.model

private const val USUAL_WRITE_OFF_CODE = "0"

private const val ALCOHOL_WITH_SCAN_WRITE_OFF_CODE = "1"

private const val ALCOHOL_WITHOUT_SCAN_WRITE_OFF_CODE = "2"
