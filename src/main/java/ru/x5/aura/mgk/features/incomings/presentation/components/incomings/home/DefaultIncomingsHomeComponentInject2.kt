/*
 * Deferred Koin lookup that resolves ResolveBarcodeUseCase from the captured scope with the stored
 * qualifier and parameter supplier.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.home

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.aura.mgk.common.domain.barcode.usecase.ResolveBarcodeUseCase

internal class DefaultIncomingsHomeComponentInject2(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: Function0<ParametersHolder>?,
) : Function0<Any> {
  /**
   * The lookup runs on every invoke and returns Any, so the caller must cast; null qualifier or
   * parameters go to Koin as is.
   */
  override fun invoke(): Any = this.scope.get(ResolveBarcodeUseCase::class, this.qualifier,
      this.parameters)
}
