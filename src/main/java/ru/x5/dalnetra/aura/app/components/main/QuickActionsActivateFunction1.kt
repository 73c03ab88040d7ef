/*
 * Ignores its input and returns the configuration captured at construction, which may itself be
 * null.
 */
package ru.x5.dalnetra.aura.app.components.main

private class QuickActionsActivateFunction1(
    private val configuration: Configuration?,
) : (Configuration?) -> Configuration? {
    override fun invoke(value: Configuration?): Configuration? {
        return configuration
    }
}
