/*
 * Names the onboarding slide table and its columns. Only the table name is public; the four column
 * names stay private to this file.
 */
@file:JvmName("OnboardingSlideEntityKt")

package ru.x5.mrm.database.entities

private const val DB_ONBOARDING_SLIDE_ID = "id"
private const val DB_ONBOARDING_SLIDE_NAME = "name"
private const val DB_ONBOARDING_SLIDE_URL = "url"
/**
 * The entity field is called mime but is stored under mime_type.
 */
private const val DB_ONBOARDING_SLIDE_MIME_TYPE = "mime_type"
const val DB_ONBOARDING_SLIDE_TABLE = "onboarding_slide"
