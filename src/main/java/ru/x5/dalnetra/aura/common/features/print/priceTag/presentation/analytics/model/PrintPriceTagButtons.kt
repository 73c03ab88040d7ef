/*
 * Button identifiers for print price tag analytics; Print is reported under its fixed name.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class PrintPriceTagButtons : Button() {

    data object Print : PrintPriceTagButtons() {

        override val name = "PRINT"

    }
}
