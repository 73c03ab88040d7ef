/*
 * A reader with no hardware: start and stop do nothing.
 */
package ru.x5.una.features.scan.hardware.reader

class DummyHardwareBarcodeReader : BaseHardwareBarcodeReaderImpl() {
    override fun startReading() = Unit

    override fun stopReading() = Unit
}
