package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.creation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import brilerel.features.processes.requestmark.presentation.generated.resources.Res
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_creation_hint_scan_data_matrix
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_creation_mark_kind
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_creation_number_label
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_creation_rank_label
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_creation_title
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_creation_type
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.ExciseMarkKind
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.ExciseMarkType
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseComponentContentScope
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * This function builds the request-mark creation form. It also shows the kind and type bottom
 * sheets outside the Scaffold, so they overlay the whole screen. All user actions are posted as
 * intents to the component, and no state is held locally.
 */
@Composable
fun BaseComponentContentScope.RequestMarkScreen(
    modifier: Modifier,
    component: RequestMarkCreationComponent,
) {
    // This is a single snapshot of uiState for this composition. Every field, flag and sheet below
    // is drawn from it.
    val state = uiState.value
    val focusManager = LocalFocusManager.current

    state.creator.markKind?.let { descriptionText(it) }

    // A missing rank or number is shown as an empty string, because the text fields take a
    // non-null value.
    val rank = state.creator.markRank.orEmpty()
    val number = state.creator.markNumber.orEmpty()

    Scaffold(
        modifier = modifier,
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.rm_creation_title),
                navigationIcon = {
                    HaloIconButton(
                        onClick = remember(component) { { component.postIntent(RequestMarkCreationComponent.Intent.BackClick) } },
                        content = { Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) },
                    )
                },
            )
        },
        bottomBar = {
            val onScanClick =
                remember(component) {
                    {
                        // The scan action is reachable only when isOldExciseMarkType is true,
                        // because the bottom bar shows the camera only then. Sending stays
                        // disabled until sendEnabled is true.
                        component.postIntent(RequestMarkCreationComponent.Intent.ScanClick)
                    }
                }
            val onSendRequestClick = remember(component) {
                {
                    component.postIntent(RequestMarkCreationComponent.Intent.SendRequest)
                }
            }
            BottomBar(
                showCamera = state.isOldExciseMarkType,
                sendEnabled = state.sendEnabled,
                onScan = onScanClick,
                onSend = onSendRequestClick,
            )
        },
        containerColor = HaloTheme.colors.onPrimary,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            HeaderSection(creator = state.creator)

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = HaloTheme.spacings.m4,
                        vertical = HaloTheme.spacings.m4,
                    ),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                horizontalAlignment = Alignment.Start,
            ) {
                // Вид метки — сначала
                SelectableField(
                    value = state.creator.markKind?.name.orEmpty(),
                    hint = stringResource(Res.string.rm_creation_mark_kind),
                    hasValue = state.creator.markKind != null,
                    onClear = remember(component) { { component.postIntent(RequestMarkCreationComponent.Intent.SetMarkKind(null)) } },
                    onClick = remember(focusManager, component) {
                        {
                            // Focus is cleared first so that a focused rank or number field gives
                            // up its keyboard before the kind dialog is requested.
                            focusManager.clearFocus()
                            component.postIntent(RequestMarkCreationComponent.Intent.OpenSelectKindDialog)
                        }
                    },
                )

                // Подсказка сканирования Data Matrix
                HintText(text = stringResource(Res.string.rm_creation_hint_scan_data_matrix))

                // Тип марки — disabled, пока не выбран вид марки
                SelectableField(
                    value = state.creator.markType?.name.orEmpty(),
                    hint = stringResource(Res.string.rm_creation_type),
                    hasValue = state.creator.markType != null,
                    onClear = remember(component) { { component.postIntent(RequestMarkCreationComponent.Intent.SetMarkType(null)) } },
                    onClick = remember(focusManager, component) {
                        {
                            // Focus is cleared first for the same reason as the kind field, so no
                            // keyboard stays open behind the type dialog.
                            focusManager.clearFocus()
                            component.postIntent(RequestMarkCreationComponent.Intent.OpenSelectTypeDialog)
                        }
                    },
                    enabled = state.creator.markKind != null,
                )

                HaloTextField(
                    value = rank,
                    onValueChange = remember(component) {
                        { value: String ->
                            val filtered = value.filter { it.isDigit() }
                            // Non-digits are stripped before the value reaches the component,
                            // because the number keyboard is only a hint and paste can still bring
                            // other characters. For example, "12-3a" is posted as "123", and input
                            // with no digits is posted as an empty rank.
                            component.postIntent(RequestMarkCreationComponent.Intent.SetMarkRank(filtered))
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    state = HaloTextFieldState.DEFAULT,
                    label = { Text(stringResource(Res.string.rm_creation_rank_label)) },
                    colors = editableTextFieldColors(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )

                HaloTextField(
                    value = number,
                    onValueChange = remember(component) {
                        { value: String ->
                            val filtered = value.filter { it.isDigit() }
                            // The number field uses the same digit-only rule as the rank field.
                            // The component never receives non-digit characters from this field.
                            component.postIntent(RequestMarkCreationComponent.Intent.SetMarkNumber(filtered))
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    state = HaloTextFieldState.DEFAULT,
                    label = { Text(stringResource(Res.string.rm_creation_number_label)) },
                    colors = editableTextFieldColors(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )

                // Пример внешнего вида марки выбранного вида
                val markPictureLoader = remember<suspend (String) -> ByteArray>(component) {
                    { name -> component.loadPicture(name) }
                }
                // markKind may be null here when no kind is chosen yet. The loader is remembered
                // per component, so recompositions do not hand the section a new function.
                ExciseImageSection(
                    markKind = state.creator.markKind,
                    loadPicture = markPictureLoader,
                )
            }
        }
    }

    // Both sheets depend only on state flags. Dismissing one only posts an intent, so the sheet
    // stays on screen until the component changes that flag.
    if (state.isKindSheetVisible) {
        // The kinds list, the current selection and the search all come from the component. The
        // remember key is the component, so a new component produces fresh callbacks.
        KindBottomSheet(
            kinds = state.markKinds,
            selectedKind = state.creator.markKind,
            onSearch = remember<suspend (String) -> List<ExciseMarkKind>>(component) { { query -> component.searchKinds(query) } },
            onKindSelected = remember(component) { { kind: ExciseMarkKind -> component.postIntent(RequestMarkCreationComponent.Intent.SetMarkKind(kind)) } },
            onDismiss = remember(component) { { component.postIntent(RequestMarkCreationComponent.Intent.DismissKindSheet) } },
        )
    }

    if (state.isTypeSheetVisible) {
        // The type sheet may be shown while isTypeSheetLoading is true, so it has to cope with an
        // empty or still-arriving types list.
        TypeBottomSheet(
            types = state.markTypes,
            selectedType = state.creator.markType,
            isLoading = state.isTypeSheetLoading,
            onTypeSelected = remember(component) { { type: ExciseMarkType -> component.postIntent(RequestMarkCreationComponent.Intent.SetMarkType(type)) } },
            onDismiss = remember(component) { { component.postIntent(RequestMarkCreationComponent.Intent.DismissTypeSheet) } },
        )
    }
}
