/*
 * Shows a date-only picker inside an AlertDialog. When the user confirms, it writes the chosen
 * day, formatted yyyy-MM-dd, into the caller's TextView; cancel clears it. Each dialog call
 * inflates the layout, stores the DatePicker in a field, narrows its spinners and seeds the date
 * through init, and only then builds and shows the dialog. The class is its own date listener.
 * onDateChanged reads both the datePicker and alertDialog fields, so it can only run once both are
 * set, and it keeps dateTime and the dialog title in step with the picker.
 */
package com.garralin.core.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.garralin.core.R;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期选择对话框，选中的日期以 yyyy-MM-dd 格式写入传入的文本框
 */
public class DateTimePickDialogUtil implements DatePicker.OnDateChangedListener, TimePicker.OnTimeChangedListener {
    /**
     * Replaced by each dialog call; onDateChanged reads the chosen date from this field rather
     * than from its arguments.
     */
    private DatePicker datePicker;
    private AlertDialog alertDialog;
    /**
     * Last formatted yyyy-MM-dd value. The confirm button copies it into the TextView, so
     * onDateChanged must have set it before the user can press that button.
     */
    private String dateTime;
    /**
     * Starting date as text; null or empty means the picker starts on today.
     */
    private String initDateTime;
    /**
     * Used for the layout inflater, colour resources and dp-to-pixel conversion.
     */
    private Activity activity;


    public DateTimePickDialogUtil(Activity activity, String initDateTime) {
        this.activity = activity;
        this.initDateTime = initDateTime;
    }

    /**
     * Seeds the picker from the parsed initDateTime, or from the current moment when that is null
     * or empty, and registers this object as the date listener. Calendar.MONTH is zero-based like
     * DatePicker's month, so it is passed through unchanged.
     */
    public void init(DatePicker datePicker) {
        Calendar calendar = Calendar.getInstance();
        if (initDateTime == null || "".equals(initDateTime)) {
            // Only the field is updated here; the calendar already holds the current moment, so
            // the picker starts on today.
            initDateTime = TimeUtil.stampToDate(System.currentTimeMillis());
        } else {
            try {
                calendar = this.getCalendarByInintData(initDateTime);
            } catch (ParseException e) {
                // On a parse failure the calendar keeps the current moment and the picker opens on
                // today.
                e.printStackTrace();
            }

        }

        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), this);
    }

    /**
     * Returns a dialog that is already showing; both button handlers capture the TextView.
     */
    public AlertDialog dateTimePicKDialog(final TextView inputDate) {
        LayoutInflater inflater = activity.getLayoutInflater();
        RelativeLayout dateTimeLayout = (RelativeLayout) inflater.inflate(R.layout.common_date_only, null);

        datePicker = dateTimeLayout.findViewById(R.id.datepicker);
        // DatePicker extends FrameLayout. Each spinner is set to 58 dp wide
        // with 5 dp side margins.
        resizePikcer(datePicker, 58);

        // Seeds the date after the spinners are resized and before the dialog is built.
        init(datePicker);

        alertDialog = new AlertDialog.Builder(activity, R.style.MyDialogStyle)
                .setView(dateTimeLayout).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Cancel empties the field instead of leaving the earlier text.
                        inputDate.setText("");
                        // 点击后关闭对话框
                        canCloseDialog(dialog, true);
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        inputDate.setText(dateTime);
                        // 点击后关闭对话框
                        canCloseDialog(dialog, true);
                    }
                }).show();
        // AlertDialog buttons only exist after show(), so the styling below has to follow it.
        final Button alertDialogPositiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        final Button alertDialogNegativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        alertDialogPositiveButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        alertDialogNegativeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        alertDialogPositiveButton.setTextColor(activity.getResources().getColor(R.color.blue));
        alertDialogNegativeButton.setTextColor(0xff434343);
        alertDialogNegativeButton.setBackground(null);
        alertDialogPositiveButton.setBackground(null);
        // The arguments are ignored. This call fills dateTime and the title from the picker's
        // starting date, so confirming without touching the picker still writes a date instead of
        // null.
        onDateChanged(null, 0, 0, 0);

        return alertDialog;
    }

    /**
     * Builds the same dialog as the one-argument version, but limits the selectable range to
     * minTime..maxTime. Both limits are epoch milliseconds and are set before init seeds the date.
     */
    public AlertDialog dateTimePicKDialog(final TextView inputDate, long minTime, long maxTime) {
        LayoutInflater inflater = activity.getLayoutInflater();
        RelativeLayout dateTimeLayout = (RelativeLayout) inflater.inflate(R.layout.common_date_only, null);

        datePicker = dateTimeLayout.findViewById(R.id.datepicker);
        datePicker.setMinDate(minTime);
        datePicker.setMaxDate(maxTime);

        resizePikcer(datePicker, 58);

        init(datePicker);

        alertDialog = new AlertDialog.Builder(activity,R.style.MyDialogStyle)
                .setView(dateTimeLayout).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        inputDate.setText("");
                        // 点击后关闭对话框
                        canCloseDialog(dialog, true);
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        inputDate.setText(dateTime);
                        // 点击后关闭对话框
                        canCloseDialog(dialog, true);
                    }
                }).show();
        final Button alertDialogPositiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        final Button alertDialogNegativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        alertDialogPositiveButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        alertDialogNegativeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        alertDialogPositiveButton.setTextColor(activity.getResources().getColor(R.color.blue));
        alertDialogNegativeButton.setTextColor(0xff434343);
        alertDialogNegativeButton.setBackground(null);
        alertDialogPositiveButton.setBackground(null);
        onDateChanged(null, 0, 0, 0);

        return alertDialog;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // Delegates to onDateChanged; the formatted value carries no time, so only the picker's
        // date is reflected.
        onDateChanged(null, 0, 0, 0);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // 获得日历实例
        Calendar calendar = Calendar.getInstance();

        // Reads the picker rather than the parameters, which lets callers pass null and zeros.
        // Example: month index 0 and day 9 format as ...-01-09, because Calendar months start at
        // zero and MM pads to two digits.
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        dateTime = sdf.format(calendar.getTime());
        // The title mirrors the current choice while the dialog is open.
        alertDialog.setTitle(dateTime);

    }

    private Calendar getCalendarByInintData(String initDateTime) throws ParseException {
        Calendar calendar = Calendar.getInstance();

        // TimeUtil.dateToStamp turns the text into epoch milliseconds; its ParseException
        // propagates to init, which then falls back to now.
        Date date = new Date(TimeUtil.dateToStamp(initDateTime));
        calendar.setTime(date);
        return calendar;
    }

    // 通过反射修改 mShowing，控制点击按钮后对话框是否关闭
    private void canCloseDialog(DialogInterface dialogInterface, boolean canClose) {

        try {
            // Looks the field up on the direct superclass of the dialog's runtime class; any
            // reflection failure is only printed.
            Field field = dialogInterface.getClass().getSuperclass().getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(dialogInterface, canClose);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives each NumberPicker returned by findNumberPicker the same width plus 5 dp side margins.
     */
    private void resizePikcer(FrameLayout tp, float dp_width) {
        List<NumberPicker> npList = findNumberPicker(tp);
        for (NumberPicker np : npList) {
            resizeNumberPicker(np, dp_width);
        }
    }

    /**
     * 在控件中递归查找 NumberPicker
     *
     * @param viewGroup
     * @return
     */
    private List<NumberPicker> findNumberPicker(ViewGroup viewGroup) {
        List<NumberPicker> npList = new ArrayList<>();
        View child = null;
        // A null group yields an empty list.
        if (null != viewGroup) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                child = viewGroup.getChildAt(i);
                if (child instanceof NumberPicker) {
                    npList.add((NumberPicker) child);
                } else if (child instanceof LinearLayout) {
                    // Only LinearLayout children are searched deeper. The first nested
                    // LinearLayout that holds any NumberPicker ends the search, and its list is
                    // returned on its own, so pickers collected at this level are not included.
                    List<NumberPicker> result = findNumberPicker((ViewGroup) child);
                    if (result.size() > 0) {
                        return result;
                    }
                }
            }
        }
        return npList;
    }

    private void resizeNumberPicker(NumberPicker np, float dp_width) {
        // New LinearLayout.LayoutParams replace the picker's own, and the height stays
        // wrap_content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(activity, dp_width), ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(DensityUtil.dip2px(activity, 5), 0, DensityUtil.dip2px(activity, 5), 0);
        np.setLayoutParams(params);
    }


    /**
     * @param srcStr  源字符串
     * @param pattern 分隔符
     * @param indexOrLast 取最后一个或第一个分隔符
     * @param frontOrBack 取前面的或后面的
     */
    public static String spliteString(String srcStr, String pattern,
                                      String indexOrLast, String frontOrBack) {
        // Returns an empty string when the separator is absent. Any indexOrLast other than "index"
        // picks the last separator, and any frontOrBack other than "front" takes the tail.
        // Example: "a/b/c" with "/", "last", "back" gives "c"; with "index", "front" it gives "a".
        String result = "";
        int loc = -1;
        if (indexOrLast.equalsIgnoreCase("index")) {
            loc = srcStr.indexOf(pattern);        //取得字符串第一次出现的位置
        } else {
            loc = srcStr.lastIndexOf(pattern);    //最后一个分隔符
        }
        if (frontOrBack.equalsIgnoreCase("front")) {
            if (loc != -1) {
                result = srcStr.substring(0, loc);    //截取子串。
            }
        } else {
            if (loc != -1) {
                // Skips the separator by its full length, so multi-character separators are cut
                // out whole.
                result = srcStr.substring(loc + pattern.length(), srcStr.length());    //截取子串。
            }
        }
        return result;
    }

    private void hide(DatePicker mDatePicker, boolean bShowMonth){
        try{
            int daySpinnerId = Resources.getSystem().getIdentifier("day", "id", "android");
            int monthSpinnerId = Resources.getSystem().getIdentifier("month", "id", "android");
            if (daySpinnerId != 0){
                View daySpinner = mDatePicker.findViewById(daySpinnerId);
                if (daySpinner != null){
                    daySpinner.setVisibility(View.GONE);
                }
            }
            if(!bShowMonth){
                if (monthSpinnerId != 0){
                    View monthSpinner = mDatePicker.findViewById(monthSpinnerId);
                    if (monthSpinner != null){
                        monthSpinner.setVisibility(View.GONE);
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

}
