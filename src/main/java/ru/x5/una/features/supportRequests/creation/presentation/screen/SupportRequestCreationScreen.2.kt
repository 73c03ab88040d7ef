/*
 * Connects a support-request creation form to navigation and system pickers. Results from the
 * photo and document launchers and from the bottom sheets become UI events posted to the MVI base.
 * UI effects coming back from it become pops, pushes, bottom sheets, launcher calls or file
 * opening. Launchers and result listeners are registered during composition, before any effect can
 * use them, and the current state is drawn inside the V2 theme.
 */
package ru.x5.una.features.supportRequests.creation.presentation.screen

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.model.TakePhotoParameters
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.catalog.SupportRequestsCatalogBottomSheetResult
import ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.catalog.supportRequestsCatalogBottomSheet
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogTheme
import ru.x5.una.features.supportRequests.creation.presentation.bottomSheet.EnterPhoneNumberBottomSheet
import ru.x5.una.features.supportRequests.creation.presentation.bottomSheet.EnterPhoneNumberBottomSheetResult
import ru.x5.una.features.supportRequests.creation.presentation.bottomSheet.FieldSelectBottomSheet
import ru.x5.una.features.supportRequests.creation.presentation.bottomSheet.FieldSelectBottomSheetResult
import ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.bottomSheet.EmployeeIdSearchBottomSheet
import ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.bottomSheet.EmployeeIdSearchBottomSheetResult
import ru.x5.una.features.supportRequests.creation.presentation.screen.model.SupportRequestCreationUiEffect
import ru.x5.una.features.supportRequests.creation.presentation.screen.model.SupportRequestsCreationUiEvent
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * The theme and catalog levels are not used for drawing; they only reach the model through the
 * Init event posted from InitEffect.
 */
class SupportRequestCreationScreen(
    private val theme: UiSupportRequestsCatalogTheme,
    private val catalogLevels: List<UiSupportRequestsCatalogLevel>,
) : ScreenMVI() {
    @Suppress("LongMethod", "CombinedSurroundingWhitespace")
    @Composable
    override fun Content(uiState: State<Model?>) {
        val navigator = LocalStackNavigator.currentOrThrow
        val router: AppRouter = LocalRouter.currentOrThrow
        // The activity is resolved once per composition and used only when an OpenFile effect asks
        // the router to open a file.
        val activity = LocalContext.current.getActivity()
        // The router supplies the take-photo contract. A null or empty result, such as a cancelled
        // capture, posts nothing. Otherwise the paths are copied into a list, so two captured
        // photos give AddedPhotos with a two-element list.
        val takePhotoLauncher = rememberLauncherForActivityResult(
            contract = router.contractTakePhotoScreen(),
            onResult = { photoPaths ->
                if (!photoPaths.isNullOrEmpty()) {
                    postUiEvent(SupportRequestsCreationUiEvent.AddedPhotos(photoPaths.toList()))
                }
            },
        )
        // System back does not pop the screen directly. It posts Back, and the screen leaves only
        // when the model answers with a Back effect handled below.
        BackHandler {
            postUiEvent(SupportRequestsCreationUiEvent.Back)
        }
        // The result of the document picker is posted unchanged, including null when the picker is
        // dismissed, so AddedFile has to handle a missing Uri.
        val chooseFileLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.OpenDocument(),
            onResult = { paths ->
                postUiEvent(SupportRequestsCreationUiEvent.AddedFile(paths))
            },
        )
        // Receives the level picked in the catalog bottom sheet opened by a CatalogLevel effect.
        ResultEffect<SupportRequestsCatalogBottomSheetResult> { supportRequestsCatalog ->
            postUiEvent(
                SupportRequestsCreationUiEvent.AddedLevel(
                    supportRequestsCatalog.level,
                ),
            )
        }
        // Receives the number entered in the phone bottom sheet opened by an EnterPhoneNumber
        // effect.
        ResultEffect<EnterPhoneNumberBottomSheetResult> { selectedPhoneNumber ->
            postUiEvent(
                SupportRequestsCreationUiEvent.SetPhoneNumber(
                    selectedPhoneNumber.phoneNumber,
                ),
            )
        }
        // The plain list sheet and the employee search sheet both end in SelectedListValue. The
        // model therefore tells their results apart only by fieldId, with the employee id playing
        // the part of the selected value.
        ResultEffect<FieldSelectBottomSheetResult> { fieldSelectBottomSheetResult ->
            postUiEvent(
                SupportRequestsCreationUiEvent.SelectedListValue(
                    fieldId = fieldSelectBottomSheetResult.fieldId,
                    value = fieldSelectBottomSheetResult.value,
                ),
            )
        }
        ResultEffect<EmployeeIdSearchBottomSheetResult> { enterEmployeeIdBottomSheetResult ->
            postUiEvent(
                SupportRequestsCreationUiEvent.SelectedListValue(
                    fieldId = enterEmployeeIdBottomSheetResult.fieldId,
                    value = enterEmployeeIdBottomSheetResult.employeeId,
                ),
            )
        }
        // Each effect maps to one navigation or launcher action. Sheets opened here report back
        // through the ResultEffect handlers above rather than returning a value.
        UiEffect { uiEffect ->
            when (uiEffect) {
                is SupportRequestCreationUiEffect.Back -> navigator.pop()
                is SupportRequestCreationUiEffect.CatalogLevel -> navigator.showBottomSheetM3(
                    bottomSheetM3 = supportRequestsCatalogBottomSheet(
                        currentTheme = uiEffect.theme,
                        currentCatalogLevels = uiEffect.catalogLevels,
                    ),
                )

                is SupportRequestCreationUiEffect.TakePhoto -> takePhotoLauncher.launch(
                    TakePhotoParameters(
                        showGridOfPhotos = true,
                    ),
                )

                is SupportRequestCreationUiEffect.ChooseFile -> {
                    // The picker is limited to the MIME types listed in ANY_VISUAL_MIME_TYPES, and
                    // its choice arrives in chooseFileLauncher's callback.
                    chooseFileLauncher.launch(ANY_VISUAL_MIME_TYPES)
                }

                is SupportRequestCreationUiEffect.EnterPhoneNumber ->
                    navigator.showBottomSheetM3(
                        bottomSheetM3 = EnterPhoneNumberBottomSheet(
                            title = uiEffect.title,
                            currentPhoneNumber = uiEffect.currentPhoneNumber,
                        ),
                    )

                is SupportRequestCreationUiEffect.OpenFile -> {
                    // Opening is handed to the router with the path and MIME type carried by the
                    // effect.
                    router.openFile(activity, uiEffect.path, uiEffect.mimeType)
                }

                is SupportRequestCreationUiEffect.Gallery -> navigator.push(
                    GalleryScreen(
                        photos = uiEffect.photos,
                        startIndex = uiEffect.photoIndex,
                    ).withTransition(
                        NodeTransition.SlideFromDownToUp,
                    ),
                )

                is SupportRequestCreationUiEffect.FieldSelectBottomSheet -> {
                    // The sheet gets both values and substitutionValues along with the current
                    // selection. Its result comes back through the FieldSelectBottomSheetResult
                    // handler keyed by the same fieldId.
                    navigator.showBottomSheetM3(
                        bottomSheetM3 = FieldSelectBottomSheet(
                            fieldId = uiEffect.fieldId,
                            title = uiEffect.title,
                            values = uiEffect.values,
                            substitutionValues = uiEffect.substitutionValues,
                            value = uiEffect.selectedValue,
                        ),
                    )
                }

                is SupportRequestCreationUiEffect.FieldSelectApiIntegrationHrBottomSheet -> {
                    // Searches for an employee for an HR-integrated field. The pick returns
                    // through the EmployeeIdSearchBottomSheetResult handler for the same fieldId.
                    navigator.showBottomSheetM3(
                        bottomSheetM3 = EmployeeIdSearchBottomSheet(
                            fieldId = uiEffect.fieldId,
                            value = uiEffect.value,
                        ),
                    )
                }
            }
        }
        // Passes the constructor's theme and catalog levels to the model as the starting point of
        // the form.
        InitEffect {
            postUiEvent(
                SupportRequestsCreationUiEvent.Init(
                    theme = theme,
                    catalogLevels = catalogLevels,
                ),
            )
        }
        // The State is read here, so each new model value recomposes the form drawn by the Content
        // overload that takes the nullable model.
        UnaThemeV2 {
            Content(uiState = uiState.value)
        }
    }
}
