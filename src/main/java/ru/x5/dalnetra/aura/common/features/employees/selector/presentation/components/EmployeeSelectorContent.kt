/*
 * Renders the employee selection screen of an MVI component as a Compose Scaffold: a top bar with
 * back and search controls, a bottom bar with the complete button, a snackbar host, and a body
 * chosen from the component's state. The body is a loading placeholder, an error view, or a lazy
 * list that shows selected employees first and then unselected employees grouped by department.
 * Every user action is turned into an EmployeeSelectorComponent.Intent and sent through
 * component::postIntent, so this file holds no selection state of its own and only mirrors the
 * state it receives.
 */
package ru.x5.dalnetra.aura.common.features.employees.selector.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.employees.presentation.EmployeeCard
import ru.x5.dalnetra.aura.common.features.employees.presentation.EmployeePhoto
import ru.x5.dalnetra.aura.common.features.employees.presentation.EmployeePhotoSize
import ru.x5.dalnetra.aura.common.features.employees.presentation.model.UiEmployee
import ru.x5.dalnetra.aura.common.features.employees.selector.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.employees.selector.presentation.generated.resources.features_employees_selector__employees
import ru.x5.dalnetra.aura.common.features.employees.selector.presentation.generated.resources.features_employees_selector__employees_without_department
import ru.x5.dalnetra.aura.common.features.employees.selector.presentation.generated.resources.features_employees_selector__selected_employees
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarSearchExtension
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.platform.core.ui.utils.compose.text.buildQueriedAnnotatedString
import ru.x5.dalnetra.platform.core.utils.error.UiError

/**
 * Key of the single header item above the selected employees; it has no trailing underscore
 * because nothing is appended to it.
 */
private const val SELECTED_EMPLOYEES_HEADER_PREFIX = "selected_employees_header"

/**
 * Prefix for keys of selected employee rows, so an id that also appears in an unselected group
 * still gets a distinct LazyColumn key.
 */
private const val SELECTED_EMPLOYEES_PREFIX = "selected_employees_"

/**
 * Prefix for department header keys; the department type is appended, and a null department
 * becomes the text "null" under Kotlin string concatenation.
 */
private const val DEPARTMENT_HEADER_KEY_PREFIX = "department_header_"

/**
 * Prefix for keys of unselected employee rows, which are further qualified by department type and
 * id.
 */
private const val EMPLOYEE_KEY_PREFIX = "employee_"

/**
 * Number of placeholder cards drawn while the state is loading.
 */
private const val EMPLOYEE_CARD_PLACEHOLDER_COUNT = 10

/**
 * A run of spaces used as name and position text for placeholder cards, so they get text lines
 * without real content.
 */
private val SHIMMER_TEXT = " ".repeat(55)

@Deprecated("")
@Composable
fun EmployeeSelectorContent(
    component: EmployeeSelectorComponent,
    modifier: Modifier = Modifier
) = ScreenMviComponentContent(component) {
    // Reading through the delegate makes every branch below recompose when the component publishes
    // a new state.
    val state by uiState

    // The same remembered postIntent reference is reused while the component stays the same, which
    // avoids creating a new lambda on each recomposition.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                state = state,
                postIntent = remember(component) { component::postIntent }
            )
        },
        bottomBar = {
            BottomBar(
                onIntent = remember(component) { component::postIntent },
                isEnabled = state.isSaveButtonEnabled
            )
        },
        snackbarHost = {
            AuraMessageHost(
                hostState = messageHostState
            )
        }
    ) { paddingValues ->
        when {
            // Loading is checked first, so a state that is loading and also carries an error still
            // shows the placeholders.
            state.isLoading -> LoadingContent(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            )

            // The null check cannot smart-cast state.error, so the checked value is asserted
            // non-null on the next line.
            state.error != null -> ErrorContent(
                error = state.error!!,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            )

            else -> Content(
                state = state,
                paddingValues = paddingValues,
                modifier = Modifier.fillMaxSize(),
                onIntent = remember(component) { component::postIntent }
            )
        }
    }
}

/**
 * Shows the error title, description and id as centered lines in that order, each only when it is
 * non-null; if all three are null the error state has no text.
 */
@Composable
private fun ErrorContent(
    error: UiError,
    modifier: Modifier = Modifier
) {
    HaloErrorState(
        modifier = modifier,
    ) {
        error.title?.let {
            Text(
                text = it,
                textAlign = TextAlign.Center
            )
        }
        error.description?.let {
            Text(
                text = it,
                textAlign = TextAlign.Center
            )
        }
        error.id?.let {
            Text(
                text = it,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Draws a fixed column of shimmering employee card placeholders in place of the list while data
 * loads.
 */
@Composable
private fun LoadingContent(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start
    ) {
        // Builds ten identical placeholder cards; the count does not depend on how many employees
        // will arrive.
        repeat(EMPLOYEE_CARD_PLACEHOLDER_COUNT) {
            EmployeeCard(
                name = AnnotatedString(SHIMMER_TEXT),
                position = AnnotatedString(SHIMMER_TEXT),
                showPlaceholders = true
            )
        }
    }
}

/**
 * Builds the scrollable list of selected and unselected employees with a count header for each
 * section.
 */
@Composable
private fun Content(
    state: EmployeeSelectorComponent.State,
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
    onIntent: (EmployeeSelectorComponent.Intent) -> Unit
) {
    val layoutDirection = LocalLayoutDirection.current
    // Scaffold padding goes into contentPadding instead of a padding modifier, so items can scroll
    // under the bar areas while the first and last items still start clear of them. Start, end and
    // bottom get an extra m8 gap; top keeps only the bar inset.
    val contentPadding = PaddingValues(
        start = paddingValues.calculateStartPadding(layoutDirection) + HaloTheme.spacings.m8,
        top = paddingValues.calculateTopPadding(),
        end = paddingValues.calculateEndPadding(layoutDirection) + HaloTheme.spacings.m8,
        bottom = paddingValues.calculateBottomPadding() + HaloTheme.spacings.m8
    )
    val verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)


    LazyColumn(
        modifier = modifier,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement
    ) {
        // Header of the selected section; its counter is the size of state.selectedEmployees and
        // shows 0 when the list is empty.
        item(
            key = SELECTED_EMPLOYEES_HEADER_PREFIX
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = HaloTheme.spacings.m6),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(Res.string.features_employees_selector__selected_employees),
                    style = HaloTheme.typography.titleLarge
                )

                Text(
                    text = state.selectedEmployees.size.toString(),
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.labelMedium
                )
            }
        }

        // Selected employees are drawn with a checked checkbox and no search query, so their names
        // are built from an empty query.
        items(
            items = state.selectedEmployees,
            key = { SELECTED_EMPLOYEES_PREFIX + it.id }
        ) { employee ->
            SelectableEmployeeCard(
                employee = employee,
                searchQuery = null,
                isSelected = true,
                onIntent = onIntent
            )
        }

        // One header plus its rows for each department group, drawn in the order the groups appear
        // in unselectedEmployees.
        state.unselectedEmployees.forEach { (department, unselectedEmployees) ->
            item(
                key = DEPARTMENT_HEADER_KEY_PREFIX + department?.type
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = HaloTheme.spacings.m6),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null department gets the localized "without department" label in place of
                    // a name.
                    Text(
                        text = department?.name
                            ?: stringResource(Res.string.features_employees_selector__employees_without_department),
                        style = HaloTheme.typography.titleLarge
                    )

                    // The counter counts only the unselected employees in this group.
                    Text(
                        text = unselectedEmployees.size.toString(),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.labelMedium
                    )
                }
            }


            // Row keys combine department type and id, for example type "A" and id 7 give
            // "employee_A_7"; these rows receive the current search query.
            items(
                items = unselectedEmployees,
                key = { EMPLOYEE_KEY_PREFIX + department?.type + "_" + it.id }
            ) { employee ->
                SelectableEmployeeCard(
                    employee = employee,
                    searchQuery = state.searchQuery,
                    isSelected = false,
                    onIntent = onIntent
                )
            }
        }


    }
}

/**
 * Top bar whose search button only activates search; the search field appears when
 * state.isSearchActive is true and reports each typed value and the close action back as intents.
 */
@Composable
private fun TopBar(
    state: EmployeeSelectorComponent.State,
    postIntent: (EmployeeSelectorComponent.Intent) -> Unit
) {
    HaloTopBar(
        title = stringResource(Res.string.features_employees_selector__employees),
        navigationIcon = {
            HaloIconButton(
                onClick = { postIntent(EmployeeSelectorComponent.Intent.BackClick) },
                content = { TopBarBackIcon() }
            )
        },
        actions = {
            HaloIconButton(
                onClick = { postIntent(EmployeeSelectorComponent.Intent.SearchActiveChange(true)) },
                content = { TopBarSearchIcon() }
            )
        },
        showExtension = state.isSearchActive,
        extension = {
            HaloTopBarSearchExtension(
                input = state.searchQuery,
                onInputChange = { postIntent(EmployeeSelectorComponent.Intent.SearchQueryChange(it)) },
                onClose = { postIntent(EmployeeSelectorComponent.Intent.SearchActiveChange(false)) },
                placeholder = { TopBarSearchFieldIcon() }
            )
        }
    )
}

/**
 * Bottom bar holding a single complete button that fills the bar's width and sends CompleteClick.
 */
@Composable
private fun BottomBar(
    onIntent: (EmployeeSelectorComponent.Intent) -> Unit,
    isEnabled: Boolean
) {
    // The button follows state.isSaveButtonEnabled, so clicks do nothing while the component
    // reports saving as unavailable.
    HaloFixedButtonBar(
        content = {
            HaloPrimaryLargeButton(
                onClick = { onIntent(EmployeeSelectorComponent.Intent.CompleteClick) },
                modifier = Modifier.weight(1f),
                enabled = isEnabled,
                content = { CompleteButtonLabel() }
            )
        }
    )
}

/**
 * One employee row with photo, name, optional position and a checkbox; both the checkbox and a tap
 * on the card send EmployeeCheckChange for the employee's id.
 */
@Composable
private fun SelectableEmployeeCard(
    employee: UiEmployee,
    searchQuery: String?,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    onIntent: (EmployeeSelectorComponent.Intent) -> Unit
) {
    // Position is optional; a null position is passed on as null rather than as empty text.
    val position = employee.position?.let { AnnotatedString(it) }
    // A missing full name or a null query becomes an empty string before the name is built with
    // query highlighting in the theme's surfaceTint color.
    EmployeeCard(
        name = buildQueriedAnnotatedString(
            employee.fullName.orEmpty(),
            searchQuery.orEmpty(),
            HaloTheme.colors.surfaceTint
        ),
        position = position,
        modifier = modifier,
        leadingContent = {
            EmployeePhoto(
                username = employee.username.orEmpty(),
                firstName = employee.firstName,
                lastName = employee.lastName,
                photoUrl = employee.photoUrl,
                photoSize = EmployeePhotoSize.SMALL
            )
        },
        trailingContent = {
            CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                // Minimum interactive size is unspecified around the checkbox, so Material does
                // not enlarge it to a minimum touch target inside the card. The checkbox reports
                // the new checked value, while a card tap sends the inverse of isSelected; both
                // ask for the same toggle.
                HaloCheckbox(
                    checked = isSelected,
                    onCheckedChange = { isChecked ->
                        onIntent(
                            EmployeeSelectorComponent.Intent.EmployeeCheckChange(
                                employee.id,
                                isChecked
                            )
                        )
                    }
                )
            }
        },
        onClick = {
            onIntent(EmployeeSelectorComponent.Intent.EmployeeCheckChange(employee.id, !isSelected))
        }
    )
}
