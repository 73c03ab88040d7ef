/*
 * Holds private file-level constants: a cache directory name, a document type code and a loading
 * chunk size of three.
 */
@file:JvmName("PrintIncidentDocumentsComponentKt")

package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print

private const val DOCUMENTS_CACHE_DIRECTORY: String = "incident_documents"
private const val UTD_DOCUMENT_TYPE_CODE: String = "utd"
private const val UTD_LOADING_CHUNK_SIZE: Int = 3
