/*
 * Callback that receives the new and old configuration stacks, in that order, and checks whether
 * the new one is larger.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.DefaultQuantityRootComponent.Config

class PushNewConfigListener2 :
    ((List<Config>, List<Config>) -> Unit) by { newStack, oldStack ->
        if (newStack.size > oldStack.size) {

        }
    }
