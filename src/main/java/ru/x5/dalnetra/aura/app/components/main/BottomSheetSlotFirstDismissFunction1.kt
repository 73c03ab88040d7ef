/*
 * Maps any Configuration, null included, to null, ignoring its input.
 */
package ru.x5.dalnetra.aura.app.components.main

private object BottomSheetSlotFirstDismissFunction1 : (Configuration?) -> Configuration? {
    override fun invoke(value: Configuration?): Configuration? {
        return null
    }
}
