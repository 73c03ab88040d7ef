package ru.x5.mrm.printPriceTag.data

import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext
import ru.x5.mrm.database.entities.SettingsEntity
import ru.x5.mrm.printPriceTag.domain.model.Settings

object PrinterSettingsMapper : (@ParameterName("entity") SettingsEntity) -> Settings {

    override fun invoke(entity: SettingsEntity): Settings {
            // Json comes from the global Koin container, so Koin must be started before this
            // mapper runs.
            val json: Json = GlobalContext.get().get()
            // Stored params of "null" decode to an unconfigured Settings (helper banner shown) with no
            // printers.
            return json.decodeFromString<Settings?>(entity.params) ?: Settings(
                infoBannerVisible = true,
                printers = mutableListOf()
            )
        }
}
