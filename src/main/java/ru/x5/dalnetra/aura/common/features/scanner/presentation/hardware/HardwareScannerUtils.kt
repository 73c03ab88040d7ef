/*
 * Maps each terminal model to fixed dp sizes for the fake side button's height and top margin and
 * for the help panel's height. All three functions follow one pattern: a when over the nullable
 * device, where some models share a branch and null or any unlisted model falls to else.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.hardware

import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.device.terminal.AuraTerminalDevice

/**
 * Null or any unlisted device gets 100 dp, the same as BLUEBIRD_VF550 and the default buttonHeight
 * of FakeHardwareButton.
 */
fun getFakeButtonHeight(terminalDevice: AuraTerminalDevice?) =
    when (terminalDevice) {
        AuraTerminalDevice.MOVFAST_S55 -> 110.dp
        AuraTerminalDevice.BLUEBIRD_EF501, AuraTerminalDevice.BLUEBIRD_EF501R -> 150.dp
        AuraTerminalDevice.M3_SL10, AuraTerminalDevice.M3_SL20 -> 80.dp
        AuraTerminalDevice.ZEBRA_TC21 -> 98.dp
        AuraTerminalDevice.ZEBRA_TC26 -> 98.dp
        AuraTerminalDevice.SEUIC_CRUISE1 -> 98.dp
        AuraTerminalDevice.SEUIC_CRUISE2 -> 98.dp
        AuraTerminalDevice.UROVO_DT50 -> 86.dp
        AuraTerminalDevice.UROVO_DT50C -> 86.dp
        AuraTerminalDevice.BLUEBIRD_VF550 -> 100.dp
        else -> 100.dp
    }

/**
 * Values range from 30 dp for both BLUEBIRD_EF501 variants to 212 dp for BLUEBIRD_VF550, and the
 * else default is 72 dp.
 */
fun getFakeButtonTopMargin(terminalDevice: AuraTerminalDevice?) =
    when (terminalDevice) {
        AuraTerminalDevice.MOVFAST_S55 -> 202.dp
        AuraTerminalDevice.BLUEBIRD_EF501, AuraTerminalDevice.BLUEBIRD_EF501R -> 30.dp
        AuraTerminalDevice.M3_SL10, AuraTerminalDevice.M3_SL20 -> 162.dp
        AuraTerminalDevice.ZEBRA_TC21 -> 64.dp
        AuraTerminalDevice.ZEBRA_TC26 -> 64.dp
        AuraTerminalDevice.SEUIC_CRUISE1 -> 176.dp
        AuraTerminalDevice.SEUIC_CRUISE2 -> 162.dp
        AuraTerminalDevice.UROVO_DT50 -> 134.dp
        AuraTerminalDevice.UROVO_DT50C -> 134.dp
        AuraTerminalDevice.BLUEBIRD_VF550 -> 212.dp
        else -> 72.dp
    }

/**
 * Null or unlisted devices get 315 dp, while listed values run from 300 to 450 dp.
 */
fun getHelpPanelHeight(terminalDevice: AuraTerminalDevice?) =
    when (terminalDevice) {
        AuraTerminalDevice.MOVFAST_S55 -> 440.dp
        AuraTerminalDevice.BLUEBIRD_EF501, AuraTerminalDevice.BLUEBIRD_EF501R -> 300.dp
        AuraTerminalDevice.M3_SL10, AuraTerminalDevice.M3_SL20 -> 392.dp
        AuraTerminalDevice.ZEBRA_TC21 -> 310.dp
        AuraTerminalDevice.ZEBRA_TC26 -> 310.dp
        AuraTerminalDevice.SEUIC_CRUISE1 -> 424.dp
        AuraTerminalDevice.SEUIC_CRUISE2 -> 424.dp
        AuraTerminalDevice.UROVO_DT50 -> 364.dp
        AuraTerminalDevice.UROVO_DT50C -> 364.dp
        AuraTerminalDevice.BLUEBIRD_VF550 -> 450.dp
        else -> 315.dp
    }
