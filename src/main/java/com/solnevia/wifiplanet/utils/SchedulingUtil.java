/*
 * Adds a timed event with a reminder to the device calendar through the CalendarContract provider.
 * addCalenderEvent first gets a calendar id from getCalendarId, which takes the first calendar
 * listed or creates a local one. It then inserts the event, and then a reminder that points at the
 * new event's id. An IllegalStateException is thrown if inserting the calendar or the event
 * returns no Uri.
 */
package com.solnevia.wifiplanet.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 日历提醒：没有日历权限时抛出异常，由调用方提示
 */
public class SchedulingUtil {

    private static final String ACCOUNT_NAME = "WiFi星球";

    /**
     * 在日历中添加一条提醒
     *
     * @param hour       开始的小时
     * @param minute     开始的分钟
     * @param isTomorrow 1 为明天，否则今天
     */
    public static void addCalenderEvent(Context context, String title, String description, int hour, int minute, int isTomorrow) {
        ContentResolver resolver = context.getContentResolver();
        long calendarId = getCalendarId(resolver);
        // Start is today, or tomorrow when isTomorrow is 1, at hour:minute with seconds cleared.
        // For example, a call at 10:00 on the 5th with 1, 20 and 30 gives 20:30 on the 6th. A time
        // already past today is not moved forward.
        Calendar start = Calendar.getInstance();
        if (isTomorrow == 1) {
            start.add(Calendar.DAY_OF_MONTH, 1);
        }
        start.set(Calendar.HOUR_OF_DAY, hour);
        start.set(Calendar.MINUTE, minute);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);

        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.DTSTART, start.getTimeInMillis());
        // The event ends 10 minutes after it starts: 10*60*1000 = 600000 ms.
        event.put(CalendarContract.Events.DTEND, start.getTimeInMillis() + 10 * 60 * 1000);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        // The provider requires a time zone when an event is inserted; the device default is used.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        if (eventUri == null) {
            throw new IllegalStateException("添加日历事件失败");
        }
        //提前5分钟提醒
        ContentValues reminder = new ContentValues();
        // The reminder is linked through the id parsed from the returned event Uri, so it can only
        // be inserted after the event exists.
        reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
        reminder.put(CalendarContract.Reminders.MINUTES, 5);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
    }

    //已有日历账户时用第一个，没有时添加一个本地账户
    private static long getCalendarId(ContentResolver resolver) {
        // Only _ID is projected, which is why getLong(0) reads it. There is no selection, so the
        // first row in the provider's order is taken, whichever account owns it.
        try (Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        // Reached only when the provider lists no calendar or the query returns a null cursor.
        ContentValues account = new ContentValues();
        account.put(CalendarContract.Calendars.NAME, ACCOUNT_NAME);
        account.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        account.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        account.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_NAME);
        account.put(CalendarContract.Calendars.VISIBLE, 1);
        account.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        account.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        account.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        // Inserting a calendar must be done as a sync adapter, so the Uri carries
        // CALLER_IS_SYNCADAPTER together with the account name and the local account type.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri calendarUri = resolver.insert(uri, account);
        if (calendarUri == null) {
            throw new IllegalStateException("添加日历账户失败");
        }
        // The new calendar's row id is parsed from the Uri the insert returned.
        return ContentUris.parseId(calendarUri);
    }
}
