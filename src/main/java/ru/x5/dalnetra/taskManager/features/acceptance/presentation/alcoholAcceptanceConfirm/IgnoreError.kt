/*
 * Error callback that does nothing, for callers needing no failure reaction.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptanceConfirm

val IgnoreError: (Throwable) -> Unit = { }
