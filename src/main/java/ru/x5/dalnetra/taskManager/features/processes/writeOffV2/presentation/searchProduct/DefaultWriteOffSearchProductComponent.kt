package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct

private const val VEGETABLES_FRUITS_GROUP_ID = "FR09"
/**
 * The group code extends the group ID with zero digits. Keep both in step if either changes.
 */
private const val VEGETABLES_FRUIT_GROUP_CODE = "FR0900000"
private const val ALCOHOL_BOX_AFFORDANCE = "alcohol-box"
private const val ALCOHOL_STAMP_AFFORDANCE = "alcohol-alcohol-stamp"
private const val PERMISSION_FROV_ITEM_SORT = "AURA:PROCESS:WRITE_OFF_V2:FROV_ITEM_SORT"
