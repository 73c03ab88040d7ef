/*
 * Adapts the component's bottomSheetFactory into a two-argument function. Given a bottom-sheet
 * configuration and its Decompose component context, it returns the docs child that the component
 * builds for them.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs

import com.arkivanov.decompose.ComponentContext

private class BottomSheetSlotFactory(private val component: DefaultDocsComponent) :
  Function2<DefaultDocsComponent.BottomSheetConfig, ComponentContext, DocsComponent.Child> {
  override fun invoke(
    config: DefaultDocsComponent.BottomSheetConfig,
    context: ComponentContext
  ): DocsComponent.Child = component.bottomSheetFactory(config, context)
}
