/*
 * Stand-in for the application-server framework's date type; written from this project's callers
 * only.
 */
package norvora.util.type;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * A calendar day.
 */
public class Date {

  /** The day, at midnight. */
  private final Calendar calendar;

  /**
   * Creates the date of a calendar's day; the time of day is dropped.
   *
   * @param calendar the calendar
   */
  public Date(final Calendar calendar) {
    this.calendar = (Calendar) calendar.clone();
    this.calendar.set(Calendar.HOUR_OF_DAY, 0);
    this.calendar.set(Calendar.MINUTE, 0);
    this.calendar.set(Calendar.SECOND, 0);
    this.calendar.set(Calendar.MILLISECOND, 0);
  }

  /** @return a copy of the date's calendar */
  public Calendar getCalendar() {
    return (Calendar) calendar.clone();
  }

  /**
   * @param days the number of days to add, may be negative
   * @return the date that many days later
   */
  public Date addDays(final int days) {
    final Calendar result = getCalendar();
    result.add(Calendar.DAY_OF_MONTH, days);
    return new Date(result);
  }

  /**
   * @param other the earlier date
   * @return the number of days from other to this date
   */
  public int subtract(final Date other) {
    final long millis = calendar.getTimeInMillis() + calendar.get(Calendar.DST_OFFSET)
        - other.calendar.getTimeInMillis() - other.calendar.get(Calendar.DST_OFFSET);
    return (int) Math.round(millis / (double) TimeUnit.DAYS.toMillis(1));
  }
}
