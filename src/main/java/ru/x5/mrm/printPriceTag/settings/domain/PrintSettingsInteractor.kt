/*
 * Wraps three repositories behind suspend calls. One call saves a printer under a settings id, and
 * the others fetch layouts or printers and convert them into UI models with mappers. The calls
 * share no state and need no particular order.
 */
package ru.x5.mrm.printPriceTag.settings.domain

import ru.x5.mrm.printPriceTag.data.LayoutListRepository
import ru.x5.mrm.printPriceTag.data.PrintSettingsRepository
import ru.x5.mrm.printPriceTag.data.PrinterListRepository
import ru.x5.mrm.printPriceTag.domain.mapper.LayoutsMapper
import ru.x5.mrm.printPriceTag.domain.mapper.PrintersMapper
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.mrm.printPriceTag.settings.ui.model.Printer

class PrintSettingsInteractor(
    private val layoutListRepository: LayoutListRepository,
    private val printerListRepository: PrinterListRepository,
    private val printSettingsRepository: PrintSettingsRepository
) {

    suspend fun savePrinterSettings(settingsId: Int, printer: Printer) {
        printSettingsRepository.savePrinterSettingsSuspend(settingsId, printer)
    }

    suspend fun loadLayouts(): ArrayList<Layout> {
        val response = layoutListRepository.loadLayoutsSuspend()
        // Only the layouts field of the response reaches the mapper, so any other response data is
        // dropped.
        return LayoutsMapper.invoke(response.layouts)
    }

    suspend fun loadPrinters(): List<Printer> {
        val printers = printerListRepository.loadPrintersSuspend()
        return PrintersMapper.invoke(printers)
    }

    /**
     * Fetches the same list as loadPrinters but filters it before mapping, so only printers whose
     * isMarkdown is false are returned.
     */
    suspend fun loadDtoPassportPrinters(): List<Printer> {
        val printers = printerListRepository.loadPrintersSuspend()
        // Markdown printers are not used for passport printing
        return PrintersMapper.invoke(printers.filter {
            !it.isMarkdown
        })
    }
}
