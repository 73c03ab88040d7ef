/*
 * Defers lookup of the filename-validation use case to invocation time, fetching it from the
 * captured Koin scope with the stored qualifier and parameters.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.ValidateAttachmentFilenameUseCase

internal class ValidateFilenameUseCaseProvider(
  private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?
) : () -> ValidateAttachmentFilenameUseCase {
  /**
   * Every call repeats the lookup rather than caching a result.
   */
  override fun invoke() =
    scope.get<ValidateAttachmentFilenameUseCase>(ValidateAttachmentFilenameUseCase::class, qualifier, parameters)
}
