/*
 * Builds and shows an AlertDialog holding a DatePicker and, after setShowTime(true), a 24-hour
 * TimePicker. The setters must be called before dateTimePicKDialog, which reads them while
 * building. The start value comes from initDateTime as parsed in initCalendar, and the confirm
 * button formats the picked values and passes the text to onOk.
 */
package com.garralin.configtasklib.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期(时间)选择对话框. The picked value is reported as "yyyy-MM-dd", or "yyyy-MM-dd HH:mm:ss"
 * when the time is shown too.
 */
public class DatePickDialogUtil {

    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private final Activity activity;
    private final String initDateTime;
    /**
     * -1 means no upper limit; only values above 0 are applied, as milliseconds since the epoch
     * passed to DatePicker.setMaxDate.
     */
    private long maxDate = -1;
    private boolean showTime;
    private OnPickerListener onPickerListener;
    private AlertDialog alertDialog;

    public DatePickDialogUtil(Activity activity, String initDateTime) {
        this.activity = activity;
        this.initDateTime = initDateTime;
    }

    public void setMaxDate(long maxDate) {
        this.maxDate = maxDate;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public void setOnPickerListener(OnPickerListener onPickerListener) {
        this.onPickerListener = onPickerListener;
    }

    private Calendar initCalendar() {
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(initDateTime)) {
            // Text longer than the ten characters of "yyyy-MM-dd" is parsed with the date-time
            // pattern, and shorter text with the date pattern.
            String pattern = initDateTime.length() > DATE_FORMAT.length() ? TIME_FORMAT : DATE_FORMAT;
            try {
                calendar.setTime(new SimpleDateFormat(pattern, Locale.getDefault()).parse(initDateTime));
            } catch (ParseException e) {
                // Text that does not parse leaves the calendar at the current time.
                e.printStackTrace();
            }
        }
        return calendar;
    }

    public AlertDialog dateTimePicKDialog() {
        Calendar calendar = initCalendar();
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);

        final DatePicker datePicker = new DatePicker(activity);
        // DatePicker and Calendar both count months from 0, so the month passes through unchanged.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), null);
        if (maxDate > 0) {
            datePicker.setMaxDate(maxDate);
        }
        layout.addView(datePicker);

        final TimePicker timePicker;
        if (showTime) {
            timePicker = new TimePicker(activity);
            timePicker.setIs24HourView(true);
            timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(calendar.get(Calendar.MINUTE));
            layout.addView(timePicker);
        } else {
            // Null marks date-only mode for the confirm handler.
            timePicker = null;
        }

        alertDialog = new AlertDialog.Builder(activity)
                .setTitle(showTime ? "选择日期时间" : "选择日期")
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar picked = Calendar.getInstance();
                        picked.set(Calendar.SECOND, 0);
                        // This set call changes only year, month and day, so the current hour and
                        // minute remain unless the time picker overrides them; in date-only mode
                        // they are not formatted.
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        if (timePicker != null) {
                            picked.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                            picked.set(Calendar.MINUTE, timePicker.getMinute());
                        }
                        // Seconds were set to 0, so the date-time text always ends in ":00".
                        String text = new SimpleDateFormat(showTime ? TIME_FORMAT : DATE_FORMAT,
                                Locale.getDefault()).format(picked.getTime());
                        if (onPickerListener != null) {
                            onPickerListener.onOk(text);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closing the dialog with the back key calls neither onOk nor onCancel,
                        // since no cancel listener is set.
                        if (onPickerListener != null) {
                            onPickerListener.onCancel();
                        }
                    }
                })
                .show();
        // The builder's show call has already displayed the dialog.
        return alertDialog;
    }

    public interface OnPickerListener {
        void onOk(String sdfTime);

        void onCancel();
    }
}
