/*
 * Registers in Koin a single HardwareBarcodeReader chosen by the detected device model, so callers
 * depend only on the interface. Known models get their vendor reader built from the Koin-provided
 * Context, while UNKNOWN gets DummyHardwareBarcodeReader, which takes no Context.
 */
package ru.x5.una.features.scan.hardware

import android.content.Context
import org.koin.dsl.module
import ru.x5.una.features.scan.hardware.reader.DummyHardwareBarcodeReader
import ru.x5.una.features.scan.hardware.reader.HardwareBarcodeReader
import ru.x5.una.features.scan.hardware.reader.bluebird.BluebirdHardwareBarcodeReader
import ru.x5.una.features.scan.hardware.reader.m3.M3HardwareReader
import ru.x5.una.features.scan.hardware.reader.movfast.MovfastHardwareBarcodeReader
import ru.x5.una.features.scan.hardware.reader.urovo.UrovoHardwareReader
import ru.x5.una.features.scan.hardware.reader.zebra.ZebraHardwareReader
import ru.x5.una.utils.device.MobileDevice

val scanHardwareModule = module {

    // With single, device detection and reader construction run once, on first request, and later
    // lookups return that same reader.
    single<HardwareBarcodeReader> {
        // This when has no else, so adding a MobileDevice value breaks compilation until it gets a
        // branch here.
        when (MobileDevice.defineDevice()) {
            MobileDevice.ZEBRA_TC21, MobileDevice.ZEBRA_TC26 -> {
                get<Context>().let { ZebraHardwareReader(it) }
            }

            MobileDevice.BLUEBIRD_VF550,
            MobileDevice.BLUEBIRD_EF501,
            MobileDevice.BLUEBIRD_EF501R -> get<Context>().let { BluebirdHardwareBarcodeReader(it) }

            MobileDevice.M3_SL10, MobileDevice.M3_SL20 -> get<Context>().let { M3HardwareReader(it) }
            MobileDevice.UROVO_DT50 -> get<Context>().let { UrovoHardwareReader(it) }
            MobileDevice.UROVO_DT50C -> get<Context>().let { UrovoHardwareReader(it) }

            MobileDevice.MERTECH_MOVFAST_S55 -> get<Context>().let { MovfastHardwareBarcodeReader(it) }

            MobileDevice.UNKNOWN -> DummyHardwareBarcodeReader()
        }
    }
}
