/*
 * Binds each ControlTaskField of one TaskTuban to a row whose layout is chosen by the field's
 * uiCommon value: a radio grid, a signature image, a tap-to-choose text, or an editable or
 * read-only text field. Before drawing, a field whose value is null, empty or zero gets its
 * default, either a literal or a JEXL expression evaluated over other fields' values in the same
 * TaskTuban. Taps on radio options, choice text and the signature area, and edits to linked
 * fields, are passed out through OnUIActionListener, which the caller sets to receive them. Typed
 * text is also collected into the shared contents map keyed by field name, and the last linked
 * field edited is remembered so its edit box takes focus again on the next bind.
 */
package com.garralin.configtasklib.config.adapter;

import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.AutoUICommon;
import com.garralin.configtasklib.config.adapter.base.BaseSimpleAdapter;
import com.garralin.configtasklib.config.adapter.base.GwHolder;
import com.garralin.configtasklib.config.bean.ControlTaskField;
import com.garralin.configtasklib.config.bean.DefaultValueBean;
import com.garralin.configtasklib.config.bean.RadioBean;
import com.garralin.configtasklib.config.bean.TaskFieldTypeEnum;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.fixtable.EnumDomain;
import com.garralin.configtasklib.config.fixtable.TaskFields;
import com.garralin.configtasklib.config.fixtable.TbTaskGroup;
import com.garralin.configtasklib.config.manager.EnumDataManager;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.util.DecimalDigitsInputFilter;
import com.garralin.configtasklib.util.DensityUtil;
import com.garralin.configtasklib.util.JEXLUtil;
import com.garralin.configtasklib.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabUiAdapter extends BaseSimpleAdapter<ControlTaskField> {

    /**
     * Its tbFields supply the values fed to default-value expressions in bindData.
     */
    private TaskTuban tb;
    /**
     * When true, rows are disabled and radio clicks are not reported, the same as for groups whose
     * f_code is 0.
     */
    private boolean isPreview;
    private OnUIActionListener onUIActionListener;
    /**
     * Maps f_fieldname to the latest text typed into that field's edit box; every MyTextWatcher
     * this adapter creates writes into this same map, and it is public so the caller can read the
     * collected input.
     */
    public HashMap<String, String> contents = new HashMap<>();
    /**
     * Set by MyTextWatcher when a linked field is edited; during bind, the edit box whose
     * f_fieldname matches it requests focus and all others clear theirs, so focus stays on that
     * field when the listener's reaction rebinds the rows.
     */
    private ControlTaskField fouceData;

    /**
     * Leaves isPreview false, so rows are editable unless their group's f_code is 0.
     */
    public TabUiAdapter(TaskTuban tb) {
        this.tb = tb;
    }


    public TabUiAdapter(TaskTuban taskTuban, boolean isPreview) {
        this.tb = taskTuban;
        this.isPreview = isPreview;
    }

    public void setOnUIActionListener(OnUIActionListener onUIActionListener) {
        this.onUIActionListener = onUIActionListener;
    }

    /**
     * Maps the view type from getItemViewType to a layout: radio and signature types each have
     * their own, the nine picker, date and time types share the choose layout, and any other type,
     * edit and text included, uses the generic row.
     */
    @Override
    protected int getLayout(int type) {
        if (type == AutoUICommon.RADIO_TYPE) {
            return R.layout.gw_radiogroup;
        } else if (type == AutoUICommon.SIGN_TYPE) {
            return R.layout.gw_sign_layout;
        } else if (type == AutoUICommon.MULTI_ONE_LEVEL
                || type == AutoUICommon.SING_ONE_LEVEL
                || type == AutoUICommon.SING_TWO_LEVEL
                || type == AutoUICommon.MULTI_TWO_LEVEL
                || type == AutoUICommon.BOTTOM_DIALOG_TYPE
                || type == AutoUICommon.MULTI_CHECK_BOX_LEVEL
                || type == AutoUICommon.MULTI_BOTTOM_DIALOG_TYPE
                || type == AutoUICommon.TIME_TYPE
                || type == AutoUICommon.DATE_TYPE) {
            return R.layout.gw_auto_ui_chose_layout;
        } else {
            return R.layout.item_config_tab_ui_recycler;
        }
    }

    /**
     * Fills one row in a fixed order: apply the default value, set visibility and enablement from
     * the group, then branch on data.uiCommon. The branches must group types exactly as getLayout
     * does, because each looks up view ids that exist only in its own layout.
     */
    @Override
    protected void bindData(final GwHolder holder, final ControlTaskField data, int pos) {
        final TaskFields taskField = data.taskField;
        final TbTaskGroup tbGroup = data.taskGroup;


        //处理默认值 逗号进行分割
        if (isNull(taskField) && taskField.getDefaultValue() != null) {

            // Reached only when isNull finds the value null, empty or zero, so a value already
            // entered is never replaced; isNull reads taskField.value, so taskField must be
            // non-null at this point.
            DefaultValueBean defaultValue = taskField.getDefaultValue();
            // With no referenced fields the default value is used literally; otherwise it is an
            // expression evaluated over those fields.
            if (TextUtils.isEmpty(defaultValue.getFields())) {
                taskField.value = defaultValue.getValue();
            } else {
                // Example: fields "a,b" splits to ["a","b"]; each name is looked up in tb.tbFields
                // and its current value put into prams, so an expression such as "a+b" sees both.
                // A name with no matching field is left out of prams.
                String fields = defaultValue.getFields();
                if (!TextUtils.isEmpty(fields)) {
                    String[] split;
                    if (fields.contains(",")) {
                        split = fields.split(",");
                    } else {
                        split = new String[]{fields};
                    }
                    Map<String, Object> prams = new HashMap<>();
                    for (String split1 : split) {
                        for (TaskFields tbField : tb.tbFields) {
                            if (split1.equals(tbField.f_fieldname)) {
                                prams.put(split1, tbField.value);
                                // Only the first field with a matching name is used.
                                break;
                            }
                        }
                    }
                    // The result object, of whatever type the expression yields, becomes the field
                    // value that the branches below display.
                    Object obj = JEXLUtil.calculateResult(defaultValue.getValue(), prams);
                    taskField.value = obj;
                }
            }


        }

        // Hidden rows also get zero height, and visible rows get WRAP_CONTENT back, because a
        // recycled view may still carry the zero height of an earlier hidden row.
        if (tbGroup.f_visible == 0) {
            holder.itemView.setVisibility(View.GONE);
            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        Log.d("bzh", "tbGroup.f_code: " + tbGroup.f_code);

        // A group f_code of 0 makes the row read-only like preview mode; the else restores
        // enablement on a recycled view.
        if (isPreview || tbGroup.f_code == 0) {
            holder.itemView.setEnabled(false);
        } else {
            holder.itemView.setEnabled(true);
        }

        // Radio rows take their options from the enum dictionary named by f_dicno and show them in
        // a grid.
        if (data.uiCommon == AutoUICommon.RADIO_TYPE) {
            TextView needEdit = holder.getView(R.id.need_edit);
            TextView fieldAlianName = holder.getView(R.id.name);
            RecyclerView recyclerView = holder.getView(R.id.radio_item);
            if (taskField != null) {
                fieldAlianName.setText(taskField.f_alias);
                // An f_notnull of 0 shows the required marker.
                needEdit.setVisibility(tbGroup.f_notnull == 0 ? View.VISIBLE : View.GONE);

            }
            // f_dicno is parsed as an integer; a non-numeric value throws inside the try and ends
            // in the catch below.
            if (!TextUtils.isEmpty(taskField.f_dicno)) {
                try {
                    List<EnumDomain> enumDomains = EnumDataManager.getInstance().
                            getEnumDomains(Integer.valueOf(taskField.f_dicno));

                    if (CollectionUtil.isNotEmpty(enumDomains)) {
                        // Options are keyed by the string form of f_id; being a HashMap, it holds
                        // one name per id and its iteration order, not the dictionary order, sets
                        // the order of the options.
                        Map<String, String> map = new HashMap<>();
                        for (EnumDomain enumDomain : enumDomains) {
                            map.put(String.valueOf(enumDomain.f_id), enumDomain.f_name);
                        }
                        // The column count equals the option count, so all options lie in a single
                        // row.
                        recyclerView.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), map.size()));
                        RadioAdapter radioAdapter = new RadioAdapter(taskField);
                        recyclerView.setAdapter(radioAdapter);

                        List<RadioBean> radioBeans = new ArrayList<>();
                        for (String key : map.keySet()) {
                            String s = map.get(key);
                            EnumDomain enumDomainByCodeAndDicno = null;
                            // An option is checked when its name equals the name of the domain
                            // whose code matches the field value. Example: a value of "2"
                            // resolving to a domain named "Yes" checks only the option named
                            // "Yes"; a null value checks none.
                            if (taskField.value != null) {
                                enumDomainByCodeAndDicno = EnumDataManager.getInstance().getEnumDomainByCodeAndDicno(Integer.valueOf(taskField.f_dicno), String.valueOf(taskField.value));
                            }
                            radioBeans.add(new RadioBean(key, s, enumDomainByCodeAndDicno != null && s.equals(enumDomainByCodeAndDicno.f_name)));
                        }
                        radioAdapter.setDatas(radioBeans);
                        radioAdapter.setOnRadioClickListener(new RadioAdapter.OnRadioClickListener() {
                            @Override
                            public void onClick(TaskFields field, RadioBean radioBean, int type) {
                                // Clicks are reported only for editable rows, matching the
                                // enablement set on the row above.
                                if (!isPreview && tbGroup.f_code != 0) {
                                    if (onUIActionListener != null) {
                                        onUIActionListener.onRadioClick(data, radioBean);

                                    }
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    // On any failure in parsing or lookup the grid is left with no adapter, so a
                    // recycled row shows no options from an earlier field.
                    e.printStackTrace();
                    recyclerView.setAdapter(null);
                }
            }
        } else if (data.uiCommon == AutoUICommon.SIGN_TYPE) {
            RelativeLayout signP = holder.getView(R.id.sign_p);
            TextView needEdit = holder.getView(R.id.need_edit);
            TextView signAlianName = holder.getView(R.id.sign_alian_name);
            RelativeLayout signView = holder.getView(R.id.sign_view);
            ImageView SignImg = holder.getView(R.id.sign_img);
            ImageView ivSignIcon = holder.getView(R.id.sign_icon);

            // The required marker shows only when the group exists and its f_notnull is 0.
            needEdit.setVisibility(tbGroup == null || tbGroup.f_notnull != 0 ? View.GONE : View.VISIBLE);

            /**
             * 回显现
             * */
            if (taskField.value != null) {
                // The stored value must be a String holding Base64-encoded image bytes; it is
                // decoded with the default flags and drawn as a bitmap. An empty string leaves the
                // image as it is.
                String base64Sign = (String) taskField.value;
                if (!TextUtils.isEmpty(base64Sign)) {
                    byte[] decodeBytes = Base64.decode(base64Sign.getBytes(), Base64.DEFAULT);
                    SignImg.setImageBitmap(BitmapFactory.decodeByteArray(decodeBytes, 0, decodeBytes.length));
                }
            }
            signAlianName.setText(taskField.f_alias);

            if (isPreview || tbGroup.f_code == 0) {
                signView.setEnabled(false);
            } else {
                signView.setEnabled(true);
            }
            signView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (onUIActionListener != null) {
                        onUIActionListener.onSignClick(data);
                    }
                }
            });
        } else if (data.uiCommon == AutoUICommon.MULTI_ONE_LEVEL || data.uiCommon == AutoUICommon.SING_ONE_LEVEL || data.uiCommon == AutoUICommon.SING_TWO_LEVEL || data.uiCommon == AutoUICommon.MULTI_TWO_LEVEL || data.uiCommon == AutoUICommon.BOTTOM_DIALOG_TYPE || data.uiCommon == AutoUICommon.MULTI_CHECK_BOX_LEVEL || data.uiCommon == AutoUICommon.MULTI_BOTTOM_DIALOG_TYPE || data.uiCommon == AutoUICommon.TIME_TYPE || data.uiCommon == AutoUICommon.DATE_TYPE) {//选择框统一处理
            // Choice rows show the label and a text holding the value resolved to display names;
            // tapping the text hands the row to onChoseClick.
            TextView needEdit = holder.getView(R.id.need_edit);
            TextView fieldAlianName = holder.getView(R.id.name);
            TextView fieldName = holder.getView(R.id.tip);
            if (taskField != null) {
                fieldAlianName.setText(taskField.f_alias + ":");
                needEdit.setVisibility(tbGroup == null || tbGroup.f_notnull != 0 ? View.GONE : View.VISIBLE);
                String enumValue = "";
                if (taskField.value != null && !TextUtils.isEmpty(String.valueOf(taskField.value))) {
                    String value = String.valueOf(taskField.value);
                    if (!TextUtils.isEmpty(value)) {
                        // A multi-select value joins codes with "&". Each code is resolved through
                        // the dictionary and the names are joined the same way; codes with no
                        // domain are dropped. Example: "1&3" with names A and C builds "A&C&",
                        // trimmed below to "A&C". With an empty f_dicno a multi value shows
                        // nothing.
                        if (value.contains("&")) {
                            String[] split = value.split("&");
                            for (String s : split) {
                                if (!TextUtils.isEmpty(taskField.f_dicno)) {
                                    EnumDomain enumDomainByCodeAndDicno = EnumDataManager.getInstance().getEnumDomainByCodeAndDicno(Integer.valueOf(taskField.f_dicno), s);
                                    if (enumDomainByCodeAndDicno != null) {
                                        enumValue += (enumDomainByCodeAndDicno.f_name + "&");
                                    }
                                }
                            }

                        } else {
                            // Without a dictionary a single value, such as a date or time, is
                            // shown as it is.
                            if (TextUtils.isEmpty(taskField.f_dicno)) {
                                enumValue = taskField.value.toString();
                            } else {
                                EnumDomain enumDomainByCodeAndDicno = EnumDataManager.getInstance().getEnumDomainByCodeAndDicno(Integer.valueOf(taskField.f_dicno), value);
                                if (enumDomainByCodeAndDicno != null) {
                                    enumValue = enumDomainByCodeAndDicno.f_name;
                                }
                            }

                        }

                    }


                }

                // Removes the trailing separator left by the join loop.
                if (enumValue.endsWith("&")) {
                    enumValue = enumValue.substring(0, enumValue.length() - 1);
                }
                fieldName.setText(!TextUtils.isEmpty(enumValue) ? enumValue : "");
                //设置点击
                if (isPreview || tbGroup.f_code == 0) {
                    fieldName.setEnabled(false);
                } else {
                    fieldName.setEnabled(true);
                }

                fieldName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onUIActionListener != null) {
                            onUIActionListener.onChoseClick(data);
                        }
                    }
                });
            }

        } else {
            // Generic rows: the edit type gets an edit box, and the text type and every other type
            // get a read-only label.
            LinearLayout editTaskLL = holder.getView(R.id.edit_task_ll);
            EditText etTaskFieldvalue = holder.getView(R.id.et_task_fieldvalue);
            TextView fieldAlianName = holder.getView(R.id.field_aliname);
            TextView fieldName = holder.getView(R.id.field_name);
            TextView needEdit = holder.getView(R.id.need_edit);
            ImageView editIv = holder.getView(R.id.edit_iv);

            fieldAlianName.setText(taskField.f_alias + ":");
            if (data.uiCommon == AutoUICommon.EDITE_TYPE) {
                editTaskLL.setVisibility(View.VISIBLE);
                fieldName.setVisibility(View.GONE);

                etTaskFieldvalue.setHint(tbGroup.f_tip);

                if (isPreview || tbGroup.f_code == 0) {
                    etTaskFieldvalue.setEnabled(false);
                } else {
                    etTaskFieldvalue.setEnabled(true);
                }


                // f_length caps the character count; 0 means no cap, and the empty array clears a
                // length filter left by a recycled row.
                if (taskField.f_length != 0) {
                    etTaskFieldvalue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(taskField.f_length)});
                } else {
                    etTaskFieldvalue.setFilters(new InputFilter[0]);
                }

                // The watcher from this view's previous bind is removed before setText, so filling
                // in the value neither writes into contents nor reports an edit for another row's
                // data.
                if (etTaskFieldvalue.getTag() instanceof MyTextWatcher) {
                    TextWatcher tag = (TextWatcher) etTaskFieldvalue.getTag();
                    etTaskFieldvalue.removeTextChangedListener(tag);
                }
                etTaskFieldvalue.setText(taskField.value == null ? null : String.valueOf(taskField.value));
                // A double value of exactly 0.0 is shown as an empty box instead of "0.0".
                if (Arrays.asList(TaskFieldTypeEnum.DOUBLETYPES).contains(taskField.f_fieldtype) && String.valueOf(taskField.value).equals("0.0")) {
                    etTaskFieldvalue.setText("");
                }
                if (Arrays.asList(TaskFieldTypeEnum.DOUBLETYPES).contains(taskField.f_fieldtype)) {

                    etTaskFieldvalue.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    // The key listener limits typing to digits and the dot.
                    etTaskFieldvalue.setKeyListener(DigitsKeyListener.getInstance("1234567890."));
                    // A missing or unparsable precision gives -1, which skips the decimal filter.
                    // The decimal filter is added next to any length filter set above.
                    int f_precision = StringUtil.getInt(taskField.f_precision, -1);
                    if (f_precision >= 0) {
                        InputFilter[] oldFilters = etTaskFieldvalue.getFilters();
                        InputFilter[] newFilters = Arrays.copyOf(oldFilters, oldFilters.length + 1);
                        newFilters[oldFilters.length] = new DecimalDigitsInputFilter(f_precision);
                        etTaskFieldvalue.setFilters(newFilters);
                    }
                } else if (Arrays.asList(TaskFieldTypeEnum.INTTYPES).contains(taskField.f_fieldtype)) {
                    etTaskFieldvalue.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    etTaskFieldvalue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    etTaskFieldvalue.setSingleLine(false);
                    // The field named f_sjms gets a taller box with its own background.
                    if ("f_sjms".equals(taskField.f_fieldname)) {
                        etTaskFieldvalue.setMinHeight(DensityUtil.dip2px(holder.itemView.getContext(), 120));
                        etTaskFieldvalue.setBackgroundResource(R.drawable.bg_edittext);
                    }
                }
                // The new watcher is added only after setText, so the value just filled in is not
                // reported, and it is stored in the tag so the next bind of this view can find and
                // remove it.
                MyTextWatcher textWatcher = new MyTextWatcher(holder, contents, data);
                etTaskFieldvalue.addTextChangedListener(textWatcher);

                etTaskFieldvalue.setTag(textWatcher);


                // On focus loss, non-blank text must match the group's f_regexp in full; a
                // mismatch shows a toast naming the field alias and clears the box, and clearing
                // runs through the watcher, so contents gets an empty string for the field.
                etTaskFieldvalue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {
                            if (etTaskFieldvalue.getText() != null && !TextUtils.isEmpty(etTaskFieldvalue.getText().toString().trim())) {
                                if (!TextUtils.isEmpty(tbGroup.f_regexp)) {
                                    if (!Regex(tbGroup.f_regexp, etTaskFieldvalue.getText().toString().trim())) {
                                        String tip = "请输入正确的" + taskField.f_alias;
                                        Toast.makeText(holder.itemView.getContext(), tip, Toast.LENGTH_SHORT).show();
                                        etTaskFieldvalue.setText(null);
                                    }
                                }


                            }
                        }
                    }
                });

                // Fields are matched by f_fieldname, so focus follows the last linked field edited
                // even when its row is bound to a different view.
                if (fouceData != null && data.taskField.f_fieldname.equals(fouceData.taskField.f_fieldname)) {
                    etTaskFieldvalue.requestFocus();
                } else {
                    etTaskFieldvalue.clearFocus();
                }
            } else {
                // The text type and any other type both show the value as a read-only label, empty
                // when the value is null.
                if (data.uiCommon == AutoUICommon.TEXT_TYPE) {
                    editTaskLL.setVisibility(View.GONE);
                    fieldName.setVisibility(View.VISIBLE);
                    fieldName.setText(taskField.value != null ? String.valueOf(taskField.value) : "");
                } else {
                    editTaskLL.setVisibility(View.GONE);
                    fieldName.setVisibility(View.VISIBLE);
                    fieldName.setText(taskField.value != null ? String.valueOf(taskField.value) : "");
                }
            }
            // The required marker shows only when the group exists and its f_notnull is 0.
            if (tbGroup != null && tbGroup.f_notnull == 0) {
                needEdit.setVisibility(View.VISIBLE);
            } else {
                needEdit.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Treats null, an empty String, a Double equal to 0 and an Integer equal to 0 as unset; any
     * other type or value counts as set. Example: Double 0.0 is unset, while a Long 0 is set.
     */
    private boolean isNull(TaskFields taskField) {
        if (taskField.value == null) {
            return true;
        } else if (taskField.value instanceof String) {
            if (TextUtils.isEmpty(String.valueOf(taskField.value))) {
                return true;
            }
        } else if (taskField.value instanceof Double) {
            if ((Double) taskField.value == 0) {
                return true;
            }
        } else if (taskField.value instanceof Integer) {
            return (Integer) taskField.value == 0;

        }
        return false;
    }


    /**
     * Writes each change of one edit box into contents and, for groups with a non-empty
     * f_connection, marks the field for refocus and reports the new text. A new one is made on
     * every bind of an edit row.
     */
    private class MyTextWatcher implements TextWatcher {

        private GwHolder holder;
        public HashMap<String, String> contents;
        private boolean haveConnection;
        private ControlTaskField data;

        public MyTextWatcher(GwHolder holder, HashMap<String, String> contents, ControlTaskField data) {
            this.holder = holder;
            this.contents = contents;
            this.data = data;
            // Fixed when the watcher is made; a later change to f_connection does not affect this
            // watcher.
            haveConnection = !TextUtils.isEmpty(data.taskGroup.f_connection);

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (holder != null && contents != null) {
                // The field is taken from the data captured at bind.
                TaskFields taskField = data.taskField;
                // The full text replaces any earlier entry for the field name, so the map holds
                // only the latest text.
                contents.put(taskField.f_fieldname, s.toString());
                if (onUIActionListener != null && haveConnection) {
                    // Set before the callback, so a rebind caused by the listener already sees
                    // this field as the one to refocus.
                    fouceData = data;
                    onUIActionListener.onEditAfterTextChanged(data, s.toString());
                }
            }
        }
    }

    /**
     * Each callback carries the row's ControlTaskField, so the receiver knows which field the
     * action belongs to.
     */
    public interface OnUIActionListener {
        void onRadioClick(ControlTaskField data, RadioBean radioBean);

        void onChoseClick(ControlTaskField data);

        void onSignClick(ControlTaskField data);


        void onEditAfterTextChanged(ControlTaskField data, String editText);
    }

    /**
     * String.matches requires the whole value to match the pattern, not just a part of it.
     */
    private boolean Regex(String regex, String val) {
        return val.matches(regex);
    }

    /**
     * The item's uiCommon is used as the view type, which getLayout maps to a layout and bindData
     * uses to pick the same branch.
     */
    @Override
    public int getItemViewType(int position) {
        return getData().get(position).uiCommon;

    }


}
