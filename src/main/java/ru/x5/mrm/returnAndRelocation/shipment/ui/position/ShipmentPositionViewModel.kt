package ru.x5.mrm.returnAndRelocation.shipment.ui.position

import ru.x5.mrm.core.exception.network.gk.GkHttpException

private const val DECIMAL_SYMBOLS_COUNT = 3

// HTTP 422 (Unprocessable Entity) marks an internal mark in an invalid state
private fun Throwable.isInvalidInternalMarkState(): Boolean =
    this is GkHttpException && responseCode == 422
