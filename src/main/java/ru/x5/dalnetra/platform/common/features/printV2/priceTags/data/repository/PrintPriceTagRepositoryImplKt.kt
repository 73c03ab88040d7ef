/*
 * Maps a layout size to its legacy name: sizes matching isSmallMicro become "Micro", and any other
 * value or null passes through unchanged.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.repository

import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.isSmallMicro

private const val MRM = "MRM"

internal fun String?.toLegacyLayoutSize(): String? {
    return if (this != null && this.isSmallMicro) "Micro" else this
}
