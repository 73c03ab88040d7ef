/*
 * Without @SerialName, kotlinx serialization writes each split type by its constant name, for
 * example COLOR_AND_SMALL_BLANK.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request

import kotlinx.serialization.Serializable

/**
 * Типы разделения ценников
 */
@Serializable
enum class ColorPrintTypeRequest {
    COLOR,
    COLOR_AND_SMALL_BLANK,
    COLOR_AND_BIG_BLANK,
    BLANK,
    SMALL_BLANK,
    BIG_BLANK,
    ALL,
}
