/*
 * Stores PromotionData as JSON text using the default kotlinx.serialization Json instance and
 * decodes it back, passing null through unchanged in both directions.
 */
package ru.x5.dalnetra.aura.common.database.converters

import androidx.room.TypeConverter
import kotlinx.serialization.json.Json
import ru.x5.dalnetra.aura.common.database.entities.model.PromotionData

class PromotionConverter {

    @TypeConverter
    fun from(json: String?): PromotionData? {
        return if (json != null) {
            // The default Json rejects unknown keys and malformed text. A stored string that no
            // longer matches PromotionData's serializable shape therefore makes this call throw
            // instead of returning null.
            Json.decodeFromString<PromotionData>(json)
        } else null
    }

    @TypeConverter
    fun to(promo: PromotionData?): String? {
        return if (promo != null) {
            return Json.encodeToString<PromotionData>(promo)
        } else {
            null
        }
    }
}
