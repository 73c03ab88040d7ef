/*
 * Pairs an optional printer with an optional layout, visible only inside its module. Because of
 * @Serializable, Printer and Layout must be serializable too.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Layout
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Printer

@Serializable
internal class QuickPrintSettings(
    val printer: Printer?,
    val layout: Layout?
)
