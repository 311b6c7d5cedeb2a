package com.lanvora.bitbuckler.model.entity;

/**
 * Units of a relative date ("3 days ago").
 */
public enum TimePeriod {
    YEARS,
    MONTHS,
    DAYS,
    HOURS,
    MINUTES
}
