/*
 * Holds a Koin scope, an optional qualifier and optional parameters, and resolves
 * FindAccompanyingSheetBySealsUseCase from that scope each time the function is invoked, so the
 * lookup waits until the use case is needed.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases.FindAccompanyingSheetBySealsUseCase

private class FindAccompanyingSheetBySealsLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> FindAccompanyingSheetBySealsUseCase {
    override fun invoke(): FindAccompanyingSheetBySealsUseCase {
        return scope.get(FindAccompanyingSheetBySealsUseCase::class, qualifier, parameters)
    }
}
