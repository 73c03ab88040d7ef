package ru.x5.dalnetra.aura.common.features.employees.selector.presentation.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.employees.selector.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.employees.selector.presentation.generated.resources.features_employees_selector__ready
import ru.x5.dalnetra.aura.common.ui.ds.components.icon.HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowBack
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.search

/** Иконка «назад» в верхней панели выбора сотрудников. */
@Composable
internal fun TopBarBackIcon() = HaloIcon(icon = HaloIcons.X24.arrowBack)

/** Иконка, открывающая поиск по сотрудникам. */
@Composable
internal fun TopBarSearchIcon() = HaloIcon(icon = HaloIcons.X24.search)

/** Иконка поиска в пустом поле ввода. */
@Composable
internal fun TopBarSearchFieldIcon() = HaloIcon(icon = HaloIcons.X24.search)

/** Текст кнопки завершения выбора. */
@Composable
internal fun CompleteButtonLabel() = Text(text = stringResource(Res.string.features_employees_selector__ready))
