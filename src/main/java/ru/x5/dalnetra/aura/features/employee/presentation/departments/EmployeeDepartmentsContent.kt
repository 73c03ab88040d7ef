/*
 * Draws the employee departments screen for EmployeeDepartmentsComponent with Compose. The public
 * Content extension reads the component's uiState inside ScreenMviComponentContent and builds a
 * Scaffold with a save bar at the bottom and a message host. The body shows placeholder rows while
 * the state says it is loading and a lazy list of departments once it is not. The list puts the
 * employee's own departments first as selected cards and the remaining ones after them as
 * unselected cards, each group under a header that shows its count. User actions go back to the
 * component as Intents through its postIntent, which is passed to the bottom bar and to every
 * DepartmentCard.
 */
package ru.x5.dalnetra.aura.features.employee.presentation.departments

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
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import org.jetbrains.compose.resources.stringResource
import aura.features.employee.presentation.generated.resources.Res
import aura.features.employee.presentation.generated.resources.features_employee__another_departments
import aura.features.employee.presentation.generated.resources.features_employee__departments
import aura.features.employee.presentation.generated.resources.features_employee__save
import ru.x5.dalnetra.aura.common.storage.userInfo.model.Role
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.controls.ControlsPosition
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.controls.LegacyControls
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.employee.presentation.departments.components.DepartmentCard
import ru.x5.dalnetra.aura.features.employee.presentation.model.UiEmployeeDepartment
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

/**
 * Lazy list keys must be unique across the whole list. These header keys cannot clash with
 * department keys, because those always start with "active_department_" or
 * "not_active_department_".
 */
private const val PERSONAL_DEPARTMENTS_HEADER_KEY = "personal_departments_header"
private const val OTHER_DEPARTMENTS_HEADER_KEY = "other_departments_header"

/**
 * Number of placeholder rows drawn while loading, whatever the real department count turns out to
 * be.
 */
private const val DEPARTMENTS_PLACEHOLDER_COUNT = 5

@Composable
fun EmployeeDepartmentsComponent.Content(
    modifier: Modifier = Modifier
) {
    ScreenMviComponentContent {
        // The role, the loading flag and both department lists are all read from this one state,
        // through its value, inside the Scaffold slots.
        val state = uiState

        // The bottom bar sits outside the loading branch, so the save button is shown during
        // loading as well.
        Scaffold(
            modifier = modifier,
            bottomBar = {
                BottomBar(
                    role = state.value.role,
                    onIntent = this@Content::postIntent
                )
            },
            snackbarHost = {
                AuraMessageHost(messageHostState)
            }
        ) { paddingValues ->
            if (state.value.isLoading) {
                // The Scaffold padding is applied straight to the placeholder column, which does
                // not scroll.
                LoadingContent(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                )
            } else {
                // The list only fills the size here. The Scaffold padding goes into its
                // contentPadding instead, so items can scroll behind the bottom bar and the last
                // card can still scroll clear of it.
                Content(
                    employeeDepartments = state.value.employeeDepartments,
                    otherDepartments = state.value.otherDepartments,
                    paddingValues = paddingValues,
                    modifier = Modifier.fillMaxSize(),
                    onIntent = this@Content::postIntent
                )
            }
        }
    }
}

@Composable
private fun LoadingContent(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(
                horizontal = HaloTheme.spacings.m8,
                vertical = HaloTheme.spacings.m8
            ),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
        // Placeholder rows shown while departments are loading
        repeat(DEPARTMENTS_PLACEHOLDER_COUNT) {
            // Each placeholder row is a start-aligned control whose title is a single dash, drawn
            // with showPlaceholder set.
            LegacyControls(
                title = AnnotatedString("\u2014"),
                modifier = Modifier.fillMaxWidth(),
                showPlaceholder = true,
                contentPadding = PaddingValues(
                    horizontal = HaloTheme.spacings.m8,
                    vertical = HaloTheme.spacings.m8
                ),
                controlsPosition = ControlsPosition.START,
            )
        }
    }
}

@Composable
private fun Content(
    employeeDepartments: List<UiEmployeeDepartment>,
    otherDepartments: List<UiEmployeeDepartment>,
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
    onIntent: (EmployeeDepartmentsComponent.Intent) -> Unit
) {
    // The layout direction is needed to turn the Scaffold's start and end padding into real sides
    // for left-to-right and right-to-left layouts.
    val layoutDirection = LocalLayoutDirection.current

    // Each side adds the theme's m8 spacing to the Scaffold inset. For example, a bottom inset of
    // B from the button bar gives a bottom padding of B + m8, and a side with no inset gets just
    // m8.
    val contentPadding = PaddingValues(
        start = paddingValues.calculateStartPadding(layoutDirection) + HaloTheme.spacings.m8,
        top = paddingValues.calculateTopPadding() + HaloTheme.spacings.m8,
        end = paddingValues.calculateEndPadding(layoutDirection) + HaloTheme.spacings.m8,
        bottom = paddingValues.calculateBottomPadding() + HaloTheme.spacings.m8
    )
    val verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)

    // The list-building lambda is remembered and rebuilt only when either list or onIntent
    // changes. The strings and theme values it uses are read inside the item composables, not when
    // the lambda is created.
    val lazyContent = remember<LazyListScope.() -> Unit>(employeeDepartments, otherDepartments, onIntent) {
        {
            // When the employee has no departments, this whole group, header included, is left out
            // of the list.
            if (employeeDepartments.isNotEmpty()) {
                item(key = PERSONAL_DEPARTMENTS_HEADER_KEY) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Row(
                            modifier = Modifier.padding(vertical = HaloTheme.spacings.m6),
                            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(Res.string.features_employee__departments),
                                style = HaloTheme.typography.titleLarge
                            )
                            // The count is the size of the list. Three own departments show "3"
                            // next to the title.
                            Text(
                                text = employeeDepartments.size.toString(),
                                color = HaloTheme.colors.onSurface,
                                style = HaloTheme.typography.labelMedium
                            )
                        }
                    }
                }

                // Keys come from each department's type, so types must be unique within this list.
                // The prefix lets the same type appear in both groups: a type X gives
                // "active_department_X" here and "not_active_department_X" below.
                items(
                    items = employeeDepartments.toList(),
                    key = { "active_department_${it.type}" }
                ) { department ->
                    DepartmentCard(
                        department = department,
                        searchQuery = "",
                        isSelected = true,
                        onIntent = onIntent
                    )
                }
            }

            // The second group follows the same rule and is left out completely when there are no
            // other departments.
            if (otherDepartments.isNotEmpty()) {
                item(key = OTHER_DEPARTMENTS_HEADER_KEY) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                vertical = HaloTheme.spacings.m6
                            ),
                        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(Res.string.features_employee__another_departments),
                            style = HaloTheme.typography.titleLarge
                        )
                        Text(
                            text = otherDepartments.size.toString(),
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.labelMedium
                        )
                    }
                }

                // These cards differ from the first group only by key prefix and by isSelected
                // being false. Search highlighting is off in both groups, because the query is an
                // empty string.
                items(
                    items = otherDepartments,
                    key = { "not_active_department_${it.type}" }
                ) { department ->
                    DepartmentCard(
                        department = department,
                        searchQuery = "",
                        isSelected = false,
                        onIntent = onIntent
                    )
                }
            }
        }
    }

    // The list gets the combined padding and the m2 gap between items from above.
    LazyColumn(
        modifier = modifier,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        content = lazyContent
    )
}

@Composable
private fun BottomBar(
    role: Role?,
    onIntent: (EmployeeDepartmentsComponent.Intent) -> Unit
) {
    HaloFixedButtonBar {
        // A missing role counts as not being in the directors group.
        val isDirectorGroupRole = role?.isDirectorsGroup() ?: false
        // The button is enabled only for the directors group role, so for every other role, or no
        // role, Save cannot be sent from here. The click lambda is remembered for each onIntent
        // and sends Intent.Save.
        HaloPrimaryLargeButton(
            onClick = remember(onIntent) {
                { onIntent(EmployeeDepartmentsComponent.Intent.Save) }
            },
            modifier = Modifier.weight(1f),
            enabled = isDirectorGroupRole
        ) {
            Text(text = stringResource(Res.string.features_employee__save))
        }
    }
}
