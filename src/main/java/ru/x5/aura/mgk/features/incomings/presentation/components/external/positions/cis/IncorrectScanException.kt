/*
 * Exception with no message or cause; catch sites identify it solely by type.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.cis

internal class IncorrectScanException : Exception()
