package ru.x5.aura.mgk.features.maincash.presentation.components.encashment

import androidx.compose.foundation.text.input.KeyboardActionHandler

/**
 * Оборачивает функцию в KeyboardActionHandler; адаптеры равны, если равны их функции
 */
class KeyboardActionHandlerAdapter(
    private val function: (() -> Unit) -> Unit
) : KeyboardActionHandler {
    override fun onKeyboardAction(action: () -> Unit) {
        // The default action is handed to the wrapped function, which decides whether and when to
        // run it.
        function(action)
    }

    /**
     * Two adapters are equal only when they wrap an equal function object, and the hash code
     * follows the same function.
     */
    override fun equals(other: Any?): Boolean =
        other is KeyboardActionHandlerAdapter && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
