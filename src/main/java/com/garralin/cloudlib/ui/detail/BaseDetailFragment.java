/*
 * Defines what a detail fragment must offer its host: it accepts one or several LocalCloud records
 * and takes listeners for navigating to a cloud entry and for starting an analysis.
 */
package com.garralin.cloudlib.ui.detail;

import androidx.fragment.app.Fragment;

import com.garralin.cloudlib.callback.OnAnalyzeClickListener;
import com.garralin.cloudlib.callback.OnNavToCloudClickListener;
import com.garralin.cloudlib.db.table.LocalCloud;

import java.util.List;

public abstract class BaseDetailFragment extends Fragment {
    public abstract void setData(LocalCloud cloud);

    public abstract void setDatas(List<LocalCloud> clouds);

    public abstract void setOnNavToCloudClickListener(OnNavToCloudClickListener listener);
    public abstract void setOnAnalyzeClickListener(OnAnalyzeClickListener listener);
}
