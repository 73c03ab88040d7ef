package ru.x5.dalnetra.aura.common.features.print.priceTag.data.repository

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.LayoutType

private const val MRM = "MRM"

// The deprecated SMALL_MICRO layout is sent as "Micro"
internal fun LayoutType?.handleDeprecated(): String? =
    if (this == LayoutType.SMALL_MICRO) "Micro" else this?.value
