/*
 * Fixes the JVM class name and declares a file-private key constant.
 */
@file:JvmName("ShipmentDocumentDetailsComponentKt")

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.details

private const val KEY_SCAN_HARDWARE = "scanHardware"
