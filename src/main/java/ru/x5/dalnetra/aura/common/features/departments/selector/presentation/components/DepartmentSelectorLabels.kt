package ru.x5.dalnetra.aura.common.features.departments.selector.presentation.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.departments.selector.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.departments.selector.presentation.generated.resources.features_departments_selector__find_department
import ru.x5.dalnetra.aura.common.features.departments.selector.presentation.generated.resources.features_departments_selector__ready
import ru.x5.dalnetra.aura.common.features.departments.selector.presentation.generated.resources.features_departments_selector__select_all_my
import ru.x5.dalnetra.aura.common.ui.ds.components.icon.HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowBack
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.delete
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.search

/** Иконка «назад» в верхней панели выбора отделов. */
@Composable
internal fun backIcon() = HaloIcon(icon = HaloIcons.X24.arrowBack)

/** Иконка, открывающая поиск по отделам. */
@Composable
internal fun searchIcon() = HaloIcon(icon = HaloIcons.X24.search)

/** Подсказка в пустом поле поиска. */
@Composable
internal fun searchPlaceholder() = Text(text = stringResource(Res.string.features_departments_selector__find_department))

/** Текст кнопки завершения выбора. */
@Composable
internal fun completeLabel() = Text(text = stringResource(Res.string.features_departments_selector__ready))

/** Текст кнопки «выбрать все мои отделы». */
@Composable
internal fun selectAllLabel() = Text(text = stringResource(Res.string.features_departments_selector__select_all_my))

/** Иконка у невыбранных отделов из раздела «другие». */
internal fun deleteIcon() = HaloIcons.X24.delete
