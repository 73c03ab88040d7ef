/*
 * Resolves MarkdownListAnalytics from the receiving Koin scope and forwards the optional qualifier
 * and parameters unchanged, so the caller chooses among named or parameterized definitions.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.markdown.presentation.analytics.MarkdownListAnalytics

@Suppress("ClassName")
private fun Scope.injectMarkdownListAnalytics(qualifier: Qualifier?, parameters: ParametersDefinition?) = get<MarkdownListAnalytics>(
    qualifier = qualifier,
    parameters = parameters,
)
