package unnamed;

import com.garrilix.common.bean.walk.HomeTask;

/** Receives what a tapped task row leads to. */
public interface TaskCallback {
    void openTask(HomeTask.DataBean.ListBean bean);

    void showLoadError(String errMsg);

    void showToast(String errMsg);
}
