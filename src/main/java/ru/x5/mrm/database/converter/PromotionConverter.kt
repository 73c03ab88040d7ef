/*
 * Stores PromotionData in Room as a JSON string with the default kotlinx.serialization Json
 * instance, with null passing through as null. Malformed JSON or unknown keys make decoding throw.
 */
package ru.x5.mrm.database.converter

import androidx.room.TypeConverter
import kotlinx.serialization.json.Json

import ru.x5.mrm.database.converter.model.PromotionData

class PromotionConverter {
    @TypeConverter
    fun from(promotionString: String?): PromotionData? =
        promotionString?.let { Json.decodeFromString<PromotionData>(it) }

    @TypeConverter
    fun to(promotionData: PromotionData?): String? =
        promotionData?.let { Json.encodeToString(it) }
}
