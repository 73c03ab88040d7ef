/*
 * Declares the contract of a navigation root for the quality flow. It exposes an observable stack
 * of screens and a back action, and each stack entry is one of the Child variants wrapping that
 * screen's component. As a KoinScopeComponent it carries a Koin scope that the screens under it
 * can resolve dependencies from.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value

import ru.x5.dalnetra.platform.core.ui.decompose.utils.KoinScopeComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect.CreateDefectRootComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.details.ActsDisagreementDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.detailsEdit.ActsDisagreementDetailsEditComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.invoiceProductList.InvoiceProductListComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.section.ActDisagreementSectionPagerComponent

interface QualityRootComponent : KoinScopeComponent {

    /**
     * The configuration type is star-projected, so readers see the active and back-stack children
     * without knowing how entries are keyed; the Child instances are what renderers switch on.
     */
    val childStack: Value<ChildStack<*, Child>>

    /**
     * Back navigation request from the UI; what it pops or closes is left to the implementation.
     */
    fun onBackClicked()

    /**
     * Sealed so that a when over Child can cover every screen; each variant only holds the
     * component to render.
     */
    sealed class Child {
        class Details(val component: ActsDisagreementDetailsComponent) : Child()

        class DetailsEdit(val component: ActsDisagreementDetailsEditComponent) : Child()

        class Sections(val component: ActDisagreementSectionPagerComponent) : Child()

        class InvoiceProductList(val component: InvoiceProductListComponent) : Child()

        class CreateDefect(val component: CreateDefectRootComponent) : Child()
    }
}
