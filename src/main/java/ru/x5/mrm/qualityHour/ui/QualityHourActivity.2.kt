package ru.x5.mrm.qualityHour.ui

/**
 * Renaming any of these string values breaks reading entries saved or passed under the old key.
 */
private const val KEY_DETAILS_CLOSE_WITH_CHANGE = "details_close_with_change"
private const val ARG_PRODUCT_PLU = "product_plu"
private const val ARG_PRODUCT_ID = "product_id"
private const val ARG_DEPARTMENT_ID = "department_id"
