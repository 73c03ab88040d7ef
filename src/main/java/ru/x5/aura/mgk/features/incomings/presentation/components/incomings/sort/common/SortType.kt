package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.sort.common

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.StringResource

/**
 * Платформо-независимый интерфейс для типов сортировки.
 */
interface SortType {
    /**
     * Full set of options for the list; needShow decides per view which of them appear.
     */
    fun getAllValues(): List<SortType>

    /**
     * Возвращает локализованное отображаемое имя для типа сортировки
     */
    @Composable
    fun getDisplayName(): StringResource

    /**
     * Определяет, должен ли этот тип сортировки отображаться
     * @param isArchive true если открыт архив, false если обычный вид
     */
    fun needShow(isArchive: Boolean): Boolean
}
