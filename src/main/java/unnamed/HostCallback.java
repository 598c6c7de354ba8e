package unnamed;

import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.bean.qcjb.AnswerHomeBean;

/** The idiom game's dialogs and rewards, shown by its host. */
public interface HostCallback {
    /** The withdraw target is reached. */
    void showTxDialog();

    void onAdRedPack();

    void openHelp();

    /** A lucky-pack red pack is due at this stage. */
    void reportRedPack(int stage, boolean isFirst);

    /** Out of energy. */
    void openLive(AnswerHomeBean.Live live);

    void showRedPackDialog(RedPackageBean result);
}
