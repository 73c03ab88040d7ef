/*
 * User actions on the write-off filter screen: removing a chip, clicking a filter or checkbox,
 * reset, show, back, the initial load and the result of category selection.
 */
package ru.x5.mrm.writeOff.filter.ui.model

import ru.x5.mrm.categoryChooser.domain.Category
import ru.x5.mrm.core.model.WriteOffType

sealed class WriteOffFilterUIEvent {
    /**
     * A chip is addressed by its filter's string id together with its own integer id.
     */
    class FilterChipDeleted(val filterId: String, val chipId: Int) : WriteOffFilterUIEvent()
    class FilterClick(val id: String) : WriteOffFilterUIEvent()
    object Back : WriteOffFilterUIEvent()
    class CheckboxClicked(val id: Int) : WriteOffFilterUIEvent()
    object Reset : WriteOffFilterUIEvent()
    object Show : WriteOffFilterUIEvent()
    class Load(val categories: List<Int>, val writeOffTypes: List<WriteOffType>) : WriteOffFilterUIEvent()
    /**
     * Carries full Category objects, whereas Load carries categories only as integer ids.
     */
    class CategoriesSelected(val categories: List<Category>): WriteOffFilterUIEvent()
}
