package ru.x5.mrm.task.planogram.v2.ui;

public final class R
{
    private R()
    {
    }
}
