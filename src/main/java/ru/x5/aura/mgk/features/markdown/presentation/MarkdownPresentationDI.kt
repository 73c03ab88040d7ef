/*
 * Gathers the Koin modules for the markdown screens into one module, so registering
 * markdownPresentationModule pulls in the root, list, filter, merchandise group selector and
 * creation definitions together.
 */
package ru.x5.aura.mgk.features.markdown.presentation

import org.koin.dsl.module

import ru.x5.aura.mgk.features.goods.presentation.merchandisegroup.merchandiseGroupSelectorModule
import ru.x5.aura.mgk.features.markdown.presentation.components.creation.markdownCreationModule
import ru.x5.aura.mgk.features.markdown.presentation.components.filter.markdownFilterModule
import ru.x5.aura.mgk.features.markdown.presentation.components.list.markdownListModule
import ru.x5.aura.mgk.features.markdown.presentation.root.markdownRootModule

val markdownPresentationModule = module {
    includes(markdownRootModule)
    includes(markdownListModule)
    includes(markdownFilterModule)
    // The selector module comes from the goods feature package and is reused here for markdown.
    includes(merchandiseGroupSelectorModule)
    includes(markdownCreationModule)
}
