/*
 * Combines the markdown feature's data, presentation and root Koin modules into one module, so
 * loading markdownModule registers all three.
 */
package ru.x5.aura.mgk.features.markdown

import org.koin.dsl.module
import ru.x5.aura.mgk.features.markdown.data.markdownDataModule
import ru.x5.aura.mgk.features.markdown.presentation.markdownPresentationModule
import ru.x5.aura.mgk.features.markdown.presentation.root.markdownRootModule

val markdownModule = module {
    includes(markdownDataModule)
    includes(markdownPresentationModule)
    includes(markdownRootModule)
}
