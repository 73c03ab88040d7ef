/*
 * Resolves the analytics object from the captured Koin scope on every invocation, using the stored
 * qualifier and parameters.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationAttachmentsAnalytics

public class ReclamationAttachmentsAnalyticsFactory(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ReclamationAttachmentsAnalytics {
    /**
     * Whether repeated calls return the same instance depends on how the definition is registered.
     */
    override operator fun invoke(): ReclamationAttachmentsAnalytics = scope.get(
        ReclamationAttachmentsAnalytics::class, qualifier, parameters
    )
}
