/*
 * Drives the support-requests feature with two kinds of navigation: a stack of full screens and
 * one slot that holds at most one bottom sheet. Each sheet child is built from its config with an
 * onRoute callback. Back only dismisses the sheet. A result dismisses the sheet and then, in the
 * dismiss completion, opens the next sheet, pushes a screen, or passes the value to the screen
 * active on the stack. The list screen starts the chain: chooser sheet, then catalog sheet, then a
 * pushed creation screen. It can also push the creation or detail screens directly.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.pushNew
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.catalog.DefaultSupportRequestsCatalogComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.catalog.SupportRequestsCatalogComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.chooser.DefaultSupportRequestsChooserComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.chooser.SupportRequestsChooserComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.RequestType
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.bottomSheet.AddAttachmentComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.bottomSheet.DefaultAddAttachmentComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.SupportRequestsBackend
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.bottomSheet.phoneNumber.DefaultEnterPhoneNumberComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.bottomSheet.phoneNumber.EnterPhoneNumberComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.employeeSearch.DefaultEmployeeIdSearchComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.employeeSearch.EmployeeIdSearchComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.observers.DefaultSupportObserversSearchComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.observers.SupportObserversSearchComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.model.SupportRequestSource
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component.DefaultSupportRequestsListComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component.SupportRequestsListComponent

/**
 * Exposes the component context's lifecycle, state keeper and back handling through delegation, so
 * children built here share that context. onBack is held for the feature's exit; the list's Back
 * route goes through onBackClicked rather than calling it here.
 */
internal class DefaultSupportRequestsRootComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit
) : SupportRequestsRootComponent, ComponentContext by componentContext {
    /**
     * Every full-screen push in this class goes through this navigation object. The active child
     * read through stack is where sheet results are delivered.
     */
    private val navigation = StackNavigation<Config>()
    /**
     * Only one sheet can be shown at a time. Opening a second sheet therefore means dismissing the
     * current one first, as the result branches below do.
     */
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    /**
     * Maps each BottomSheetConfig to its child component. The child receives the slot's own
     * componentContext, so its lifecycle ends when the sheet is dismissed. The when covers every
     * config case handled here, and each case wires that child's routes back into the two
     * navigation objects above.
     */
    private fun bottomSheetChild(
        config: BottomSheetConfig,
        componentContext: ComponentContext
    ): SupportRequestsRootComponent.BottomSheetChild = when (config) {
        is BottomSheetConfig.RequestsTypeChooser ->
            SupportRequestsRootComponent.BottomSheetChild.RequestsTypeChooser(
                DefaultSupportRequestsChooserComponent(
                    componentContext = componentContext,
                    onRoute = { route ->
                        when (route) {
                            // Closing the chooser opens nothing else, and the list screen stays as
                            // it was.
                            SupportRequestsChooserComponent.Route.Back ->
                                bottomSheetNavigation.dismiss()

                            // The chooser sheet is closed first, the next sheet opens once it is gone
                            is SupportRequestsChooserComponent.Route.Result ->
                                when (val requestType = route.requestType) {
                                    // Exploitation opens the catalog against the Expl backend and
                                    // sets no initial theme. A Catalog type keeps the config's
                                    // default backend and seeds the catalog with the chosen theme.
                                    RequestType.Exploitation -> bottomSheetNavigation.dismiss {
                                        bottomSheetNavigation.activate(
                                            BottomSheetConfig.RequestsCatalog(
                                                backend = SupportRequestsBackend.Expl,
                                            )
                                        )
                                    }

                                    is RequestType.Catalog ->
                                        bottomSheetNavigation.dismiss {
                                            bottomSheetNavigation.activate(
                                                BottomSheetConfig.RequestsCatalog(
                                                    initialTheme = requestType.theme,
                                                )
                                            )
                                        }
                                }
                        }
                    }
                )
            )

        is BottomSheetConfig.RequestsCatalog ->
            SupportRequestsRootComponent.BottomSheetChild.RequestsCatalog(
                DefaultSupportRequestsCatalogComponent(
                    componentContext = componentContext,
                    initialTheme = config.initialTheme,
                    initialCatalogLevels = config.initialCatalogLevels,
                    onRoute = { route ->
                        when (route) {
                            // Dismissing from the catalog returns straight to the list; the
                            // chooser is not reopened.
                            SupportRequestsCatalogComponent.Route.Back ->
                                bottomSheetNavigation.dismiss()

                            is SupportRequestsCatalogComponent.Route.Result ->
                                bottomSheetNavigation.dismiss {
                                    // The theme comes from this sheet's config, not from the
                                    // route. A catalog reached through the Exploitation branch
                                    // therefore pushes whatever initialTheme its config holds.
                                    // pushNew leaves the stack unchanged when an equal config is
                                    // already on top, so a repeated result does not add a second
                                    // creation screen.
                                    navigation.pushNew(
                                        Config.SupportRequestCreation.Route(
                                            theme = config.initialTheme,
                                            catalogLevels = route.catalogLevelsSelected,
                                        )
                                    )
                                }

                        }
                    },
                    supportRequestsBackend = config.backend
                )
            )

        is BottomSheetConfig.SupportEmployeeSearch ->
            SupportRequestsRootComponent.BottomSheetChild.EmployeeSearch(
                DefaultEmployeeIdSearchComponent(
                    componentContext = componentContext,
                    fieldId = config.fieldId,
                    value = config.value,
                    onRoute = { route ->
                        when (route) {
                            // On a result, the active stack child is read only after the dismiss
                            // completes. If that child is not the creation screen, the safe cast
                            // yields null and the selected employee is dropped without error.
                            // fieldId travels with the value so the creation screen knows which
                            // field to fill.
                            EmployeeIdSearchComponent.Route.Back -> bottomSheetNavigation.dismiss()
                            is EmployeeIdSearchComponent.Route.Result ->
                                bottomSheetNavigation.dismiss {
                                    (stack.value.active.instance as? SupportRequestsRootComponent.Child.SupportRequestCreation)
                                        ?.component
                                        ?.onEmployeeSelected(
                                            fieldId = route.fieldId,
                                            value = route.value,
                                        )
                                }
                        }
                    }
                )
            )

        is BottomSheetConfig.SupportObserversSearch ->
            SupportRequestsRootComponent.BottomSheetChild.ObserversSearch(
                DefaultSupportObserversSearchComponent(
                    componentContext = componentContext,
                    selectedObservers = config.selectedObservers,
                    onRoute = { route ->
                        when (route) {
                            // The sheet is seeded with the observers already selected. On a
                            // result, the creation screen receives the whole new selection, not
                            // just the additions, and gets it only if it is the active child.
                            SupportObserversSearchComponent.Route.Back ->
                                bottomSheetNavigation.dismiss()

                            is SupportObserversSearchComponent.Route.Result ->
                                bottomSheetNavigation.dismiss {
                                    (stack.value.active.instance as? SupportRequestsRootComponent.Child.SupportRequestCreation)
                                        ?.component
                                        ?.onObserversSelected(route.selectedObservers)
                                }
                        }
                    }
                )
            )

        is BottomSheetConfig.EnterPhoneNumber ->
            SupportRequestsRootComponent.BottomSheetChild.EnterPhoneNumber(
                DefaultEnterPhoneNumberComponent(
                    componentContext = componentContext,
                    title = config.title,
                    currentPhoneNumber = config.currentPhoneNumber,
                    onRoute = { route ->
                        when (route) {
                            // Same delivery pattern as the employee search: the entered number
                            // reaches onPhoneNumberEntered only when the creation screen is on top
                            // of the stack.
                            EnterPhoneNumberComponent.Route.Back -> bottomSheetNavigation.dismiss()
                            is EnterPhoneNumberComponent.Route.Result -> bottomSheetNavigation.dismiss {
                                (stack.value.active.instance as? SupportRequestsRootComponent.Child.SupportRequestCreation)
                                    ?.component
                                    ?.onPhoneNumberEntered(route.phoneNumber)
                            }
                        }
                    }
                )
            )

        is BottomSheetConfig.AddAttachment -> SupportRequestsRootComponent.BottomSheetChild.AddAttachment(
            DefaultAddAttachmentComponent(
                componentContext = componentContext,
                onRoute = { route ->
                    // Only set when the comments screen is the active one
                    val component = stack.value.active.instance as? SupportRequestsRootComponent.Child.SupportRequestComments
                    when (route) {
                        // The comments component is looked up before the route is handled, but it
                        // is used only in the photo branch, inside the dismiss completion.
                        AddAttachmentComponent.Route.Back -> bottomSheetNavigation.dismiss()
                        AddAttachmentComponent.Route.ResultFile -> bottomSheetNavigation.dismiss { }

                        // If the comments screen is not active, component is null and the sheet
                        // just closes.
                        AddAttachmentComponent.Route.ResultPhoto -> bottomSheetNavigation.dismiss {
                            component?.addAttachmentFromPhoto()
                        }
                    }
                },
            )
        )

    }

    /**
     * Builds the root list screen. Its routes are the only entry points shown here into both the
     * sheet chain and the creation and detail screens.
     */
    private fun supportRequestListComponent(componentContext: ComponentContext): SupportRequestsListComponent =
        DefaultSupportRequestsListComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    // Leaving the list means leaving the feature, so this goes to the root's back
                    // handling instead of popping the stack.
                    SupportRequestsListComponent.Route.Back -> onBackClicked()
                    SupportRequestsListComponent.Route.OpenCreateSupportRequestBottomSheet -> {
                        // Activates the first sheet of the chain with no pending dismiss. Any
                        // sheet already in the slot is replaced by the chooser.
                        bottomSheetNavigation.activate(BottomSheetConfig.RequestsTypeChooser)
                    }

                    is SupportRequestsListComponent.Route.SupportRequestsCreation -> {
                        // Skips both sheets and opens creation with the theme and catalog levels
                        // the list already has. The resulting config has the same shape the
                        // catalog sheet pushes.
                        navigation.pushNew(
                            Config.SupportRequestCreation.Route(
                                theme = route.theme,
                                catalogLevels = route.catalogLevels
                            )
                        )
                    }

                    is SupportRequestsListComponent.Route.OpenSupportRequestDetailed -> {
                        // Picks the backend from the request's source. For example, source Expl
                        // gives backend Expl, while any other source value gives Sap.
                        navigation.pushNew(
                            Config.SupportRequestDetail(
                                supportRequestId = route.supportRequestId,
                                backend = if (route.source == SupportRequestSource.Expl) {
                                    // This branch runs only for an exact match with
                                    // SupportRequestSource.Expl.
                                    SupportRequestsBackend.Expl
                                } else {
                                    SupportRequestsBackend.Sap
                                },
                            )
                        )
                    }
                }
            }
        )

}
