/*
 * Plain Exception subclass without a message; its class is its only payload.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.cis

internal class NeedScanConfirmedCisAttention : Exception()
