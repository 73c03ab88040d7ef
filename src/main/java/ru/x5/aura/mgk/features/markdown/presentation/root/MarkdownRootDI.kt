/*
 * Registers a Koin module that, inside the scope of each DefaultMerchandiseGroupSelectorComponent,
 * supplies the markdown-specific analytics as its MerchandiseGroupSelectorAnalytics.
 */
package ru.x5.aura.mgk.features.markdown.presentation.root

import org.koin.dsl.module
import ru.x5.aura.mgk.features.goods.presentation.merchandisegroup.DefaultMerchandiseGroupSelectorComponent
import ru.x5.aura.mgk.features.goods.presentation.merchandisegroup.analytics.MerchandiseGroupSelectorAnalytics
import ru.x5.aura.mgk.features.markdown.presentation.analytics.MarkdownGroupSelectorAnalytics

val markdownRootModule = module {
    scope<DefaultMerchandiseGroupSelectorComponent> {
        // Scoped gives one instance per component scope, and get() resolves its dependency from
        // the container.
        scoped<MerchandiseGroupSelectorAnalytics> {
            MarkdownGroupSelectorAnalytics(get())
        }
    }
}
