package unnamed;

/** Statistics of one video card: its category, card key (cross_card_*) and the scene it shows in. */
public class CardStatHelper {
    private final String category;
    private final String cardKey;
    private String scene;

    public CardStatHelper(Object page, String category, String cardKey, Object extra) {
        this.category = category;
        this.cardKey = cardKey;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }
}
