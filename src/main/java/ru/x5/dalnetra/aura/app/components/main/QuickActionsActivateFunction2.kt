/*
 * Callback over a new and an old configuration that performs no work.
 */
package ru.x5.dalnetra.aura.app.components.main

private class QuickActionsActivateFunction2 : (Configuration?, Configuration?) -> Unit {
    override fun invoke(newConfiguration: Configuration?, oldConfiguration: Configuration?) {
        //Ничего не делаем
    }

}
