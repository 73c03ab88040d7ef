package ru.x5.dalnetra.aura.app.components.main

/**
 * Each string identifies its entry, so values must stay distinct and unchanged.
 */
private const val KEY_FORCE_UPDATE_CHECK = "forceUpdateCheck"
private const val KEY_BOTTOM_SHEET = "KEY_BOTTOM_SHEET"
private const val KEY_PRINT_QUEUE = "printQueue"
private const val KEY_STORE_SELECTION = "storeSelection"
private const val KEY_TOP_BAR_BLOCK = "topBarBlock"
private const val KEY_ANALYTICS_BLOCK = "analyticsBlock"
private const val KEY_CLUSTER_HEALTH_BLOCK = "clusterHealthBlock"
private const val KEY_TASKS_BLOCK = "tasksBlock"
private const val KEY_PROCESSES_BLOCK = "processesBlock"
private const val KEY_SCAN_HARDWARE = "scanHardware"
private const val KEY_STORE_HEALTH_BLOCK = "storeHealthBlock"
private const val KEY_TEMPORARY_STORE_BLOCK = "temporaryStoreBlock"
private const val KEY_QUICK_ACTIONS_BLOCK = "quickActionsBlock"
private const val KEY_INFO_BANNERS = "InformationalBanners"
/**
 * Banner placement value, not a key like the constants above.
 */
private const val BANNERS_PLACEMENT_MAIN = "MainPage.Header"
