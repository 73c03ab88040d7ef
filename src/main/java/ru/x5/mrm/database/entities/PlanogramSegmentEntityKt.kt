/*
 * Names the planogram segment table and its three columns for Room annotations and queries.
 */
@file:JvmName("PlanogramSegmentEntityKt")

package ru.x5.mrm.database.entities

const val PLANOGRAM_SEGMENT_TABLE = "planogram_segment_table"

const val PLANOGRAM_SEGMENT_ID = "id"
const val PLANOGRAM_SEGMENT_PLANOGRAM_ID = "planogram_id"
const val PLANOGRAM_SEGMENT_NUMBER = "number"
