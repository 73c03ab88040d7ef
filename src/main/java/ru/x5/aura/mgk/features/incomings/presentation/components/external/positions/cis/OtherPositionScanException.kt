/*
 * Exception with no message or cause; it is distinguished from other scan errors only by its
 * class.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.cis

internal class OtherPositionScanException : Exception()
