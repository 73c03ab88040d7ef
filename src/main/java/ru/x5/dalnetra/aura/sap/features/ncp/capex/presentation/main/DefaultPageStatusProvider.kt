/*
 * Wraps DefaultMainComponent.getDefaultPageStatus as a function value, so each page index in a
 * Pages state is mapped to its navigation status by the component.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.main

import com.arkivanov.decompose.router.children.ChildNavState
import com.arkivanov.decompose.router.pages.Pages

internal class DefaultPageStatusProvider(
    private val component: DefaultMainComponent,
) : (Int, Pages<DefaultMainComponent.Config>) -> ChildNavState.Status {
    override fun invoke(index: Int, pages: Pages<DefaultMainComponent.Config>): ChildNavState.Status =
        component.getDefaultPageStatus(index, pages)
}
