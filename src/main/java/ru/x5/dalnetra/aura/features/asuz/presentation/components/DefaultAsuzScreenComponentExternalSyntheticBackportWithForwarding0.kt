/*
 * Declares an empty final class that has no members or behavior.
 */
package ru.x5.dalnetra.aura.features.asuz.presentation.components

public final class DefaultAsuzScreenComponentExternalSyntheticBackportWithForwarding0 {
}
