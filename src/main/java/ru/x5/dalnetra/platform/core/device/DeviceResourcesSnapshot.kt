/*
 * One reading of memory and storage in bytes and battery as a percentage; every field defaults to
 * null, so a reading can be partial.
 */
package ru.x5.dalnetra.platform.core.device

data class DeviceResourcesSnapshot(
    val ramUsedBytes: Long? = null,
    val ramJavaHeapBytes: Long? = null,
    val ramNativeBytes: Long? = null,
    val ramAvailableBytes: Long? = null,
    val storageDataBytes: Long? = null,
    val storageCacheBytes: Long? = null,
    val batteryLevelPct: Int? = null,
    val batteryCharging: Boolean? = null,
)
