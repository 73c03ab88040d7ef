/*
 * Picks the vendor-specific hardware barcode reader for the terminal the app is running on, as the
 * Android actual of a shared factory. It resolves the device description and the Android Context
 * from the Koin scope, turns the device into a terminal model, and builds the matching reader from
 * the platform scan library, passing the Context to each. When no terminal model is found, it
 * returns a stub reader that never emits events. The file-level suppression silences the
 * compiler's check for an actual declaration without a matching expect.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.aura.common.scan.hardware.reader

import android.content.Context
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.getTerminalDevice
import ru.x5.dalnetra.aura.common.device.terminal.AuraTerminalDevice
import ru.x5.dalnetra.aura.common.scan.hardware.stub.StubHardwareBarcodeReader
import ru.x5.dalnetra.platform.core.scan.hardware.base.reader.HardwareBarcodeReader
import ru.x5.dalnetra.platform.core.scan.hardware.bluebird.BluebirdHardwareBarcodeReader
import ru.x5.dalnetra.platform.core.scan.hardware.m3.M3HardwareBarcodeReader
import ru.x5.dalnetra.platform.core.scan.hardware.movfast.MovfastHardwareBarcodeReader
import ru.x5.dalnetra.platform.core.scan.hardware.seuic.SeuicHardwareBarcodeReader
import ru.x5.dalnetra.platform.core.scan.hardware.urovo.UrovoHardwareBarcodeReader
import ru.x5.dalnetra.platform.core.scan.hardware.zebra.ZebraHardwareBarcodeReader

/**
 * The scope must be able to supply both AuraDevice and Context, because Koin's get throws when a
 * definition is missing.
 */
actual fun Scope.createHardwareBarcodeReader(): HardwareBarcodeReader {
    val terminalDevice = get<AuraDevice>().getTerminalDevice()
    val context = get<Context>()

    // The when has no else branch, so every AuraTerminalDevice value and null must be covered; a
    // new terminal model will not compile until it is given a reader here.
    return when (terminalDevice) {
        AuraTerminalDevice.BLUEBIRD_EF501,
        AuraTerminalDevice.BLUEBIRD_EF501R,
        AuraTerminalDevice.BLUEBIRD_VF550 -> BluebirdHardwareBarcodeReader(context)

        AuraTerminalDevice.M3_SL10,
        AuraTerminalDevice.M3_SL20 -> M3HardwareBarcodeReader(context)

        AuraTerminalDevice.MOVFAST_S55 -> MovfastHardwareBarcodeReader(context)

        // Both Seuic models share one reader class and differ only in the DeviceModel passed in.
        AuraTerminalDevice.SEUIC_CRUISE1 -> SeuicHardwareBarcodeReader(context, SeuicHardwareBarcodeReader.DeviceModel.CRUISE1)

        AuraTerminalDevice.SEUIC_CRUISE2 -> SeuicHardwareBarcodeReader(context, SeuicHardwareBarcodeReader.DeviceModel.CRUISE2)

        AuraTerminalDevice.ZEBRA_TC21,
        AuraTerminalDevice.ZEBRA_TC26 -> ZebraHardwareBarcodeReader(context)

        AuraTerminalDevice.UROVO_DT50,
        AuraTerminalDevice.UROVO_DT50C -> UrovoHardwareBarcodeReader(context)

        // A null terminal falls back to the stub, which reports itself active but never produces
        // scan events.
        null -> StubHardwareBarcodeReader()
    }
}
