package ru.x5.dalnetra.aura.sap.features.policeReports.data.model

/**
 * What a field of a request or response model holds, in the backend's own words.
 */
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class Description(val value: String)
