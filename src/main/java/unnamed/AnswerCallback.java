package unnamed;

/**
 * The idiom game's requests to its host. pendingRedPack is set when a level red pack fell due
 * together with the withdraw dialog; the host reports it once that dialog is done.
 */
public abstract class AnswerCallback {
    public boolean pendingRedPack;

    /** Loads the balance and energy (AnswerIdiomView.onPageUpdate). */
    public abstract void loadUserInfo();

    public abstract void refreshPage(String reason);

    /** Loads the current question again. */
    public abstract void onReload();

    /** Reports the level finished (AnswerIdiomView.onAnswerResult). */
    public abstract void reportProgress(String questionNum, String type);

    /** The board is drawn. */
    public abstract void onIdiomReady();

    public abstract void hideLoading();

    /** Loads the current question (AnswerIdiomView.onQuestionLoaded). */
    public abstract void loadQuestion(boolean next);
}
