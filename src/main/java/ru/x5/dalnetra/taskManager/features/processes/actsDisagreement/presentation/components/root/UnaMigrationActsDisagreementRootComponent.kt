/*
 * Defines the contract that ActsDisagreementRootContent renders: an observable stack of child
 * screens and a back callback. Back-handler access comes from BackHandlerOwner.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.QualityRootComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.QuantityRootComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.sections.UnaMigrationActsDisagreementSectionsComponent

interface UnaMigrationActsDisagreementRootComponent : BackHandlerOwner {

    /**
     * The configuration type is star-projected, so the UI depends only on Child instances.
     */
    val stack: Value<ChildStack<*, Child>>

    fun onBackClicked()

    /**
     * Each subclass wraps the component of exactly one screen.
     */
    sealed class Child{
        class ActsDisagreementSections(val component: UnaMigrationActsDisagreementSectionsComponent) : Child()
        class Quantity(val component: QuantityRootComponent) : Child()
        class Quality(val component: QualityRootComponent) : Child()
    }
}
