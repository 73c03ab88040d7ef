/*
 * Lists two photo types as plain enum constants that carry no extra data.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.domain.model

enum class SubjectPhoto {
    ROBBER, // Фото разбойника
    CUSP
}
