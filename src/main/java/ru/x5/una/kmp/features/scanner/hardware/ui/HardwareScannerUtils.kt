/*
 * Picks per-device UI dimensions for the hardware-scanner screen. Each function calls
 * MobileDevice.defineDevice() anew, matches the returned model and gives a fixed dp value for it,
 * keeping a default when the model is UNKNOWN. The three functions share no state and may be
 * called in any order.
 */
package ru.x5.una.kmp.features.scanner.hardware.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.utils.device.MobileDevice

/**
 * Starts at 100.dp. BLUEBIRD_VF550 assigns the same 100.dp, so that model and UNKNOWN give the
 * same height.
 */
internal fun getFakeButtonHeight(): Dp { var defaultValue = 100.dp
    when (MobileDevice.defineDevice()) {
        MobileDevice.ZEBRA_TC21 -> defaultValue = 98.dp
        MobileDevice.BLUEBIRD_VF550 -> defaultValue = 100.dp
        MobileDevice.BLUEBIRD_EF501R -> defaultValue = 150.dp
        MobileDevice.UROVO_DT50C -> defaultValue = 86.dp
        MobileDevice.UROVO_DT50 -> defaultValue = 86.dp
        MobileDevice.M3_SL20 -> defaultValue = 80.dp
        MobileDevice.MERTECH_MOVFAST_S55 -> defaultValue = 110.dp
        // UNKNOWN leaves the starting value in place, so an unrecognised device still gets a
        // usable size rather than an error.
        MobileDevice.UNKNOWN -> {}
    }
    return defaultValue
}

/**
 * Same pattern for the top margin: UNKNOWN keeps 72.dp, while BLUEBIRD_VF550 gives 212.dp.
 */
internal fun getFakeButtonTopMargin(): Dp {
    var defaultValue = 72.dp
    when (MobileDevice.defineDevice()) {
        MobileDevice.ZEBRA_TC21 -> defaultValue = 64.dp
        MobileDevice.BLUEBIRD_VF550 -> defaultValue = 212.dp
        MobileDevice.BLUEBIRD_EF501R -> defaultValue = 30.dp
        MobileDevice.UROVO_DT50C -> defaultValue = 134.dp
        MobileDevice.UROVO_DT50 -> defaultValue = 134.dp
        MobileDevice.M3_SL20 -> defaultValue = 162.dp
        MobileDevice.MERTECH_MOVFAST_S55 -> defaultValue = 202.dp
        MobileDevice.UNKNOWN -> {}
    }
    return defaultValue
}

/**
 * Help panel height: for example, UROVO_DT50 and UROVO_DT50C both resolve to 364.dp, and UNKNOWN
 * keeps 315.dp.
 */
internal fun getHelpPanelHeight(): Dp {
    var defaultValue = 315.dp
    when (MobileDevice.defineDevice()) {
        MobileDevice.ZEBRA_TC21 -> defaultValue = 310.dp
        MobileDevice.BLUEBIRD_VF550 -> defaultValue = 450.dp
        MobileDevice.BLUEBIRD_EF501R -> defaultValue = 300.dp
        MobileDevice.UROVO_DT50C -> defaultValue = 364.dp
        MobileDevice.UROVO_DT50 -> defaultValue = 364.dp
        MobileDevice.M3_SL20 -> defaultValue = 392.dp
        MobileDevice.MERTECH_MOVFAST_S55 -> defaultValue = 440.dp
        MobileDevice.UNKNOWN -> {}
    }
    return defaultValue
}
