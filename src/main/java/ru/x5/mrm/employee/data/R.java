package ru.x5.mrm.employee.data;

public final class R {
    private R() {}
}
