/*
 * Adds the incident materials part of a lazy list, built from one component State snapshot, and
 * turns user actions into component Intents. content adds three keyed items in a fixed order:
 * documents, suspect photo and the cusp section. Each item gets State fields plus callbacks that
 * send one specific Intent to onIntent. The callbacks are remembered per instance of this class,
 * so they keep the same identity across recompositions while that instance is in use.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember

import evnetra.features.policereports.presentation.generated.resources.Res
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__materials_suspect_photo

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.SubjectPhoto

/**
 * Holds no state of its own; a new State means building a new instance, which also creates the
 * remembered callbacks again.
 */
class IncidentMaterialsContentState(
    private val state: IncidentMaterialsComponent.State,
    private val onIntent: (IncidentMaterialsComponent.Intent) -> Unit,
) {
    /**
     * Must be called inside a LazyListScope builder. It only adds items, so the caller places
     * other list items before or after these three.
     */
    fun content(lazyListScope: LazyListScope) {
        // Fixed item keys let the lazy list keep each section's composition and scroll position
        // when nearby items change.
        lazyListScope.item(key = SECTION_KEY_DOCUMENTS) {
            DocumentsSection(
                state.documents,
                remember(this@IncidentMaterialsContentState) {
                    {
                        onIntent(
                            IncidentMaterialsComponent.Intent.DownloadDocumentsClick
                        )
                    }
                }
            )
        }
        lazyListScope.item(key = SECTION_KEY_SUSPECT_PHOTO) {
            // Both photo sections send the same camera Intent, and the SubjectPhoto value tells
            // them apart: ROBBER here, CUSP in the cusp section.
            PhotoSection(
                stringResource(Res.string.features_sap_police_reports__materials_suspect_photo),
                state.suspectPhoto,
                state.isReadOnly,
                remember(this@IncidentMaterialsContentState) {
                    {
                        onIntent(
                            IncidentMaterialsComponent.Intent.PickPhotoFromCameraClick(
                                SubjectPhoto.ROBBER
                            )
                        )
                    }
                },
                remember(this@IncidentMaterialsContentState) {
                    {
                        onIntent(
                            IncidentMaterialsComponent.Intent.SuspectPhotoDeleteClick
                        )
                    }
                },
            )
        }
        // Text editing and its completion are separate Intents. Each keystroke sends
        // CuspNumberChanged, and CuspNumberInputFinished marks the end of input.
        lazyListScope.item(key = SECTION_KEY_CUSP) {
            CuspSection(
                state.cuspNumber,
                state.cuspPhoto,
                state.isReadOnly,
                remember(this@IncidentMaterialsContentState) {
                    { it: String ->
                        onIntent(
                            IncidentMaterialsComponent.Intent.CuspNumberChanged(it)
                        )
                    }
                },
                remember(this@IncidentMaterialsContentState) {
                    {
                        onIntent(
                            IncidentMaterialsComponent.Intent.CuspNumberInputFinished
                        )
                    }
                },
                remember(this@IncidentMaterialsContentState) {
                    {
                        // Sends an Intent even when the field is disabled, so the component can
                        // react to taps on the read-only field.
                        onIntent(
                            IncidentMaterialsComponent.Intent.DisabledCuspTextFieldClick
                        )
                    }
                },
                remember(this@IncidentMaterialsContentState) {
                    {
                        onIntent(
                            IncidentMaterialsComponent.Intent.PickPhotoFromCameraClick(
                                SubjectPhoto.CUSP
                            )
                        )
                    }
                },
                remember(this@IncidentMaterialsContentState) {
                    {
                        onIntent(
                            IncidentMaterialsComponent.Intent.CuspPhotoDeleteClick
                        )
                    }
                },
            )
        }
    }

    /**
     * These keys must stay unique among all items in the enclosing lazy list, or it fails on a
     * duplicate key.
     */
    private companion object {
        const val SECTION_KEY_DOCUMENTS = "materials_documents"
        const val SECTION_KEY_SUSPECT_PHOTO = "materials_suspect_photo"
        const val SECTION_KEY_CUSP = "materials_cusp"
    }
}
