/*
 * Two outcomes of a printing step: confirm or cancel.
 */
package ru.x5.mrm.priceCis.domain.model

enum class ActionPrinting {
    CONFIRM,
    CANCEL
}
