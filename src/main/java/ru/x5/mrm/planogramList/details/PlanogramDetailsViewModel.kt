package ru.x5.mrm.planogramList.details

/**
 * Zero-based, so this points at the first entry of the segment list.
 */
private const val FIRST_SELECTED_SEGMENT_INDEX = 0
