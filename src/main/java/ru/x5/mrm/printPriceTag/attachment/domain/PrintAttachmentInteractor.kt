/*
 * Serves the attachment-printer screen by combining three repositories: it lists usable system
 * printers, streams the saved attachment-printer settings as QuickPrintSettings, saves a chosen
 * printer, and fetches attachments by id. Every settings read and write uses the
 * SettingsType.ATTACHMENT_PRINTER key, so all of them work on the same stored entry.
 */
package ru.x5.mrm.printPriceTag.attachment.domain

import java.util.UUID

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.x5.mrm.core.data.AttachmentInfo
import ru.x5.mrm.core.model.enum.PrinterSettingsType
import ru.x5.mrm.core.types.SettingsType
import ru.x5.mrm.domain.attachment.AttachmentRepository
import ru.x5.mrm.gk.model.printer.PrinterType
import ru.x5.mrm.print.printer.ui.model.Printer
import ru.x5.mrm.printPriceTag.data.PrintSettingsRepository
import ru.x5.mrm.printPriceTag.data.PrinterListRepository
import ru.x5.mrm.printPriceTag.domain.mapper.QuickPrintSettingsMapper
import ru.x5.mrm.printPriceTag.domain.model.QuickPrintSettings
import ru.x5.mrm.printPriceTag.settings.ui.model.Printer as PrinterItem

class PrintAttachmentInteractor(
    private val printSettingsRepository: PrintSettingsRepository,
    private val printerListRepository: PrinterListRepository,
    private val attachmentRepository: AttachmentRepository
) {

    /**
     * The isSelected flag copies each printer's system default flag, and every result is tagged
     * PrinterSettingsType.SYSTEM.
     */
    suspend fun loadSystemPrintersSuspend(): List<Printer> {
        // Only plain system printers: thermo and markdown printers are skipped
        return printerListRepository.loadPrintersSuspend()
            .filter { it.type == PrinterType.SYSTEM && !it.isThermo && !it.isMarkdown }
            .map {
                // A fresh random id is made on every call, so the same printer gets a different id
                // each time it is loaded.
                Printer(
                    id = UUID.randomUUID().toString(),
                    name = it.name,
                    isSelected = it.isDefaultPrinter,
                    type = PrinterSettingsType.SYSTEM
                )
            }

    }

    /**
     * Settings from subscribeSettings are converted to QuickPrintSettings by
     * QuickPrintSettingsMapper.
     */
    fun subscribeOnPrinterSettings(): Flow<QuickPrintSettings> {
        return printSettingsRepository
            .subscribeSettings(SettingsType.ATTACHMENT_PRINTER)
            .map(QuickPrintSettingsMapper::invoke)
    }

    /**
     * Same mapping as subscribeOnPrinterSettings, but fed by the repository's
     * subscribePrintSettingsFlow instead.
     */
    fun subscribeOnPrinterSettingsFlow(): Flow<QuickPrintSettings> {
        return printSettingsRepository.subscribePrintSettingsFlow(SettingsType.ATTACHMENT_PRINTER)
            .map(QuickPrintSettingsMapper::invoke)
    }

    /**
     * Converts the UI Printer into the settings Printer model, passing id, name, type and
     * isSelected in that order, and stores it under the attachment-printer id.
     */
    suspend fun savePrinterSettings(printer: Printer) {
        printSettingsRepository.savePrinterSettingsSuspend(
            SettingsType.ATTACHMENT_PRINTER.id,
            PrinterItem(printer.id, printer.name, printer.type, printer.isSelected)
        )
    }

    /**
     * Same body as savePrinterSettings.
     */
    suspend fun savePrinterSettingsSuspend(printer: Printer) {
        printSettingsRepository.savePrinterSettingsSuspend(
            SettingsType.ATTACHMENT_PRINTER.id,
            PrinterItem(printer.id, printer.name, printer.type, printer.isSelected)
        )
    }

    /**
     * Hands the id straight to the attachment repository and returns its AttachmentInfo.
     */
    suspend fun getOrDownloadAttachmentSuspend(attachmentId: Int): AttachmentInfo {
        return attachmentRepository.getOrDownload(attachmentId)
    }
}
