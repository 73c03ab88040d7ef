/*
 * Returns a new DSListViewModel with no dependencies, so neither the scope nor the parameters are
 * consulted.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.ui.directSupplierList.DSListViewModel

class DSListViewModelFactory7 : Function2<Scope, ParametersHolder, DSListViewModel> {
  override fun invoke(scoped: Scope, parameters: ParametersHolder): DSListViewModel {
    return DSListViewModel()
  }
}
