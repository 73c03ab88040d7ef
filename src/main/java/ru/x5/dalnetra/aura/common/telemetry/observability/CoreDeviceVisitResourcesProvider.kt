package ru.x5.dalnetra.aura.common.telemetry.observability

import ru.x5.dalnetra.aura.common.telemetry.trace.VisitResourcesProvider
import ru.x5.dalnetra.platform.core.device.DeviceResourcesProvider
import ru.x5.dalnetra.platform.core.device.DeviceResourcesSnapshot

/**
 * Маппит Core SDK device-resources (RAM / storage / battery) в плоский
 * `Map<String, String>` атрибутов. Снимок читается заново при каждом вызове [read];
 * отсутствующие значения в результат не попадают.
 */
class CoreDeviceVisitResourcesProvider(
    private val delegate: DeviceResourcesProvider,
) : VisitResourcesProvider {
    /**
     * Null only when the delegate returns no snapshot. A snapshot with every field null gives an
     * empty map, not null.
     */
    override fun read(): Map<String, String>? = delegate.read()?.toVisitAttributes()

    /**
     * Values are written with toString, so 1048576 bytes becomes "1048576" and charging becomes
     * "true" or "false".
     */
    private fun DeviceResourcesSnapshot.toVisitAttributes(): Map<String, String> = buildMap {
        ramUsedBytes?.let { put("app.ram.used", it.toString()) }
        ramJavaHeapBytes?.let { put("app.ram.java_heap", it.toString()) }
        ramNativeBytes?.let { put("app.ram.native", it.toString()) }
        ramAvailableBytes?.let { put("app.ram.available", it.toString()) }
        storageDataBytes?.let { put("app.storage.data", it.toString()) }
        storageCacheBytes?.let { put("app.storage.cache", it.toString()) }
        batteryLevelPct?.let { put("app.battery.level", it.toString()) }
        batteryCharging?.let { put("app.battery.charging", it.toString()) }
    }
}
