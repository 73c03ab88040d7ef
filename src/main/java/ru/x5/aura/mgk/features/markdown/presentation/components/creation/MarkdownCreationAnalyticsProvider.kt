/*
 * Defers resolving MarkdownCreationAnalytics from a given Koin scope until invoked; each call asks
 * the scope again with the stored qualifier and parameters, so the scope must still be open when
 * it runs.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.creation

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.markdown.presentation.analytics.MarkdownCreationAnalytics

class MarkdownCreationAnalyticsProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> MarkdownCreationAnalytics {
    override fun invoke(): MarkdownCreationAnalytics {
        return scope.get(clazz = MarkdownCreationAnalytics::class, qualifier, parameters)
    }
}
