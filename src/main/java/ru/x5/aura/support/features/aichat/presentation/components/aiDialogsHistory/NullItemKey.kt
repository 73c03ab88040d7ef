/*
 * Key function that ignores its argument and always returns null.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiDialogsHistory

private object NullItemKey : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? {
        return null
    }
}
