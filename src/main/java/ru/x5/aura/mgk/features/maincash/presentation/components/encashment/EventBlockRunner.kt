/*
 * Runs the given suspend block and returns its result unchanged, adding nothing around it.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.encashment

internal suspend fun <T> DefaultEncashmentComponent.runEventBlock(block: suspend () -> T): T {
    return block()
}
