/*
 * Two-argument callback over a new and an old Configuration whose body does nothing.
 */
package ru.x5.dalnetra.aura.app.components.main

private class BottomSheetSlotSecondDismissFunction2 : (Configuration?, Configuration?) -> Unit {
    override fun invoke(newConfiguration: Configuration?, oldConfiguration: Configuration?) {

    }
}
