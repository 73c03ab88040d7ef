package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import kotlin.math.pow
import kotlin.math.roundToInt
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking

private const val DECIMAL_SYMBOLS_COUNT = 3
private const val KEY_SCAN_HARDWARE = "scanHardware"

fun Float?.round(
    decimalSymbolsCount: Int = 0,
): Float? {
    if (this == null) return null

    val factor: Double = 10.0.pow(decimalSymbolsCount)

    // Example: 2.34567 with 3 digits gives factor 1000, 2345.67 rounds to 2346, result 2.346.
    // Products beyond Int range clamp.
    return ((this * factor).roundToInt() / factor.toFloat())
}

fun getStringBlocking(resource: StringResource): String = runBlocking { getString(resource) }
