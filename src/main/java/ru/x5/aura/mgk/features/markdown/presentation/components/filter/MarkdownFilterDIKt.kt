/*
 * Declares a Koin module that gives each DefaultMarkdownFilterComponent scope its own
 * MarkdownFilterAnalytics.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.filter

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.x5.aura.mgk.features.markdown.presentation.analytics.MarkdownFilterAnalytics

val markdownFilterModule: Module = module {
    scope<DefaultMarkdownFilterComponent> {
        // get() resolves the constructor dependency through Koin when the scope first requests it.
        scoped { MarkdownFilterAnalytics(get()) }
    }
}
