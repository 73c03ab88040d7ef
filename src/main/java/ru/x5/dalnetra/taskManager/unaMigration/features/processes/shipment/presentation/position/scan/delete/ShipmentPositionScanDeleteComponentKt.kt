/*
 * Holds a private string key constant under the JVM class name
 * ShipmentPositionScanDeleteComponentKt.
 */
@file:JvmName("ShipmentPositionScanDeleteComponentKt")

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.delete

private const val KEY_SCAN_HARDWARE: String = "scanHardware"
