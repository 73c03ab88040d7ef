/*
 * Accepts a suspend block but never calls it, returning Unit at once.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

private suspend inline fun ignoreSuspendBlock(block: suspend () -> Unit) = Unit
