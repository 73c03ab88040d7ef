/*
 * A no-op reader: its event flow is empty, start and stop do nothing, and isActive always returns
 * true.
 */
package ru.x5.dalnetra.aura.common.scan.hardware.stub

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import ru.x5.dalnetra.platform.core.scan.hardware.base.reader.HardwareBarcodeReader

internal class StubHardwareBarcodeReader : HardwareBarcodeReader {
    override val eventsFlow: Flow<HardwareBarcodeReader.Event> get() = flowOf()

    override fun startReading() = Unit

    override fun stopReading() = Unit

    override fun isActive(): Boolean = true
}
