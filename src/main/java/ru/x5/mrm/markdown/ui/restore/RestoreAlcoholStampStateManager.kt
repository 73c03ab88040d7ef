/*
 * Holds the screen state for restoring an alcohol excise stamp and replaces it on each update.
 * Each update method copies the current state with one part changed, stores the copy in state, and
 * returns it, so the caller can publish the result directly. Product and stamp-kind domain data
 * are mapped into UI models, while series, number and their error texts are stored as given.
 */
package ru.x5.mrm.markdown.ui.restore

import androidx.compose.runtime.toMutableStateList
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.markdown.domain.ExciseStampKind
import ru.x5.mrm.markdown.ui.restore.model.RestoreAlcoholStampProduct
import ru.x5.mrm.markdown.ui.restore.model.RestoreAlcoholStampUIState
import ru.x5.mrm.markdown.ui.restore.model.UiExciseStampKind
import ru.x5.mrm.markdown.ui.restore.model.UiProduct
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class RestoreAlcoholStampStateManager(
    val resourceDelegate: ResourceDelegate
) : BaseStateManager<RestoreAlcoholStampUIState>() {

    val ifAlcoholStampNotReadInfo by resourceDelegate.lazyString(R.string.if_alcohol_stamp_not_read_info)
    /**
     * The count 3 is used both to choose the plural form and as its format argument. Unlike the
     * lazy strings, these two texts are resolved when the manager is constructed.
     */
    val seriesDigits = resourceDelegate.getQuantityString(R.plurals.digits, 3, 3)
    val numberDigits = resourceDelegate.getQuantityString(R.plurals.digits, 8, 8)
    val mustBe by resourceDelegate.lazyString(R.string.must_be)

    override var state = RestoreAlcoholStampUIState()

    fun updateProduct(product: RestoreAlcoholStampProduct): RestoreAlcoholStampUIState {
        state = state.copy(
            product = UiProduct(
                plu = product.plu.getOrDummy(),
                name = product.name.getOrDummy(),
                categoryName = product.categoryName,
                photoUrl = product.photoUrl,
            )
        )
        return state
    }

    fun updateKinds(exciseStampKinds: List<ExciseStampKind>): RestoreAlcoholStampUIState {
        state = state.copy(
            exciseStampKinds = exciseStampKinds.map {
                UiExciseStampKind(
                    id = it.id,
                    name = it.name,
                    photoUrl = it.photoUrl,
                    selected = it.selected,
                )
            }.toMutableStateList()
        )
        return state
    }

    fun updateSeries(series: String?): RestoreAlcoholStampUIState{
        state = state.copy(series = series)
        return state
    }

    /**
     * Passing null stores no error text.
     */
    fun changeSeriesError(error: String?): RestoreAlcoholStampUIState{
        state = state.copy(seriesError = error)
        return state
    }

    fun updateNumber(number: String?): RestoreAlcoholStampUIState{
        state = state.copy(number = number)
        return state
    }

    fun changeNumberError(error: String?): RestoreAlcoholStampUIState{
        state = state.copy(numberError = error)
        return state
    }
}
