/*
 * Maps the detected device to three sizes in dp. Each function calls MobileDevice.defineDevice()
 * on every call and matches the result in a when expression, where paired models share one value
 * and UNKNOWN gets a fallback. There is no else branch, so adding a MobileDevice entry stops
 * compilation until all three tables list it.
 */
package ru.x5.una.features.scan.hardware.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.una.utils.device.MobileDevice

fun getFakeButtonHeight(): Dp {
    return when (MobileDevice.defineDevice()) {
        MobileDevice.BLUEBIRD_EF501,
        MobileDevice.BLUEBIRD_EF501R -> 150.dp
        MobileDevice.MERTECH_MOVFAST_S55 -> 110.dp
        MobileDevice.UROVO_DT50C -> 86.dp
        MobileDevice.UROVO_DT50 -> 86.dp
        MobileDevice.BLUEBIRD_VF550 -> 100.dp
        MobileDevice.ZEBRA_TC21,
        MobileDevice.ZEBRA_TC26 -> 98.dp
        MobileDevice.M3_SL10,
        MobileDevice.M3_SL20 -> 80.dp
        MobileDevice.UNKNOWN -> 100.dp
    }
}

/**
 * Top margin. The EF501 models get the smallest value, 30.dp, and BLUEBIRD_VF550 gets the largest,
 * 212.dp.
 */
fun getFakeButtonTopMargin(): Dp {
    return when (MobileDevice.defineDevice()) {
        MobileDevice.BLUEBIRD_EF501,
        MobileDevice.BLUEBIRD_EF501R -> 30.dp
        MobileDevice.MERTECH_MOVFAST_S55 -> 202.dp
        MobileDevice.UROVO_DT50C -> 134.dp
        MobileDevice.UROVO_DT50 -> 134.dp
        MobileDevice.BLUEBIRD_VF550 -> 212.dp
        MobileDevice.ZEBRA_TC21,
        MobileDevice.ZEBRA_TC26 -> 64.dp
        MobileDevice.M3_SL10,
        MobileDevice.M3_SL20 -> 162.dp
        MobileDevice.UNKNOWN -> 72.dp
    }
}

/**
 * UROVO_DT50 and UROVO_DT50C are separate branches, but both return 364.dp.
 */
fun getHelpPanelHeight(): Dp {
    return when (MobileDevice.defineDevice()) {
        MobileDevice.BLUEBIRD_EF501,
        MobileDevice.BLUEBIRD_EF501R -> 300.dp
        MobileDevice.MERTECH_MOVFAST_S55 -> 440.dp
        MobileDevice.UROVO_DT50C -> 364.dp
        MobileDevice.UROVO_DT50 -> 364.dp
        MobileDevice.BLUEBIRD_VF550 -> 450.dp
        MobileDevice.ZEBRA_TC21,
        MobileDevice.ZEBRA_TC26 -> 310.dp
        MobileDevice.M3_SL10,
        MobileDevice.M3_SL20 -> 392.dp
        MobileDevice.UNKNOWN -> 315.dp
    }
}
