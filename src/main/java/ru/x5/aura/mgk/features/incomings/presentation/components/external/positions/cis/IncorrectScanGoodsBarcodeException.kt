/*
 * Carries no message or cause, so handlers must match on its class alone.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.cis

internal class IncorrectScanGoodsBarcodeException : Exception()
