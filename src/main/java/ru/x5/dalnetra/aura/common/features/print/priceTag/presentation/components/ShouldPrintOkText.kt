/*
 * Returns the localized OK string from the generated resources. It is suspend because Compose
 * Resources' getString suspends, so it can only be called from a coroutine.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__ok

internal suspend fun shouldPrintOkText(): String {
    return getString(Res.string.features_print_price_tag__ok)
}
