/*
 * Provides a Koin module holding one shared HardwareBarcodeReader, which
 * createHardwareBarcodeReader builds the first time something requests that type.
 */
package ru.x5.dalnetra.aura.common.scan.hardware

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.scan.hardware.reader.createHardwareBarcodeReader
import ru.x5.dalnetra.platform.core.scan.hardware.base.reader.HardwareBarcodeReader

val scanHardwareModule: Module = module {

    single<HardwareBarcodeReader> {
        createHardwareBarcodeReader()
    }
}
