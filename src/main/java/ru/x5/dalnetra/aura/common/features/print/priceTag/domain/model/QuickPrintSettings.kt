/*
 * Serializable holder that pairs an optional printer with an optional layout, and either may be
 * null.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer

@Serializable
@Deprecated("")
class QuickPrintSettings(
    val printer: Printer?,
    val layout: Layout?
)
