/*
 * Maps an incoming type to a receipt code: DC-internal incomings give DC, external incomings give
 * OR, and any other type falls back to SH.
 */
@file:JvmName("IncomingsListComponentKt")

package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list

import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.home.IncomingsHomeComponent

internal fun IncomingsHomeComponent.IncomingType.convertToCode() =
    when (this) {
        IncomingsHomeComponent.IncomingType.INTERNAL_INCOMINGS_DC -> Receipt.Codes.DC
        IncomingsHomeComponent.IncomingType.EXTERNAL_INCOMINGS -> Receipt.Codes.OR
        else -> Receipt.Codes.SH
    }
