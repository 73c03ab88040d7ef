/*
 * Combines stored printers, stored layouts, saved printer settings and per-item layout responses
 * into one PrintData snapshot. When printers or layouts are missing the result is an empty
 * PrintData. Otherwise settings come from the saved entity or are built from the printers. Each
 * response becomes a PriceTag that ProductPriceTagDataMapper resolves to a printer and layout, and
 * the selected printer and layout are then picked from those results. Koin must be started before
 * defaults are built, since the Json instance comes from it.
 */
package ru.x5.mrm.printPriceTag.printData

import java.util.UUID

import kotlinx.serialization.json.Json

import org.koin.core.context.GlobalContext

import ru.x5.mrm.core.model.enum.PrinterSettingsType
import ru.x5.mrm.core.types.SettingsType
import ru.x5.mrm.database.entities.LayoutEntity
import ru.x5.mrm.database.entities.PrinterEntity
import ru.x5.mrm.database.entities.SettingsEntity
import ru.x5.mrm.database.entities.wrapper.PrinterWithLayouts
import ru.x5.mrm.gk.model.layout.LayoutType
import ru.x5.mrm.gk.model.layout.PriceLayoutResponse
import ru.x5.mrm.gk.model.printer.PrinterType
import ru.x5.mrm.print.pricetag.domain.model.PriceTagLayout
import ru.x5.mrm.print.pricetag.domain.model.PriceTagPrinter
import ru.x5.mrm.print.pricetag.domain.model.ProductPriceTag
import ru.x5.mrm.printPriceTag.data.PrinterSettingsMapper
import ru.x5.mrm.printPriceTag.data.SettingsMapper
import ru.x5.mrm.printPriceTag.domain.mapper.ProductPriceTagDataMapper
import ru.x5.mrm.printPriceTag.domain.model.PriceTag
import ru.x5.mrm.printPriceTag.domain.model.PrinterSettings
import ru.x5.mrm.printPriceTag.domain.model.Settings
import ru.x5.mrm.printPriceTag.printData.model.ItemPrintData
import ru.x5.mrm.printPriceTag.printData.model.PrintData

/**
 * Implemented as a five-argument function object, so it can be passed around or called directly
 * like a function.
 */
object PrintPriceTagsDataMapper :
    (List<PrinterWithLayouts>, List<LayoutEntity>, SettingsEntity?, List<PriceLayoutResponse>?, PriceTagLayout?) -> PrintData {
    override fun invoke(
        printerEntities: List<PrinterWithLayouts>,
        layoutEntities: List<LayoutEntity>,
        settingsEntity: SettingsEntity?,
        itemLayoutResponses: List<PriceLayoutResponse>?,
        selectedLayout: PriceTagLayout?
    ): PrintData {
        // Both lists are required; an empty printer or layout list short-circuits to a default
        // PrintData.
        return if (printerEntities.isNotEmpty() && layoutEntities.isNotEmpty()) {
            // A saved settings entity wins; defaults are derived from the printers' plain entities
            // only when it is null.
            val printerSettings =
                PrinterSettingsMapper.invoke(
                    settingsEntity ?: createSettingsEntity(printerEntities.map { it.entity })
                )
            // A null response list yields no items; in the non-null branch getPriceTagForItems
            // gets a non-null list and returns one, so the !! holds.
            val itemsWithPriceTags = if (itemLayoutResponses != null) {
                ProductPriceTagDataMapper(
                    printerSettings,
                    getPriceTagForItems(itemLayoutResponses, selectedLayout)!!,
                    printerEntities
                ).invoke(itemLayoutResponses)
            } else emptyList()

            // The third argument keeps only each item's plu, printer and layout.
            PrintData(
                selectedPrinter = getSelectedPrinter(printerSettings),
                selectedLayout = getSelectedLayout(itemsWithPriceTags, selectedLayout),
                itemsWithPriceTags.map { ItemPrintData(it.plu, it.currentPrinter, it.currentLayout) }
            )
        } else {
            PrintData()
        }
    }

    // Builds default printer settings from the stored printers when none are saved yet
    private fun createSettingsEntity(printerEntities: List<PrinterEntity>): SettingsEntity {
        val settings = SettingsMapper.invoke(printerEntities)
        // Pulls the shared Json from the global Koin container, which throws if Koin has not been
        // started.
        val json = GlobalContext.get().get<Json>()
        // The true flag and the serialized Settings string form the stored row under the
        // printer-settings id.
        return SettingsEntity(
            SettingsType.PRINTER_SETTINGS.id,
            true,
            json.encodeToString(Settings.serializer(), settings)
        )
    }

    private fun getSelectedPrinter(
        printerSettings: Settings
    ): PriceTagPrinter? {
        var selectedPrinter: PriceTagPrinter? = null
        if (printerSettings.printers.isEmpty()) {
            return selectedPrinter
        }

        // An active mobile printer is preferred over an active system one; inactive printers are
        // never chosen, so the result stays null when none is active.
        val foundPrinter =
            printerSettings.printers.firstOrNull { it.type == PrinterType.MOBILE && it.isActive }
                ?: printerSettings.printers.firstOrNull { it.type == PrinterType.SYSTEM && it.isActive }
        foundPrinter?.let {
            // The chosen printer always gets the fixed id "1", and its gk PrinterType is
            // translated to the matching core PrinterSettingsType.
            selectedPrinter = PriceTagPrinter(
                "1",
                it.name,
                when (it.type) {
                    PrinterType.SYSTEM -> PrinterSettingsType.SYSTEM
                    PrinterType.MOBILE -> PrinterSettingsType.MOBILE
                },
                it.isDefaultPrinter,
                it.isThermo,
                it.isAggregated
            )
        }

        return selectedPrinter
    }

    private fun getSelectedLayout(
        itemsWithPriceTags: List<ProductPriceTag>,
        layout: PriceTagLayout?
    ): PriceTagLayout {
        // An explicitly passed layout always wins. Otherwise, no items give an empty-id SMALL
        // layout. With items, the layout whose non-null layoutType compares greatest is taken:
        // items holding SMALL and a type ordered after it yield the latter.
        return layout ?: if (itemsWithPriceTags.isEmpty()) PriceTagLayout(
            "",
            LayoutType.SMALL
        ) else itemsWithPriceTags.map { it.currentLayout }.filter { it.layoutType != null }
            .maxBy { it.layoutType!! }
    }

    private fun getPriceTagForItems(
        itemsLayouts: List<PriceLayoutResponse>?,
        layout: PriceTagLayout?
    ): List<PriceTag>? {
        // One tag per response, with a fresh random id on every call.
        return itemsLayouts?.map {
            // The name is left empty and photoUrl null. Every tag carries the same layoutTypeName
            // from the selected layout, which is null when no layout was selected.
            PriceTag(
                id = UUID.randomUUID().toString(),
                plu = it.itemId,
                name = "",
                photoUrl = null,
                layoutTypeName = layout?.layoutType?.value,
            )
        }
    }
}
