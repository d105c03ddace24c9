/*
 * Shows the members of one work group as a vertical list. The group arrives as a serializable
 * intent extra: start packs it, onCreate reads it back into workGroup, and initUI uses its name
 * for the title and its personal list as the adapter's items. Tapping a row opens the detail
 * screen for that member.
 */
package com.garralin.cq_contacts.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.bean.Personal;
import com.garralin.cq_contacts.bean.WorkGroup;
import com.garralin.cq_contacts.view.GlideCircleTransform;
import com.wenld.multitypeadapter.CommonAdapter;
import com.wenld.multitypeadapter.base.ViewHolder;

public class PeopleListActivity extends Activity {
    /**
     * Intent extra key used both by start to store the group and by onCreate to read it, so both
     * sides must keep the same key.
     */
    public static final String BUNDLE_LIST_KEY = "BUNDLE_LIST_KEY";

    private WorkGroup workGroup;
    private Context mContext;

    private View m_back;
    private RecyclerView recyclerView;
    private CommonAdapter commonAdapter;
    private TextView tvTitle;

    /**
     * The group must be serializable to travel as an extra, and it must not be null, because
     * initUI reads its name and member list directly.
     */
    public static void start(Context context, WorkGroup workGroup) {
        Intent starter = new Intent(context, PeopleListActivity.class);
        starter.putExtra(BUNDLE_LIST_KEY, workGroup);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_list);
        mContext = this;

        Intent intent = getIntent();
        // Must be read before initUI runs, since initUI calls getName and getPersonals on it.
        workGroup = (WorkGroup) intent.getSerializableExtra(BUNDLE_LIST_KEY);

        initUI();

    }

    private void initUI() {
        m_back = findViewById(R.id.title_back);
        tvTitle = findViewById(R.id.title_tv);

        tvTitle.setText(workGroup.getName());
        m_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        recyclerView = findViewById(R.id.recycler_people_all);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        (commonAdapter = new CommonAdapter<Personal>(mContext, Personal.class, R.layout.item_contacts_child) {
            // Binds one member row with its avatar, name, role label and click handler. It runs
            // for every visible position as rows are recycled, so each branch sets the image and
            // visibility explicitly.
            @Override
            protected void convert(ViewHolder holder, final Personal personal, int position) {
                View convertView = holder.getConvertView();

                ImageView imageView = holder.getView(R.id.iv);
                // A missing accid, either empty or the literal text "null", shows the not-enabled
                // icon. Otherwise the member's icon URL is loaded, cropped to a circle, with the
                // enabled icon as placeholder and error image.
                if (TextUtils.isEmpty(personal.getAccid()) || "null".equals(personal.getAccid())){
                    Glide.with(mContext).load(R.mipmap.icon_person_not_enabled).into(imageView);
                }else {
                    Glide.with(mContext).load(personal.getIconUrl()).apply(new RequestOptions()
                            .transform(new GlideCircleTransform())
                            .placeholder(R.mipmap.icon_person_enabled)
                            .error(R.mipmap.icon_person_enabled)).into(imageView);
                }
                ((TextView) holder.getView(R.id.tv_name)).setText(personal.getName());
                TextView tvLiaison = holder.getView(R.id.tv_is_liaison);
                // For a member who is both liaison and admin, the admin text is set second and
                // wins. The GONE branch matters because a recycled row may still show a label from
                // an earlier member.
                if (personal.isLiaison() || personal.isAdmin()){
                    tvLiaison.setVisibility(View.VISIBLE);
                    if (personal.isLiaison()){
                        tvLiaison.setText("联络员");
                    }
                    if (personal.isAdmin()){
                        tvLiaison.setText("管理员");
                    }
                }else {
                    tvLiaison.setVisibility(View.GONE);
                }
                // A new listener is set on each bind, so a recycled row always opens the member it
                // currently shows.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PersonalDetailActivity.start(mContext, personal, PersonalDetailActivity.CHAT, 1);
                    }
                });
            }
        }).setItems(workGroup.getPersonals());
        recyclerView.setAdapter(commonAdapter);
    }


}
