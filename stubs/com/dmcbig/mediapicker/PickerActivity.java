/* Stand-in for the dmcbig media picker library (not served): lists the device's images and videos
 * from MediaStore, lets the user tick up to max_select_count of them (each at most
 * max_select_size bytes) and returns them as "select_result" with result code 19901026. */
package com.dmcbig.mediapicker;

import android.app.Activity;
import android.database.Cursor;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.dmcbig.mediapicker.entity.Media;

import java.util.ArrayList;

public class PickerActivity extends Activity {
    public static final int RESULT_CODE = 19901026;
    private final ArrayList<Media> all = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int maxCount = getIntent().getIntExtra("max_select_count", 40);
        final long maxSize = getIntent().getLongExtra("max_select_size", Long.MAX_VALUE);
        String[] columns = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.MEDIA_TYPE};
        // Images and videos are always listed together, and no select mode or preselected list is
        // read from the intent, unlike the library, which takes both from it.
        try (Cursor c = getContentResolver().query(MediaStore.Files.getContentUri("external"), columns,
                MediaStore.Files.FileColumns.MEDIA_TYPE + " in (?, ?)", new String[]{"1", "3"}, null)) {
            while (c != null && c.moveToNext()) {
                all.add(new Media(c.getString(0), c.getString(1), c.getLong(2), c.getInt(3)));
            }
        } catch (Exception ignored) {
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        ArrayList<String> names = new ArrayList<>();
        for (Media m : all) names.add(m.name);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> {
            ArrayList<Media> selected = new ArrayList<>();
            for (int i = 0; i < all.size(); i++) {
                if (!list.isItemChecked(i)) continue;
                if (all.get(i).size > maxSize) {
                    Toast.makeText(this, all.get(i).name + " 太大", Toast.LENGTH_SHORT).show();
                    return;
                }
                selected.add(all.get(i));
            }
            if (selected.size() > maxCount) {
                Toast.makeText(this, "最多选择" + maxCount + "个", Toast.LENGTH_SHORT).show();
                return;
            }
            setResult(RESULT_CODE, new Intent().putParcelableArrayListExtra("select_result", selected));
            finish();
        });
        root.addView(done);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }
}
