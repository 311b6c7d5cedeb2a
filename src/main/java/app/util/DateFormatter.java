package app.util;

import android.content.Context;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.TimePeriod;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.ZoneId;
import java.util.Locale;

import app.style.IssueStyles;
import kotlin.Pair;

/**
 * Dates as the lists show them, the fragments' argument bundles and the pull-to-refresh style.
 * The API's dates are UTC, so "now" is read in UTC too.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    public static String format(LocalDateTime date, Context context) {
        return format(date, context, false);
    }

    /**
     * Within a week a relative text ("3 days ago", or "3d ago" in the short form), older dates as
     * day, month and year ("5 Mar 2024"). Days count by calendar date.
     */
    public static String format(LocalDateTime date, Context context, boolean shortForm) {
        LocalDateTime now = LocalDateTime.now(ZoneId.of("UTC"));
        Period period = Period.between(date.toLocalDate(), now.toLocalDate());
        if (period.getYears() > 0 || period.getMonths() > 0 || period.getDays() > 7) {
            String month = date.getMonth().toString().toLowerCase(Locale.ROOT);
            month = Character.toTitleCase(month.charAt(0)) + month.substring(1, 3);
            return date.getDayOfMonth() + " " + month + " " + date.getYear();
        } else if (period.getDays() > 1) {
            return context.getString(IssueStyles.periodStringRes(TimePeriod.DAYS, shortForm), String.valueOf(period.getDays()));
        }
        return formatRelative(date, now, period.getDays(), context, shortForm);
    }

    /**
     * A date at most a calendar day back (days is 0 or 1; a later date counts as now): minutes,
     * hours, or one day, from the time between date and now.
     */
    public static String formatRelative(LocalDateTime date, LocalDateTime now, int days, Context context, boolean shortForm) {
        Duration duration = Duration.between(date, now);
        long minutes = duration.toMinutes();
        if (minutes < 1) {
            return context.getString(R.string.period_now);
        }
        TimePeriod unit;
        long count;
        if (minutes < 60) {
            unit = TimePeriod.MINUTES;
            count = minutes;
        } else if (minutes < 24 * 60) {
            unit = TimePeriod.HOURS;
            count = duration.toHours();
        } else {
            unit = TimePeriod.DAYS;
            count = Math.max(days, 1);
        }
        if (count == 1 && !shortForm) {
            return context.getString(unit == TimePeriod.MINUTES ? R.string.period_one_minute
                    : unit == TimePeriod.HOURS ? R.string.period_one_hour : R.string.period_one_day);
        }
        return context.getString(IssueStyles.periodStringRes(unit, shortForm), String.valueOf(count));
    }

    // A fragment's arguments (androidx.core's bundleOf).
    @SafeVarargs
    public static Bundle bundleOf(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    // The app's colours on a pull-to-refresh spinner.
    public static void applyStyle(SwipeRefreshLayout layout) {
        layout.setColorSchemeResources(R.color.colorPrimary, R.color.colorSecondary);
    }

    public static void setUp(SwipeRefreshLayout layout) {
        applyStyle(layout);
    }

    public static void setupRefresh(SwipeRefreshLayout layout) {
        applyStyle(layout);
    }

    public static void setupRefreshLayout(SwipeRefreshLayout layout) {
        applyStyle(layout);
    }
}
