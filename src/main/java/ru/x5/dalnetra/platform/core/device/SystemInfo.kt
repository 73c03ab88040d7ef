/*
 * Holds device environment data; memory and storage fields stay null unless a caller supplies
 * them.
 */
package ru.x5.dalnetra.platform.core.device

data class SystemInfo(
    val timezoneId: String,
    val localeTag: String,
    val cpuArch: String,
    val cpuCount: Int,
    // Дополнительные поля, по умолчанию null
    val ramTotalBytes: Long? = null,
    val ramIsLow: Boolean? = null,
    val storageTotalBytes: Long? = null,
)
