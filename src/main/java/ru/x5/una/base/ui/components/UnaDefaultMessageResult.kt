/*
 * Two outcomes of a shown message, mirroring UnaMessageResult one-to-one.
 */
package ru.x5.una.base.ui.components

public enum class UnaDefaultMessageResult {
    Dismissed,
    ActionPerformed,
}
