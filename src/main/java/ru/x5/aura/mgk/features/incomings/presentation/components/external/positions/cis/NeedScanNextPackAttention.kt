/*
 * Unlike the other scan exceptions here, this one carries a caller-supplied message passed
 * straight to Exception.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.cis

internal class NeedScanNextPackAttention(message: String) : Exception(message)
