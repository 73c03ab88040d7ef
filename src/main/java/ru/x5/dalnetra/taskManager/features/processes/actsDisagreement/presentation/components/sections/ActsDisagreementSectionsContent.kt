/*
 * Renders the acts-disagreement sections screen as a Compose extension on the MVI component.
 * Content reads the component's current uiState, passes it to ScreenContent, and sends back and
 * section clicks to the component through postIntent as Intent values. ScreenContent chooses
 * between the error state and the section list from State fields, all wrapped by the full-screen
 * loader. SuccessContent shows a section row only when its permission flag is set, with count
 * badges taken straight from State strings. Rows share the ActDisagreementSectionRow layout, and
 * the previews build State through a mock factory so each visual case can be inspected without a
 * running component.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__section_quality
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__section_quantity
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__title

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.badge.LegacyBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ChevronLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.sections.UnaMigrationActsDisagreementSectionsComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.sections.UnaMigrationActsDisagreementSectionsComponent.State

/**
 * Экран разделов актов несогласия.
 *
 * Отображает список разделов (качество / количество) с количеством документов.
 */
@Composable
fun UnaMigrationActsDisagreementSectionsComponent.Content(
    modifier: Modifier = Modifier
) {
    // The state is read once per composition here and passed down as a plain value, so every
    // composable below depends only on its parameters and can be previewed with a hand-built
    // State.
    ScreenMviComponentContent {
        val state = uiState.value

        // The label pins postIntent to the component that receives this extension, whatever
        // receivers the inner lambda scope adds.
        ScreenContent(
            state = state,
            onIntent = { this@Content.postIntent(it) },
            messageHostState = messageHostState,
            modifier = modifier
        )
    }
}

/**
 * Контент экрана разделов актов несогласия.
 *
 * @param state состояние экрана
 * @param onIntent обработчик намерений
 * @param messageHostState состояние хоста сообщений
 * @param modifier модификатор
 */
@Composable
private fun ScreenContent(
    state: State,
    onIntent: (Intent) -> Unit,
    messageHostState: AuraMessageHostState,
    modifier: Modifier = Modifier
) {
    // The whole Scaffold, including the top bar, is passed as the loader's content, so the
    // loader's visible flag governs the entire screen and not just the section list.
    LegacyFullScreenLoader(
        visible = state.isLoading,
        modifier = modifier
    ) {
        // The top bar sits outside the error/success branch, so the back button and its BackClick
        // intent are present in both branches.
        Scaffold(
            topBar = {
                TopBar(
                    onBackClick = { onIntent(Intent.BackClick) }
                )
            },
            snackbarHost = { AuraMessageHost(messageHostState) }
        ) { paddingValues ->
            if (state.error != null) {
                // A non-null error replaces the section list entirely, whatever the permission
                // flags or counts hold. The local val gives HaloErrorState a String-typed value
                // from the nullable property.
                val errorText = state.error ?: ""
                HaloErrorState(
                    text = errorText,
                    onButtonClick = { },
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                )
            } else {
                // Scaffold's paddingValues are applied here so the rows start below the top bar
                // instead of being drawn under it.
                SuccessContent(
                    state = state,
                    onQualityClick = {
                        onIntent(Intent.QualityClick)
                    },
                    onQuantityClick = {
                        onIntent(Intent.QuantityClick)
                    },
                    modifier = Modifier.padding(paddingValues)
                )
            }
        }
    }
}

/**
 * Контент с разделами актов.
 *
 * @param state состояние экрана
 * @param onQualityClick обработчик клика на раздел "Качество"
 * @param onQuantityClick обработчик клика на раздел "Количество"
 * @param modifier модификатор
 */
@Composable
private fun SuccessContent(
    state: State,
    onQualityClick: () -> Unit,
    onQuantityClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // fillMaxSize together with verticalScroll lets the column take the whole body and scroll if
    // the rows ever exceed the screen height.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each section is emitted only when its permission flag is true. With both flags false the
        // column stays empty and no placeholder is drawn, as the no-permission preview shows.
        if (state.hasQualityPermission) {
            ActDisagreementSectionRow(
                title = stringResource(Res.string.features_processes_acts_disagreement__section_quality),
                onClick = onQualityClick,
                modifier = Modifier.fillMaxWidth()
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The count string is shown exactly as State holds it, with no parsing or
                    // formatting. The transparent container makes it read as muted trailing text
                    // rather than a filled badge.
                    LegacyBadge(
                        text = AnnotatedString(state.qualityCount),
                        containerColor = Color.Transparent,
                        contentColor = HaloTheme.colors.onSurfaceVariant,
                    )
                    // The trailing chevron is the same in both rows and marks the row as
                    // navigable.
                    Icon(HaloIcons.X24.Chevron1Right)
                }
            }
            // This divider gets the same m8 start indent as the row's start padding, so it lines
            // up with the title text. The divider after the quantity row uses the component
            // defaults instead.
            LegacyContentDivider(
                startIndent = HaloTheme.spacings.m8
            )
        }
        if (state.hasQuantityPermission) {
            ActDisagreementSectionRow(
                title = stringResource(Res.string.features_processes_acts_disagreement__section_quantity),
                onClick = onQuantityClick,
                modifier = Modifier.fillMaxWidth()
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The shelf-life count is drawn in error colours before the quantity count
                    // whenever the quantity row is shown, even when it is "0", because its value
                    // is never checked. In the success preview this gives a red "4" followed by a
                    // muted "12".
                    LegacyBadge(
                        text = AnnotatedString(state.shelfLifeCount),
                        containerColor = HaloTheme.colors.error,
                        contentColor = HaloTheme.colors.onError,
                        modifier = Modifier.padding(end = 4.dp)
                    )
                    // The 4.dp end padding on the previous badge is the only gap between the two
                    // badges, since the inner Row has no arrangement spacing.
                    LegacyBadge(
                        text = AnnotatedString(state.quantityCount),
                        containerColor = Color.Transparent,
                        contentColor = HaloTheme.colors.onSurfaceVariant
                    )
                    Icon(HaloIcons.X24.Chevron1Right)
                }
            }
            // This last divider closes the list and uses LegacyContentDivider's default indent.
            LegacyContentDivider()
        }
    }
}

/**
 * Верхняя панель экрана.
 *
 * @param onBackClick обработчик нажатия "назад"
 */
@Composable
private fun TopBar(
    onBackClick: () -> Unit
) {
    // The title comes from the module's string resources, and the back icon only forwards to
    // onBackClick, which ScreenContent turns into Intent.BackClick.
    HaloTopBar(
        title = stringResource(Res.string.features_processes_acts_disagreement__title),
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick,
            ) {
                Icon(
                    HaloIcons.X24.ChevronLeft
                )
            }
        }
    )
}

/**
 * Строка раздела для Row.
 *
 * @param title заголовок раздела
 * @param onClick обработчик клика
 * @param modifier модификатор
 * @param content дополнительный контент внутри Row
 */
@Composable
private fun ActDisagreementSectionRow(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    // clickable comes before background and padding in the chain, so the touch target covers the
    // whole padded row and not just the text.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .background(HaloTheme.colors.surface)
            .padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m12,
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m12,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title uses onSurface on a surface background, while the trailing badges use
        // onSurfaceVariant, which keeps the counts visually secondary.
        Text(
            text = title,
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyLarge
        )
        // Callers wrap their badges and chevron in one inner Row, so this Row has exactly two
        // children and SpaceBetween pushes the trailing group to the end. Emitting the badges
        // directly here would spread them across the width.
        content()
    }
}

/**
 * Создаёт мок-состояние для разделов актов.
 *
 * @param isLoading флаг загрузки
 * @param qualityCount количество документов по качеству
 * @param quantityCount количество документов по количеству
 * @param error сообщение об ошибке
 * @param hasQualityPermission флаг наличия разрешения на раздел "Качество" (по умолчанию true)
 * @param hasQuantityPermission флаг наличия разрешения на раздел "Количество" (по умолчанию true)
 * @return состояние для превью
 */
private fun createMockActsDisagreementState(
    isLoading: Boolean = false,
    qualityCount: String = "0",
    quantityCount: String = "0",
    shelfLifeCount: String = "0",
    error: String? = null,
    hasQualityPermission: Boolean = true,
    hasQuantityPermission: Boolean = true
): State = State(
    qualityCount = qualityCount,
    quantityCount = quantityCount,
    shelfLifeCount = shelfLifeCount,
    isLoading = isLoading,
    error = error,
    hasQualityPermission = hasQualityPermission,
    hasQuantityPermission = hasQuantityPermission
)

// region Превью

@Preview(name = "ActsDisagreementSectionsContent - Загрузка", showBackground = true)
@Composable
private fun ActsDisagreementSectionsContent_LoadingPreview() {
    // Only isLoading is set, and the counts keep their "0" defaults, so this preview shows the
    // loader over a screen with both sections visible.
    HaloTheme {
        // ScreenContent is previewed instead of Content because it needs only a plain State and a
        // fresh AuraMessageHostState, with no component instance.
        ScreenContent(
            state = createMockActsDisagreementState(
                isLoading = true
            ),
            onIntent = {},
            messageHostState = AuraMessageHostState(),
            modifier = Modifier
        )
    }
}

/**
 * Both permissions default to true, so both rows appear: the quality badge shows 25, and the
 * quantity row shows a red 4 beside 12.
 */
@Preview(name = "ActsDisagreementSectionsContent - Успех", showBackground = true)
@Composable
private fun ActsDisagreementSectionsContent_SuccessPreview() {
    HaloTheme {
        ScreenContent(
            state = createMockActsDisagreementState(
                qualityCount = "25",
                quantityCount = "12",
                shelfLifeCount = "4"
            ),
            onIntent = {},
            messageHostState = AuraMessageHostState(),
            modifier = Modifier
        )
    }
}

/**
 * The error branch wins here, so the default counts and permissions in this State are never
 * rendered.
 */
@Preview(name = "ActsDisagreementSectionsContent - Ошибка", showBackground = true)
@Composable
private fun ActsDisagreementSectionsContent_ErrorPreview() {
    HaloTheme {
        ScreenContent(
            state = createMockActsDisagreementState(
                error = "Произошла ошибка при загрузке данных. Попробуйте позже."
            ),
            onIntent = {},
            messageHostState = AuraMessageHostState(),
            modifier = Modifier
        )
    }
}

/**
 * Counts are filled in but both flags are false, so only the top bar and an empty body appear,
 * which shows that permissions, not counts, control visibility.
 */
@Preview(name = "ActsDisagreementSectionsContent - Нет разрешений", showBackground = true)
@Composable
private fun ActsDisagreementSectionsContent_NoPermissionPreview() {
    HaloTheme {
        ScreenContent(
            state = createMockActsDisagreementState(
                qualityCount = "25",
                quantityCount = "12",
                shelfLifeCount = "4",
                hasQualityPermission = false,
                hasQuantityPermission = false
            ),
            onIntent = {},
            messageHostState = AuraMessageHostState(),
            modifier = Modifier
        )
    }
}

/**
 * Only the quality row renders, so its indented divider becomes the last element on the screen.
 */
@Preview(name = "ActsDisagreementSectionsContent - Только качество", showBackground = true)
@Composable
private fun ActsDisagreementSectionsContent_OnlyQualityPermissionPreview() {
    HaloTheme {
        ScreenContent(
            state = createMockActsDisagreementState(
                qualityCount = "25",
                quantityCount = "12",
                shelfLifeCount = "4",
                hasQualityPermission = true,
                hasQuantityPermission = false
            ),
            onIntent = {},
            messageHostState = AuraMessageHostState(),
            modifier = Modifier
        )
    }
}

// endregion
