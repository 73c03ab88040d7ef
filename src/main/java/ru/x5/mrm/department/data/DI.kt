package ru.x5.mrm.department.data

import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.mrm.database.dao.DepartmentDao
import ru.x5.mrm.database.dao.ProfileDao

/**
 * Koin module of the department data layer.
 */
val departmentDataModule = module {
    // Factory scope: every injection gets a new repository instance.
    factory { DepartmentRepositoryImpl(get<DepartmentDao>(), get<ProfileDao>()) } bind DepartmentRepository::class
}
