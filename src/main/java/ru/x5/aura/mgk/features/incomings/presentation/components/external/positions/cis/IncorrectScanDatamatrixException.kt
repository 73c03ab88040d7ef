/*
 * Message-less exception; callers can tell it apart from other scan failures only by its class.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.cis

internal class IncorrectScanDatamatrixException : Exception()
